/*
 * A product paired with its cart quantity in pivot; toProductModel copies the fields back and
 * drops that quantity.
 */
package ir.eldeza.atma.main.shops.shop_products

class CartProductModel(
    id: Int, name: String, description: String?,
    price: Int,
    active: Int,
    shopId: Int,
    firstImageUrl: String?,
    val pivot: CartProductPivotModel
) : ProductModel(id, name, description, price, active, shopId, firstImageUrl) {

    fun getTotalPrice(): Int {
        // For example, price 2500 with count 3 gives 7500.
        return price * pivot.count
    }


    fun toProductModel(): ProductModel {
        return ProductModel(id, name, description, price, active, shopId, firstImageUrl)
    }
}
