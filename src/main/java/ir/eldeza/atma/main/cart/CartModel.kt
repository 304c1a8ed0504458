/*
 * Pairs a cart entry, read from the JSON key "basket", with its product.
 */
package ir.eldeza.atma.main.cart

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.main.shops.shop_products.ProductModel

data class CartModel(@SerializedName("basket") val cart: CartEntityModel, val product: ProductModel)
