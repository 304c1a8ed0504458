package ir.eldeza.atma.utils.db

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room's type converters for the app's database: a date is kept as its epoch milliseconds.
 */
class Converter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
