/*
 * Shows and adds images for one shop, identified by an id that only the newInstance factory
 * supplies. onCreate reads that id and prepares a crop helper; each cropped image is size-checked
 * and then uploaded. Once the view exists, the toolbar is wired and the shop profile is fetched to
 * fill the image list. A successful upload passes a callback that fetches the list again and posts
 * a change result to the activity's fragment manager.
 */
package ir.eldeza.atma.main.manage_shop.profile.images

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentManageShopImagesBinding
import ir.eldeza.atma.main.manage_shop.profile.FRAGMENT_RESULT__MANAGE_SHOP_PROFILE__IMAGES_CHANGED
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.ChoosePictureModalBottomSheet
import ir.eldeza.atma.utils.Converter
import ir.eldeza.atma.utils.FileManager
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.UCropHelper
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.toast
import ir.eldeza.atma.utils.recyclerview.addAllToList
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertProgressRequestListener
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetShopProfileResponseModel
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService

/**
 * Bundle key shared by newInstance, which writes the id, and onCreate, which reads it back.
 */
private const val ARG_SHOP_ID = "param1"

class ManageShopImagesFragment : TaggedFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView. The binding getter throws outside
     * that window, so network callbacks go through _binding instead.
     */
    private var _binding: FragmentManageShopImagesBinding? = null
    private val binding get() = _binding!!


    private lateinit var uCropHelper: UCropHelper
    /**
     * Stays SHOP_NO_ID until onCreate copies it from the arguments.
     */
    private var shopId = ShopModel.SHOP_NO_ID


    companion object {
        /**
         * Creating the fragment without this factory leaves no id in the arguments, so onCreate
         * throws.
         */
        @JvmStatic
        fun newInstance(shopId: Int): ManageShopImagesFragment = ManageShopImagesFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_SHOP_ID, shopId)
            }
        }
    }


    //========== Lifecycle Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to SHOP_NO_ID, which makes the check below throw.
            shopId = it.getInt(ARG_SHOP_ID, ShopModel.SHOP_NO_ID)
        }

        //  Check for required arguments
        if (shopId == ShopModel.SHOP_NO_ID) throw IllegalStateException("Can't use this fragment like this!")


        // Built in onCreate so it already exists when the toolbar's add action can first call
        // openCropImageActivity.
        uCropHelper = UCropHelper().init(this)
            .setListener(object : UCropHelper.UCropResultListener {
                override fun onResult(resultFileUri: Uri) {
                    // The cropped file is turned into a shareable Uri first, and both the size
                    // check and the upload use that Uri.
                    val fileToSend = Converter.convertFileToSharableUri(requireContext(),
                        resultFileUri.toFile())
                    val fileInfo = FileManager.getFileInfo(requireContext(), fileToSend)
                    // Upload limit is 2 MB
                    if (fileInfo.size > 2097152L) {
                        toast(getString(R.string.text_upload_size_limit, Converter.convertBytesToHumanReadable(2097152L)))
                        return
                    }
                    uploadImage(fileToSend)
                }

                // A failed crop shows a toast, while a cancelled crop does nothing.
                override fun onError(t: Throwable) = toast(R.string.text__error__picture_not_found)
                override fun onCanceled() {
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentManageShopImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        getImagesFromServer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    //}}} Lifecycle Overrides =======================================================================


    //========== Private Methods
    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            finishFragment()
        }

        // Returns true only for the add item, which marks the click as handled; any other item
        // returns false.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_manage_shop_images_add -> {
                    // The picture picker, which also offers the camera, hands the chosen Uri to
                    // the crop helper. The crop result then comes back through the onResult
                    // listener set in onCreate.
                    ChoosePictureModalBottomSheet.create(requireContext())
                        .setFileSelectionListener { selectedFileUri ->
                            uCropHelper.openCropImageActivity(requireContext(), selectedFileUri)
                        }
                        .addCameraOption()
                        .dismissAfterFileSelected()
                        .show()
                    true
                }
                else -> false
            }
        }
    }

    private fun getImagesFromServer() {
        // This loading dialog is dismissed at the end of onResponse.
        sweetAlert?.showLoading()
        ManageShopRetrofitService.getShopProfile(shopId, object : FragmentRequestListener<GetShopProfileResponseModel>(this) {
            override fun onResponse(body: GetShopProfileResponseModel) {
                // If the view was destroyed before the response arrived, the UI updates are
                // skipped, but the dialog is still dismissed below.
                _binding?.apply {
                    // Null images count as an empty list, so the empty label shows.
                    val data = body.entity.images.orEmpty()

                    rvImages.run {
                        visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    tvEmptyList.run {
                        // The empty label is visible exactly when the list is not.
                        visibility = if (rvImages.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    }
                    // Each fetch installs a new adapter, so the list always matches the latest
                    // server data.
                    rvImages.adapter = ManageShopImagesAdapter(
                        shopId = shopId,
                        fragmentManager = activityFragmentManager
                    ).apply {
                        addAllToList(data)
                        // Only removals are observed. Visibility is recomputed from the adapter's
                        // count: removing the last image leaves 0 items, which hides the list and
                        // shows the empty label.
                        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                                rvImages.visibility = if (this@apply.itemCount > 0) View.VISIBLE else View.GONE
                                tvEmptyList.run {
                                    visibility = if (rvImages.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                                }
                            }
                        })
                    }
                }
                sweetAlert?.dismiss()
            }
        })
    }

    private fun uploadImage(imageContentUri: Uri) {
        // checkNotNull below throws IllegalStateException if no dialog is available.
        sweetAlert?.showLoading()
        ManageShopRetrofitService.Images.add(
            context = requireContext(),
            shopId = shopId,
            imageContentUri = imageContentUri,
            requestListener = object : SweetAlertProgressRequestListener<DefaultServerResponseModelWithoutEntity>(
                checkNotNull(sweetAlert),
                activityFragmentManager
            ) {
                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                    // The callback passed here runs getImagesFromServer again, which rebuilds the
                    // list with the new image.
                    sweetAlert?.showSuccess(body.message, false, {
                        getImagesFromServer()
                    })
                    // The key alone carries the news, so the bundle is empty. It is posted right
                    // away, without waiting for the success dialog.
                    activityFragmentManager.setFragmentResult(FRAGMENT_RESULT__MANAGE_SHOP_PROFILE__IMAGES_CHANGED, bundleOf())
                }
            }
        )
    }
    //}}} Private Methods ===========================================================================
}
