/*
 * Shows a shop product's images as RecyclerView rows, each with a remove button. Tapping remove
 * opens a warning on the shared SweetAlert dialog. Confirming sends a removal request for that
 * image id with the adapter's shopId and shows a loading state meanwhile. On success the image is
 * taken out of the list, the dialog is closed and a fragment result is posted through
 * fragmentManager to signal that the product changed. The dialog is created when the adapter
 * attaches to a RecyclerView, and again before a request if it is still missing.
 */
package ir.eldeza.atma.main.manage_shop.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.SweetAlertDialog

import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowManageShopAddProductProductImageBinding
import ir.eldeza.atma.utils.Dialogs
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter
import ir.eldeza.atma.utils.recyclerview.removeFromList
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService

class ManageProductImagesAdapter(
    private val shopId: Int,
    private val fragmentManager: FragmentManager,
) : AsyncListAdapter<ImageModel, ManageProductImagesAdapter.ViewHolder>(
    DiffCallback()
) {
    /**
     * Rows match by image id, and contents compare every ImageModel field. So an image with the
     * same id and a new fullUrl counts as a changed row and is rebound rather than replaced.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ImageModel>() {
        override fun areItemsTheSame(oldItem: ImageModel, newItem: ImageModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ImageModel, newItem: ImageModel) = oldItem == newItem
    }

    /**
     * One dialog serves every row for warnings, loading and errors; it stays null until the
     * adapter is attached.
     */
    private var sweetAlert: SweetAlertDialog? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        sweetAlert = Dialogs.newDialog(context = recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowManageShopAddProductProductImageBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(var viewBinding: RowManageShopAddProductProductImageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private val context = viewBinding.root.context

        constructor(view: View) : this(RowManageShopAddProductProductImageBinding.bind(view))

        fun bind(model: ImageModel) = with(viewBinding) {
            imgImage.loadImage(
                image = model.fullUrl,
                placeHolderImage = R.drawable.img_loading_icon_product,
                onErrorImage = R.drawable.img_loading_icon_product
            )

            // The listener captures this row's model, so a confirmed removal targets the image
            // that was bound when the listener was set.
            btnRemove.setOnClickListener {
                sweetAlert?.showWarning(
                    title = R.string.fragment_add_and_edit_product__warning__product_image_remove,
                    cancelClickListener = {},
                    cancelText = R.string.text_cancel,
                    confirmClickListener = { removePicture(model.id) },
                    confirmText = R.string.text_continue,
                )
            }
        }

        private fun removePicture(pictureId: Int) {
            // If no dialog exists yet, this creates one from the row's own context, so the request
            // listener below receives a non-null dialog.
            sweetAlert ?: let {
                sweetAlert = Dialogs.newDialog(context = context)
            }

            sweetAlert?.showLoading()

            // On error, the listener is given a retry that re-runs this method with the same id,
            // which shows the loading state again.
            ManageShopRetrofitService.Products.removePicture(
                shopId = shopId,
                imageId = pictureId,
                object : SweetAlertRepeatingRequestListener<DefaultServerResponseModelWithoutEntity>(
                    sweetAlert = sweetAlert!!,
                    repeatingLambdaOnError = { removePicture(pictureId) },
                    fragmentManager = fragmentManager,
                ) {
                    override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                        // The image is found by id when the response arrives, so rows shifted or
                        // recycled meanwhile remove the right one.
                        currentList.find { it.id == pictureId }?.let { this@ManageProductImagesAdapter.removeFromList(it) }
                        this@ManageProductImagesAdapter.sweetAlert?.dismiss()
                        // The bundle is empty, so the result key alone carries the signal.
                        this@ManageProductImagesAdapter.fragmentManager.setFragmentResult(
                            FRAGMENT_RESULT__ADD_AND_EDIT_PRODUCT__PRODUCT_CHANGED,
                            bundleOf()
                        )
                    }
                }
            )
        }
    }
}
