/*
 * A ShopModel whose fields pass straight to the parent, plus a pivot holding the user's role in
 * that shop.
 */
package ir.eldeza.atma.main.shops

class MyShopModel(
    id: Int,
    name: String,
    address: String,
    cityId: Int,
    industryId: Int,
    phone: String,
    banner: String?,
    latitude: String?,
    longitude: String?,
    description: String?,
    val pivot: MyShopPivotModel
) : ShopModel(id, name, address, cityId, industryId, phone, banner, latitude, longitude, description)
