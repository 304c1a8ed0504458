package ir.eldeza.atma.utils.recyclerview

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The list lives in an AsyncListDiffer, which diffs each submission off the main thread and sends
 * item change notifications to this adapter. Subclasses should size getItemCount from currentList.
 */
abstract class DifferRecyclerViewAdapter<VH : RecyclerView.ViewHolder, T>(diffCallback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<VH>() {

    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * This is the last list the differ committed. Right after submitList it can still be the
     * previous list until the diff finishes.
     */
    val currentList: List<T>
        get() = differ.currentList

    /**
     * The list last given to submitList, which the differ commits once its diff finishes.
     */
    private var submittedList: List<T> = emptyList()

    /**
     * A new copy is made on each call, so the edit helpers never change the list the differ holds.
     * It copies the last submitted list, so an edit made before an earlier diff finishes keeps
     * that earlier edit.
     */
    fun getCurrentListAsMutable(): MutableList<T> {
        return submittedList.toMutableList()
    }

    fun submitList(list: List<T>) {
        submittedList = list
        differ.submitList(list)
    }

    fun addToList(item: T) {
        val list = getCurrentListAsMutable()
        list.add(item)
        submitList(list)
    }

    fun addToList(index: Int, item: T) {
        val list = getCurrentListAsMutable()
        list.add(index, item)
        submitList(list)
    }

    fun removeFromList(item: T) {
        val list = getCurrentListAsMutable()
        list.remove(item)
        submitList(list)
    }

    fun removeFromList(index: Int) {
        val list = getCurrentListAsMutable()
        list.removeAt(index)
        submitList(list)
    }

    fun changeInList(index: Int, item: T) {
        val list = getCurrentListAsMutable()
        list[index] = item
        submitList(list)
    }

    fun clearList() {
        val list = getCurrentListAsMutable()
        list.clear()
        submitList(list)
    }

}
