/*
 * Wraps another adapter so that a list can show a loading row alongside its items. Items are held
 * as Any in an async diffing list. A single sentinel object stands for the loading row, and
 * getItemViewType spots it by identity. Every other position is created and bound by the wrapped
 * adapter. The loading holder is inflated once, when the adapter is attached, and is returned for
 * the loading view type.
 */
package ir.eldeza.atma.main.shops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ir.eldeza.atma.databinding.RowPaginationAdapterBinding
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter
import ir.eldeza.atma.utils.recyclerview.addToList
import ir.eldeza.atma.utils.recyclerview.removeFromList
import java.util.Objects

class PaginationAdapter<VH : RecyclerView.ViewHolder>(
    val customAdapter: RecyclerView.Adapter<VH>
) : AsyncListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Loading rows report -1. All other items report itemTypeNormal, which is 0, so the wrapped
     * adapter is only ever asked for view type 0.
     */
    private val itemTypeLoading = -1
    private var itemTypeNormal: Int = 0

    private val loadingModel = Any()
    /**
     * Set in onAttachedToRecyclerView. A loading row created before attachment would read it
     * uninitialized and throw.
     */
    private lateinit var loadingViewHolder: LoadingViewHolder

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        loadingViewHolder = LoadingViewHolder(
            RowPaginationAdapterBinding.inflate(
                LayoutInflater.from(recyclerView.context),
                recyclerView,
                false
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemTypeLoading)
            loadingViewHolder
        else
            customAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder other than the loading one came from customAdapter, so the cast below only
        // widens its type parameter.
        if (holder is LoadingViewHolder)
            holder.bind()
        else {
            (customAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Identity comparison, so only the sentinel itself matches, never an item that merely
        // equals it.
        return if (getItem(position) === loadingModel) itemTypeLoading else itemTypeNormal
    }

    fun showLoading() {
        addToList(loadingModel)
    }

    fun hideLoading() {
        removeFromList(loadingModel)
    }

    fun showRetry(onRetryButtonClickListener: View.OnClickListener) {
    }

    class LoadingViewHolder : RecyclerView.ViewHolder {

        var viewBinding: RowPaginationAdapterBinding

        constructor(viewBinding: RowPaginationAdapterBinding) : super(viewBinding.root) {
            this.viewBinding = viewBinding
        }

        constructor(view: View) : this(RowPaginationAdapterBinding.bind(view))

        fun bind() {
        }

    }

    /**
     * Uses equals for identity and deepEquals for content, so data classes match by value and
     * arrays by element. The sentinel, a bare Any, matches only itself.
     */
    private class DiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return Objects.deepEquals(oldItem, newItem)
        }
    }
}
