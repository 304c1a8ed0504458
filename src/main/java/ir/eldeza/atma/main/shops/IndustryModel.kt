/*
 * Holds an industry's id and display name; the companion builds lists of numbered sample
 * industries named from a string resource.
 */
package ir.eldeza.atma.main.shops

import android.content.Context
import ir.eldeza.atma.R
import kotlin.random.Random

data class IndustryModel(
    val id: Int,
    val name: String,
) {
    companion object {
        /**
         * Sentinel id -1, outside the 1-based ids that getDumpData assigns.
         */
        const val GUILD_NO_ID = -1

        /**
         * Ids run from 1 to count, so count 3 gives ids 1, 2 and 3. Each name is the resource text
         * plus a random number from 110 to 1999. A count of zero or less gives an empty list.
         */
        fun getDumpData(context: Context, count: Int): ArrayList<IndustryModel> {
            val name = context.getString(R.string.text_industry_name)
            return ArrayList<IndustryModel>().also {
                (0 until count).forEach { i ->
                    it.add(
                        IndustryModel(
                            id = (i + 1),
                            name = name.plus(" ${Random.nextInt(110, 2000)}")
                        )
                    )
                }
            }
        }
    }
}
