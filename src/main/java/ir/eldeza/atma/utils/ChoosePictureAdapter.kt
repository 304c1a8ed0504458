/*
 * Adapter that shows each `ImageFileModel` in the given list as a row with its image and reports a
 * row tap through the optional `FileSelectionListener`. The item count follows `data.size`, and
 * nothing here calls notify methods when the list changes. A null listener leaves taps with no
 * effect.
 */
package ir.eldeza.atma.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.eldeza.atma.databinding.RowChoosePictureBinding
import ir.eldeza.atma.utils.ChoosePictureModalBottomSheet.FileSelectionListener

class ChoosePictureAdapter(
    val data: ArrayList<ImageFileModel>,
    val fileSelectionListener: FileSelectionListener?,
): RecyclerView.Adapter<ChoosePictureAdapter.ViewHolder>() {
    class ViewHolder(var viewBinding: RowChoosePictureBinding): RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Binds an already inflated row view; `onCreateViewHolder` uses the primary constructor
         * with a freshly inflated binding instead.
         */
        constructor(view: View): this(RowChoosePictureBinding.bind(view))

        fun bind(imageFileModel: ImageFileModel, fileSelectionListener: FileSelectionListener?) {
            with(viewBinding) {
                imgPicture.loadImage(imageFileModel.uri, imgPicture.scaleType, 0, 0)
                clickZoneView.setOnClickListener {
                    // The click listener is set again on every bind, so a recycled holder reports
                    // the uri of the item it currently shows.
                    fileSelectionListener?.onFileSelected(imageFileModel.uri)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowChoosePictureBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], fileSelectionListener)
    }

    override fun getItemCount() = data.size
}
