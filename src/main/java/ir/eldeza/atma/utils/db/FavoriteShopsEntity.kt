/*
 * One row per shop id in favorite_shops, keeping the shop's name, address and image URL; upserting
 * the same id overwrites those three columns.
 */
package ir.eldeza.atma.utils.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_shops")
class FavoriteShopsEntity(
    @PrimaryKey
    @ColumnInfo(name = "shop_id")
    val shopId: Int,
    @ColumnInfo(name = "shop_name")
    val shopName: String,
    @ColumnInfo(name = "shop_address")
    val shopAddress: String,
    @ColumnInfo(name = "shop_image_url")
    val shopImageUrl: String
)
