package ir.eldeza.atma.utils.recyclerview

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps diffCallback in a default AsyncDifferConfig, so diffs run on that config's background
 * executor.
 */
abstract class AsyncListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(AsyncDifferConfig.Builder(diffCallback).build()) {

    /**
     * The list last given to submitList. currentList stays the previous one until its diff
     * finishes, so the edit helpers build on this one.
     */
    var submittedList: List<T> = emptyList()
        private set

    override fun submitList(list: List<T>?) {
        submittedList = list ?: emptyList()
        super.submitList(list)
    }

    override fun submitList(list: List<T>?, commitCallback: Runnable?) {
        submittedList = list ?: emptyList()
        super.submitList(list, commitCallback)
    }
}
