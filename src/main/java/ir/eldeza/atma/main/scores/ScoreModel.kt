/*
 * Holds one score entry parsed from JSON. Its helpers format the creation time, pick a colour from
 * the score's sign, convert to and from JSON with Gson, and build lists of random sample scores.
 */
package ir.eldeza.atma.main.scores

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources

import androidx.core.content.res.ResourcesCompat

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.utils.DateConverter

import kotlin.random.Random

data class ScoreModel(
    val user: UserModel?,
    val score: Int,
    val description: String?,
    @SerializedName("created_at")
    val createdAt: String
) {

    /**
     * Replaces every "T" with a space, then drops the first "." and everything after it, so
     * "DDDTHHH.FFF" becomes "DDD HHH"; a value with no "." only loses its "T"s.
     */
    fun getDateTime(): String {
        return createdAt.replace("T", " ")
            .replaceAfter(".", "")
            .replace(".", "")
    }

    fun getPersianDateTime(): String {
        return DateConverter.convertGregorianToPersian(createdAt)
    }

    fun getScoreColor(): Int {
        // Zero counts as non-positive and gets red.
        return if (score > 0) R.color.green else R.color.red
    }

    fun getScoreColorStateList(resources: Resources): ColorStateList? {
        return ResourcesCompat.getColorStateList(
            /* res = */ resources,
            /* id = */ getScoreColor(),
            /* theme = */ null
        )
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object {

        fun fromJson(json: String): ScoreModel {
            return Gson().fromJson(json, ScoreModel::class.java)
        }

        fun getDumpData(context: Context, count: Int): ArrayList<ScoreModel> {
            val output = ArrayList<ScoreModel>()
            context.getString(R.string.text_reason)
            // Each entry gets a random score from -200 up to 199, because until is exclusive, and
            // has no user, description or time.
            repeat(count) {
                val score = ScoreModel(
                    user = null,
                    score = Random.nextInt(from = -200, until = 200),
                    description = null,
                    createdAt = ""
                )
                output.add(score)
            }
            return output
        }

    }

}
