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

/**
 * currentList is read-only, and a list given to submitList must not be changed afterwards, so
 * every helper edits a fresh copy and submits that.
 */
fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.addToList(item: T) {
    val list = currentListAsMutable
    list.add(item)
    submitList(list)
}

fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.addToList(index: Int, item: T) {
    val list = currentListAsMutable
    list.add(index, item)
    submitList(list)
}

fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.addAllToList(items: Collection<T>) {
    val list = currentListAsMutable
    list.addAll(items)
    submitList(list)
}

fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.addAllToList(index: Int, items: Collection<T>) {
    val list = currentListAsMutable
    list.addAll(index, items)
    submitList(list)
}

/**
 * Removes only the first element equal to item. If none matches, an unchanged copy is still
 * submitted and the diff reports no changes.
 */
fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.removeFromList(item: T) {
    val list = currentListAsMutable
    list.remove(item)
    submitList(list)
}

/**
 * Throws IndexOutOfBoundsException when index is outside 0 until size, and nothing is submitted
 * then.
 */
fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.removeFromList(index: Int) {
    val list = currentListAsMutable
    list.removeAt(index)
    submitList(list)
}

fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.changeInList(index: Int, item: T) {
    val list = currentListAsMutable
    list[index] = item
    submitList(list)
}

fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.clearList() {
    val list = currentListAsMutable
    list.clear()
    submitList(list)
}

// Each access returns a fresh mutable copy of the adapter's current list; for an AsyncListAdapter,
// of the list last submitted, so an edit made before an earlier diff finishes keeps that edit
val <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.currentListAsMutable: MutableList<T>
    get() = ((this as? AsyncListAdapter<T, VH>)?.submittedList ?: currentList).toMutableList()
