/*
 * Room access to the cart table, where each row is a product id with its count: observe all rows
 * as a Flow, look one up, upsert, delete one or clear all.
 */
package ir.eldeza.atma.utils.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface CartDao {
    @Query("SELECT * FROM cart")
    fun getAll(): Flow<List<CartEntity>>

    @Query("SELECT * FROM cart WHERE product_id LIKE :id LIMIT 1")
    fun getByProductId(id: Int): List<CartEntity>

    @Upsert
    fun upsert(user: CartEntity): Long

    @Delete
    fun delete(user: CartEntity): Int

    @Query("DELETE FROM cart")
    fun deleteAll(): Int
}
