/*
 * Room access to saved favorite shops, keyed by shop id: observe them as a Flow, look up, upsert
 * and delete them.
 */
package ir.eldeza.atma.utils.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteShopsDao {
    @Query("SELECT * FROM favorite_shops")
    fun getAll(): Flow<List<FavoriteShopsEntity>>

    /**
     * Returns null when the shop is not saved; the shop_id key allows at most one match.
     */
    @Query("SELECT * FROM favorite_shops WHERE shop_id LIKE :id LIMIT 1")
    fun getByShopId(id: Int): FavoriteShopsEntity?

    @Query("DELETE FROM favorite_shops WHERE shop_id LIKE :id")
    fun deleteByShopId(id: Int): Int

    @Upsert
    fun upsert(model: FavoriteShopsEntity): Long

    @Delete
    fun delete(model: FavoriteShopsEntity): Int

    @Query("DELETE FROM favorite_shops")
    fun deleteAll(): Int
}
