/*
 * One cart row per product, keyed by product id, so upserting the same product replaces its count.
 */
package ir.eldeza.atma.utils.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cart")
class CartEntity(
    @PrimaryKey
    @ColumnInfo(name = "product_id")
    val productId: Int,
    @ColumnInfo(name = "count")
    val count: Int,
)
