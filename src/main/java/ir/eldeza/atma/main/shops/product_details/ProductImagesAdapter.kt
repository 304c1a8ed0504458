/*
 * Supplies a RecyclerView with one row per string in the given list and shows each string as an
 * image. onCreateViewHolder inflates a row binding, and onBindViewHolder passes the string at that
 * position to the holder. The holder hands the string to loadImage on the row's root view, with
 * FIT_CENTER scaling and the same loading drawable in both drawable arguments. The list is only
 * read by index, so its size sets the item count.
 */
package ir.eldeza.atma.main.shops.product_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowProductImageBinding
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.loadImage

class ProductImagesAdapter(
    private val data: List<String>,
    private val fragmentManager: FragmentManager,
) : RecyclerView.Adapter<ProductImagesAdapter.ViewHolder>() {

    private val currentUserId =  PreferencesManager.userId.toString()

    class ViewHolder(var viewBinding: RowProductImageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        // Wraps an already inflated row view by binding to it, for callers that hold a View rather
        // than a binding.
        constructor(view: View) : this(RowProductImageBinding.bind(view))

        fun bind(model: String, fragmentManager: FragmentManager, currentUserId: String) {
            viewBinding.root.loadImage(
                model,
                ImageView.ScaleType.FIT_CENTER,
                R.drawable.img_loading_icon_product,
                R.drawable.img_loading_icon_product
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowProductImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], fragmentManager, currentUserId)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
