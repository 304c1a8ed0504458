/*
 * Pairs an integer wallet value with the cart's product list, both read under their own field
 * names.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.main.shops.shop_products.CartProductModel

data class CartEntityResponseModel(
	val wallet: Int,
	val products: List<CartProductModel>
)
