/*
 * Declares the Room database over the cart, bank card and favorite shop tables and hands out one
 * shared instance.
 */
package ir.eldeza.atma.utils.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards.ShopBankAccountModel

@androidx.room.Database(
    entities = [
        CartEntity::class,
        ShopBankAccountModel::class,
        FavoriteShopsEntity::class
    ],
    version = 2,
    exportSchema = false
)
@TypeConverters(Converter::class)
abstract class Database : RoomDatabase() {
    abstract val cartDao: CartDao
    abstract val bankCardsDao: BankCardDao
    abstract val favoriteShopsDao: FavoriteShopsDao

    companion object {
        @Volatile
        private var instance: Database? = null
        private val LOCK = Any()

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the second
         * check inside the lock stops two threads from each building a database.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: createDatabase(context).also { instance = it }
        }

        /**
         * Builds from the application context; allowMainThreadQueries lets the non-Flow DAO
         * methods run on the main thread without Room throwing.
         */
        private fun createDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                Database::class.java, "atma.db"
            )
                .allowMainThreadQueries()
                .build()
    }
}
