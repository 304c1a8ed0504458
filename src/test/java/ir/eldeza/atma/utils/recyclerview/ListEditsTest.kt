/*
 * Checks that two quick edits to a list whose diff runs off the main thread are both kept, for
 * AsyncListAdapter and DifferRecyclerViewAdapter alike. Each minimal adapter compares items with
 * SameText, so two items match only when their strings are equal, and it makes bare View rows that
 * bind nothing. Each test submits one item, then adds an item and changes one before any diff has
 * landed. settle then waits until the combined result shows.
 */
package ir.eldeza.atma.utils.recyclerview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Two edits in a row on a shown list, as a row's button and a reload can make before the first diff lands. */
@RunWith(RobolectricTestRunner::class)
class ListEditsTest {
    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private object SameText : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    private class Rows : AsyncListAdapter<String, Holder>(SameText) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(View(parent.context))
        override fun onBindViewHolder(holder: Holder, position: Int) {}
    }

    private class DifferRows : DifferRecyclerViewAdapter<Holder, String>(SameText) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(View(parent.context))
        override fun onBindViewHolder(holder: Holder, position: Int) {}
        override fun getItemCount() = currentList.size
    }

    /** Lets the background diffs finish and their results land on the main thread. */
    private fun settle(list: () -> List<String>, expected: List<String>) {
        // Up to 100 rounds of about 20 ms give the background diffs roughly two seconds. Each
        // round idles the main looper so finished results are delivered, and a match ends the wait
        // early. If the list never matches, the final assert reports the last list seen.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list() == expected) return
            Thread.sleep(20)
        }
        assertEquals(expected, list())
    }

    @Test
    fun listAdapterKeepsBothEdits() {
        val rows = Rows().apply { submitList(listOf("a")) }
        rows.addToList("b")
        // Index 0 is still "a" after the add, so the expected result keeps both edits in order:
        // the change and the appended "b".
        rows.changeInList(0, "A")
        settle({ rows.currentList }, listOf("A", "b"))
    }

    @Test
    fun differAdapterKeepsBothEdits() {
        val rows = DifferRows().apply { submitList(listOf("a")) }
        rows.addToList("b")
        rows.changeInList(0, "A")
        settle({ rows.currentList }, listOf("A", "b"))
    }
}
