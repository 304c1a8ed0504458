/*
 * Shows a shop's images in a RecyclerView and lets the user delete one after confirming a warning.
 * The adapter keeps one SweetAlert dialog, created when it is attached to a RecyclerView, and
 * every row reuses it for the warning, the loading state and the remove request's error handling.
 * When the server confirms a removal, the image is taken out of the list by id, the dialog is
 * dismissed, and a fragment result on the shared FragmentManager tells listeners that the images
 * changed.
 */
package ir.eldeza.atma.main.manage_shop.profile.images

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowShopImageBinding
import ir.eldeza.atma.main.manage_shop.products.ImageModel
import ir.eldeza.atma.main.manage_shop.profile.FRAGMENT_RESULT__MANAGE_SHOP_PROFILE__IMAGES_CHANGED
import ir.eldeza.atma.utils.Dialogs
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter
import ir.eldeza.atma.utils.recyclerview.removeFromList
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService

class ManageShopImagesAdapter(private val shopId: Int, private val fragmentManager: FragmentManager) :
    AsyncListAdapter<ImageModel, ManageShopImagesAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Rows are matched by image id, so a row keeps its position across list updates. A matched row
     * is rebound only when equals reports that the model changed.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ImageModel>() {
        override fun areItemsTheSame(
            oldItem: ImageModel,
            newItem: ImageModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ImageModel,
            newItem: ImageModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Shared by all rows and null until onAttachedToRecyclerView runs. removePicture creates it
     * from the row's context if it is still null.
     */
    private var sweetAlert: SweetAlertDialog? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        sweetAlert = Dialogs.newDialog(recyclerView.context)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            RowShopImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so it can reach the adapter's dialog, shopId, fragmentManager and
     * currentList.
     */
    inner class ViewHolder(var viewBinding: RowShopImageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        private val context = viewBinding.root.context

        constructor(view: View) : this(RowShopImageBinding.bind(view))

        fun bind(model: ImageModel) {
            viewBinding.apply {
                viewBinding.imgImage.loadImage(
                    model.fullUrl,
                    imgImage.scaleType,
                    R.drawable.img_loading_icon_product,
                    R.drawable.img_loading_icon_product
                )
                // The listener captures this bind's model, so when a recycled holder is rebound,
                // the listener is replaced and points at the new image's id. Cancel does nothing,
                // and continue starts the removal.
                btnRemove.setOnClickListener {
                    sweetAlert?.showWarning(
                        R.string.fragment_add_and_edit_product__warning__product_image_remove,
                        false,
                        {},
                        R.string.text_cancel,
                        { removePicture(model.id) },
                        R.string.text_continue
                    )
                }
            }
        }

        /**
         * Shows the loading state, then sends the remove request. On error, the listener can call
         * removePicture again with the same id to retry. The !! holds because the dialog is
         * created just above when missing.
         */
        fun removePicture(pictureId: Int) {
            if (sweetAlert == null) {
                sweetAlert = Dialogs.newDialog(context)
            }
            sweetAlert?.showLoading()
            ManageShopRetrofitService.Images.remove(shopId,
                pictureId,
                object :
                    SweetAlertRepeatingRequestListener<DefaultServerResponseModelWithoutEntity>(
                        sweetAlert!!,
                        repeatingLambdaOnError = { removePicture(pictureId) },
                        null,
                        fragmentManager
                    ) {
                    override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                        // Finds the image by id when the response arrives, because other rows may
                        // have shifted, or this holder been recycled, while the request was running.
                        currentList.find { it.id == pictureId }?.let { removeFromList(it) }
                        sweetAlert?.dismiss()
                        // The bundle is empty because the result key alone signals the change, so
                        // listeners must reload the images themselves.
                        fragmentManager.setFragmentResult(
                            FRAGMENT_RESULT__MANAGE_SHOP_PROFILE__IMAGES_CHANGED,
                            bundleOf()
                        )
                    }
                })
        }
    }
}
