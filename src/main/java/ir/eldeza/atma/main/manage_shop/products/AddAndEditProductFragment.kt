/*
 * Creates a product or edits an existing one, and in edit mode adds pictures to it. onCreate reads
 * the arguments set by newInstance. onViewCreated wires the toolbar and, in edit mode, loads the
 * product into the form, the image list and the add-picture button. Saving reads, validates and
 * posts the inputs, creating or editing depending on whether productId is set. A successful create
 * reloads details with the returned id, which switches the fragment to edit mode. Each successful
 * save or upload posts this fragment's own result key, so onDestroyView later tells
 * FRAGMENT_RESULT__MANAGE_SHOP_PRODUCTS__PRODUCT_CHANGED listeners that something changed.
 */
package ir.eldeza.atma.main.manage_shop.products

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentAddAndEditProductBinding
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.main.shops.shop_products.ProductModel
import ir.eldeza.atma.utils.ChoosePictureModalBottomSheet
import ir.eldeza.atma.utils.Converter
import ir.eldeza.atma.utils.FileManager
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.UCropHelper
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.recyclerview.addAllToList
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertProgressRequestListener
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetProductDetailsResponseModel
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showPriceAlphabeticPersian
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.toast
import ir.eldeza.atma.utils.visible

/**
 * Posted on the activity's fragment manager after each successful save or image upload. Any code
 * that sets it there while this fragment is started also marks the product as changed.
 */
const val FRAGMENT_RESULT__ADD_AND_EDIT_PRODUCT__PRODUCT_CHANGED =
    "fragment_result__add_and_edit_product__product_changed"

private const val ARG_USER_ID = "user_id"
private const val ARG_SHOP_ID = "shop_id"
private const val ARG_PRODUCT_ID = "product_id"

class AddAndEditProductFragment : TaggedFragment() {

	private val binding get() = _binding!!
	var _binding: FragmentAddAndEditProductBinding? = null
	/**
	 * Null means add mode. It becomes non-null from the arguments or from the first successful
	 * details load.
	 */
	var productId: Int? = null

	var shopId = ShopModel.SHOP_NO_ID

	/**
	 * Set only by the result listener registered in onCreate. It is read once in onDestroyView to
	 * decide whether the products screen must be notified.
	 */
	private var productHasBeenChanged = false

	private var userId: Int = UserModel.USER_NO_ID

	fun isEdit() = productId != null


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		arguments?.let {
			userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
			shopId = it.getInt(ARG_SHOP_ID, ShopModel.SHOP_NO_ID)
			// -1 means a new product is being added
			productId = it.getInt(ARG_PRODUCT_ID).takeIf { id -> id != ProductModel.PRODUCT_NO_ID }
		}
		// Both ids are required. Without a shop id none of the ManageShopRetrofitService calls
		// below can be made, so the fragment fails at once instead.
		if (userId == UserModel.USER_NO_ID || shopId == ShopModel.SHOP_NO_ID) throw IllegalStateException("Can't use this fragment like this!")
		// The listener is tied to this fragment's lifecycle. Because this fragment posts the same
		// key itself, a successful save or upload loops back here and sets the flag.
		activityFragmentManager.setFragmentResultListener(FRAGMENT_RESULT__ADD_AND_EDIT_PRODUCT__PRODUCT_CHANGED, this) { _, _ ->
			productHasBeenChanged = true
		}

		// The helper is built in onCreate so it exists before any add-picture click calls
		// openCropImageActivity on it.
		uCropHelper = UCropHelper().init(this).setListener(object : UCropHelper.UCropResultListener {
			override fun onResult(resultFileUri: Uri) {
				val providedInputImageFile = resultFileUri.toFile()
				// The cropped file is turned into a shareable Uri before its size is read, and
				// that same Uri is uploaded.
				val providedInputImageUri = Converter.convertFileToSharableUri(requireContext(), providedInputImageFile)
				val imageFileInfo = FileManager.getFileInfo(requireContext(), providedInputImageUri)
				// upload limit: 2 MiB
				if (imageFileInfo.size <= 2097152L) {
					uploadProductImage(providedInputImageUri)
				} else {
					val errorMessage = getString(R.string.text_upload_size_limit, Converter.convertBytesToHumanReadable(2097152L))
					toast(errorMessage)
				}
			}

			override fun onError(t: Throwable) {
				toast(R.string.text__error__picture_not_found)
			}

			override fun onCanceled() {
			}
		})
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentAddAndEditProductBinding.inflate(inflater, container, false)
		return binding.root
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		initViews()
		// The non-null assertion holds because isEdit just checked productId.
		if (isEdit()) getProductDetails(productId!!)
	}

	override fun onDestroyView() {
		// The flag is checked before the binding is dropped. The result goes to a different key,
		// the one the product management screen listens on.
		if (productHasBeenChanged) {
			activityFragmentManager.setFragmentResult(FRAGMENT_RESULT__MANAGE_SHOP_PRODUCTS__PRODUCT_CHANGED, bundleOf())
		}
		super.onDestroyView()
		_binding = null
	}


	private fun initViews() = binding.apply {
		toolbar.setNavigationOnClickListener {
			finishFragment()
		}
		// Save runs in order: read the inputs, validate them, show the errors (which clears fields
		// that now pass), then send only if nothing failed. Returning true marks the click as
		// handled, while other menu items fall through with false.
		toolbar.setOnMenuItemClickListener { menuItem ->
			if (menuItem.itemId == R.id.menu_add_and_edit_product_save) {
				val inputsModel = getInputs()
				val errorsModel = validateInputs(inputsModel)
				showInputsErrors(errorsModel)
				if (errorsModel.noError) sendValuesToServer(inputsModel)
				return@setOnMenuItemClickListener true
			} else
				return@setOnMenuItemClickListener false
		}
		binding.tilPrice.showPriceAlphabeticPersian()
	}


	fun getProductDetails(productId: Int) {
		sweetAlert?.showLoading()
		// The listener is handed a lambda that reissues this same call with the same id.
		ManageShopRetrofitService.Products.get(shopId, productId, object : FragmentRepeatingRequestListener<GetProductDetailsResponseModel>(this@AddAndEditProductFragment, { getProductDetails(productId) }) {
			override fun onResponse(body: GetProductDetailsResponseModel) {
				// If the view was destroyed before the response arrives, nothing is filled in and
				// the loading dialog is not dismissed here.
				_binding?.run {
					val product = body.entity.product
					tietName.setText(product.name)
					tietPrice.setText(product.price.toString())
					tietDescription.setText(product.description)
					tvImagesTitle.visible()
					btnImagesAdd.visible()
					// A null image list is treated as empty, so the empty-state text shows instead
					// of the RecyclerView.
					val images = body.entity.images ?: listOf()
					rvImages.visibility = if (images.isNotEmpty()) View.VISIBLE else View.GONE
					tvEmptyListImages.visibility = if (rvImages.visibility == View.VISIBLE) View.GONE else View.VISIBLE
					val adapter = ManageProductImagesAdapter(shopId, activityFragmentManager)
					adapter.addAllToList(images)
					// Only removals are observed. When the last image is deleted, the list hides
					// and the empty text appears.
					adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
						override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
							rvImages.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
							tvEmptyListImages.visibility = if (rvImages.visibility == View.VISIBLE) View.GONE else View.VISIBLE
						}
					})
					rvImages.adapter = adapter
					// The picture flow is picker, then crop, then the UCropHelper listener from
					// onCreate, then uploadProductImage. The button is wired only after a details
					// load, so productId is set by the time an upload runs.
					btnImagesAdd.setOnClickListener {
						ChoosePictureModalBottomSheet.create(requireContext())
								.setFileSelectionListener { selectedFileUri ->
									uCropHelper.openCropImageActivity(requireContext(), selectedFileUri)
								}
								.addCameraOption()
								.dismissAfterFileSelected().show()
					}
					// Storing the id here turns a freshly created product into edit mode, so the
					// next save calls edit instead of create.
					this@AddAndEditProductFragment.productId = productId
					tvMainToolbarTitle.text = if (isEdit()) getString(R.string.fragment_add_and_edit_product__title__edit, productId) else getString(R.string.fragment_add_and_edit_product__title__add)
					sweetAlert?.dismiss()
				}
			}
		})
	}

	private fun getInputs(): CreateProductInputsModel {
		val name = binding.tietName.text.toString().trim()
		val priceString = binding.tietPrice.text.toString().trim()
		// An empty price, or one that is no Int, becomes -1, which validateInputs reports as a
		// price error.
		val price = priceString.ifEmpty { "-1" }.toIntOrNull() ?: -1
		val description = binding.tietDescription.text.toString().trim()
		return CreateProductInputsModel(
				name = name,
				price = price,
				description = description,
		)
	}

	private fun validateInputs(model: CreateProductInputsModel): CreateProductInputsModel.ErrorModel {
		val errorModel = CreateProductInputsModel.ErrorModel()
		if (!Validator.validateName(model.name)) {
			errorModel.nameError = getString(R.string.fragment_add_and_edit_product__error__product_name)
		}
		// A price of -1 is what getInputs yields for empty or non-numeric text.
		if (model.price == -1) {
			errorModel.priceError = getString(R.string.fragment_add_and_edit_product__error__product_price)
		}
		return errorModel
	}

	private fun showInputsErrors(errorModel: CreateProductInputsModel.ErrorModel) {
		// descriptionError is never filled by validateInputs, so this call only clears that
		// field's error.
		binding.tilDescription.showError(errorModel.descriptionError)
		binding.tilPrice.showError(errorModel.priceError)
		binding.tilName.showError(errorModel.nameError)
	}


	fun sendValuesToServer(inputsModel: CreateProductInputsModel) {
		sweetAlert?.showLoading()
		// The same listener serves create and edit. On success it posts the change result and,
		// once the dialog is confirmed, reloads details using the id in the response.
		val listener = object : FragmentRepeatingRequestListener<GetProductDetailsResponseModel>(this@AddAndEditProductFragment, { sendValuesToServer(inputsModel) }) {
			override fun onResponse(body: GetProductDetailsResponseModel) {
				activityFragmentManager.setFragmentResult(FRAGMENT_RESULT__ADD_AND_EDIT_PRODUCT__PRODUCT_CHANGED, bundleOf())
				sweetAlert?.showSuccess(body.message, confirmClickListener = {
					getProductDetails(body.entity.product.id)
				})
			}
		}
		if (isEdit()) {
			ManageShopRetrofitService.Products.edit(shopId, productId!!, inputsModel, listener)
		} else {
			ManageShopRetrofitService.Products.create(shopId, inputsModel, listener)
		}
	}

	private fun uploadProductImage(imageContentUri: Uri) {
		sweetAlert?.showLoading()
		// productId is non-null here because the upload path is reachable only after
		// getProductDetails has set it.
		ManageShopRetrofitService.Products.addPicture(requireContext(), shopId, productId!!, imageContentUri, object : SweetAlertProgressRequestListener<DefaultServerResponseModelWithoutEntity>(sweetAlert!!, activityFragmentManager) {
			override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
				this@AddAndEditProductFragment.sweetAlert?.showSuccess(body.message, confirmClickListener = {
					getProductDetails(productId!!)
				})
				this@AddAndEditProductFragment.activityFragmentManager.setFragmentResult(FRAGMENT_RESULT__ADD_AND_EDIT_PRODUCT__PRODUCT_CHANGED, bundleOf())
			}
		})
	}

	data class CreateProductInputsModel(
		val name: String,
		val price: Int,
		val description: String,
	) {
		data class ErrorModel(
			var nameError: String = "",
			var priceError: String = "",
			var descriptionError: String = "",
		) {
			/**
			 * A field left at its default counts as no error, so noError is true only when every
			 * field is still untouched.
			 */
			val noError get() = nameError.isEmpty() && priceError.isEmpty() && descriptionError.isEmpty()
		}
	}


	lateinit var uCropHelper: UCropHelper


	companion object {

		/**
		 * Use this factory method to create a new instance of
		 * this fragment using the provided parameters.
		 *
		 * @param userId Parameter 1.
		 * @param shopId Parameter 2.
		 * @param productId Parameter 3. Defaults to -1. Any other value puts the fragment in edit mode.
		 * @return A new instance of fragment AddAndEditProductFragment.
		 */
		@JvmStatic
		fun newInstance(
			userId: Int,
			shopId: Int,
			productId: Int = ProductModel.PRODUCT_NO_ID,
		) =
			AddAndEditProductFragment().apply {
				// These keys are read back in onCreate. The product id is always stored, and
				// PRODUCT_NO_ID there means add mode.
				arguments = Bundle().apply {
					putInt(ARG_USER_ID, userId)
					putInt(ARG_SHOP_ID, shopId)
					putInt(ARG_PRODUCT_ID, productId)
				}
			}
	}
}
