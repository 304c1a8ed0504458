/*
 * Filters industries by name on Filter's worker thread and hands the matches to
 * SelectIndustryAdapter on the main thread.
 */
package ir.eldeza.atma.main.shops

import android.widget.Filter
import java.util.Locale

class SelectIndustryFilter(
    val adapter: SelectIndustryAdapter,
    val originalList: List<IndustryModel>
) : Filter() {

    /**
     * Reused across passes; it is cleared at the start of each run.
     */
    var filteredList: MutableList<IndustryModel> = mutableListOf()

    override fun performFiltering(constraint: CharSequence?) = FilterResults().also {

        filteredList.clear()
        // Null or blank text restores the whole list.
        if (constraint == null || constraint.isBlank())
            filteredList.addAll(originalList)
        else {
            val filterPattern =
                constraint.toString().lowercase(Locale.getDefault())
            originalList.forEach {
                // A case-insensitive substring match, so the pattern "oo" keeps both "Food" and
                // "SCHOOL".
                if (it.name.contains(filterPattern, true))
                    filteredList.add(it)
            }
        }

        // A copy, since the next pass clears filteredList while the main thread may still read it.
        it.values = filteredList.toList()
        it.count = filteredList.size
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // With zero matches the adapter keeps its previous rows, because nothing is replaced or
        // refreshed.
        if (results != null && results.count > 0) {
            adapter.filteredItems.clear()
            adapter.filteredItems.addAll(results.values as List<IndustryModel>)
            adapter.notifyDataSetChanged()
        }

    }
}
