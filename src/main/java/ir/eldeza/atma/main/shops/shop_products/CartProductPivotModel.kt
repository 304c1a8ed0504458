/*
 * Holds the changeable quantity of one product in a cart.
 */
package ir.eldeza.atma.main.shops.shop_products

data class CartProductPivotModel(var count: Int)
