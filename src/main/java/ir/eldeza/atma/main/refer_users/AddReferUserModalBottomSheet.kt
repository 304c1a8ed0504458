/*
 * Collects a referred user's first name, last name, phone and national code in a bottom sheet,
 * validates them locally, shows an error under each field, and sends valid input through
 * ReferUsersRetrofitService. The sheet must be built through create(), which sets it up and then
 * calls init to wire the focus, submit and show listeners. init also creates the shared
 * sweetAlert, which the request code force-unwraps. After a successful request,
 * userAddedSuccessfully becomes true and the sheet dismisses itself. A dropdown adapter and its
 * filter share the adapter's filteredItems list to narrow UserModel entries by full name.
 */
package ir.eldeza.atma.main.refer_users

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.activity.ComponentActivity
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.AlertAddReferUserBinding
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.services.ReferUsersRetrofitService
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import java.util.Locale

class AddReferUserModalBottomSheet private constructor(val context: Context, resource: Int, root: ViewGroup?) : ModalBottomSheet(context, resource, root) {

	companion object {
		/**
		 * Setup runs only after construction, once binding already exists. Of the steps here, only
		 * init wires the listeners.
		 */
		fun create(activity: ComponentActivity): AddReferUserModalBottomSheet {
			val bottomSheet = AddReferUserModalBottomSheet(activity, R.layout.alert_add_refer_user, null)
			bottomSheet.isCancelable = true
			bottomSheet.setTransparentBackground()
			bottomSheet.init(activity)
			return bottomSheet
		}
	}

	/**
	 * Bound during construction from the inflated dialogView, so it is ready before init runs.
	 */
	private val binding = AlertAddReferUserBinding.bind(dialogView)
	private var selectedReferUserModel: UserModel? = null
	/**
	 * Set only in the success callback. It stays false after failed validation or a plain dismiss.
	 */
	var userAddedSuccessfully = false

	private fun init(activity: ComponentActivity) {
		binding.llParent.requestFocus()

		// Gaining focus in any of the four fields expands the sheet. Losing focus does nothing.
		val focusChangeListener = View.OnFocusChangeListener { _, focused ->
			if (focused) expand()
		}
		binding.tietFirstName.onFocusChangeListener = focusChangeListener
		binding.tietLastName.onFocusChangeListener = focusChangeListener
		binding.tietPhone.onFocusChangeListener = focusChangeListener
		binding.tietNationalCode.onFocusChangeListener = focusChangeListener

		// Errors are shown on every submit, with empty messages for fields that passed. The
		// request is sent only when all four messages are empty.
		binding.btnSubmit.setOnClickListener {
			val inputsModel = getInputs()
			val errorModel = validateInputs(inputsModel)
			showInputsErrors(errorModel)
			if (errorModel.noError) {
				sendValuesToServer(inputsModel)
			}
		}

		// This must run before any submit, because sendValuesToServer uses sweetAlert!!.
		sweetAlert = SweetAlertDialog(activity)
		addOnShowAction {
			expand()
		}
	}

	/**
	 * Each value is trimmed, so surrounding spaces never reach the validators or the server.
	 */
	private fun getInputs(): AddReferUserInputsModel {
		return AddReferUserInputsModel(
			binding.tietFirstName.text.toString().trim(),
			binding.tietLastName.text.toString().trim(),
			binding.tietPhone.text.toString().trim(),
			binding.tietNationalCode.text.toString().trim(),
		)
	}

	/**
	 * Every message starts empty and is replaced only when its check fails. For example, valid
	 * names and national code with a bad phone set only phoneError, so noError is false.
	 */
	private fun validateInputs(inputsModel: AddReferUserInputsModel): AddReferUserInputsModel.ErrorModel {
		val errorModel = AddReferUserInputsModel.ErrorModel("", "", "", "")

		if (!Validator.validateName(inputsModel.firstName)) {
			errorModel.firstNameError = context.getString(R.string.fragment_auth__error__first_name)
		}

		if (!Validator.validateName(inputsModel.lastName)) {
			errorModel.lastNameError = context.getString(R.string.fragment_auth__error__last_name)
		}

		if (!Validator.validateMobile(inputsModel.phone)) {
			errorModel.phoneError = context.getString(R.string.fragment_auth__error__phone)
		}

		if (!Validator.validateNationalCode(inputsModel.nationalCode)) {
			errorModel.nationalCodeError = context.getString(R.string.fragment_auth__error__national_code)
		}

		return errorModel
	}

	private fun showInputsErrors(errorModel: AddReferUserInputsModel.ErrorModel) {
		binding.tilNationalCode.showError(errorModel.nationalCodeError)
		binding.tilPhone.showError(errorModel.phoneError)
		binding.tilLastName.showError(errorModel.lastNameError)
		binding.tilFirstName.showError(errorModel.firstNameError)
	}

	private fun sendValuesToServer(inputsModel: AddReferUserInputsModel) {
		sweetAlert?.showLoading()
		// Only the success callback is overridden here. Other outcomes are left to
		// SweetAlertRequestListener.
		ReferUsersRetrofitService.addReferUser(inputsModel, object : SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(sweetAlert!!) {
			override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
				val message = body.message
				sweetAlert?.showSuccess(message)
				userAddedSuccessfully = true
				// The flag is set before dismiss, so it already reads true while the sheet closes.
				dismiss()
			}
		})
	}

	/**
	 * The list passed to ArrayAdapter is only the source. The shown rows come from filteredItems.
	 */
	private class SelectUserToReferAdapter(context: Context, val data: List<UserModel>) :
		ArrayAdapter<UserModel>(context, android.R.layout.simple_dropdown_item_1line, data) {

		/**
		 * The count and items come from filteredItems, not from the list given to ArrayAdapter.
		 * Filtering therefore has to change filteredItems for the shown rows to change.
		 */
		override fun getCount(): Int {
			return filteredItems.size
		}

		override fun getItem(position: Int): UserModel {
			return filteredItems[position]
		}

		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
			val model = getItem(position)
			// A recycled row is reused when given, and a new one is inflated otherwise.
			val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
			val textView = view.findViewById<TextView>(android.R.id.text1)
			textView.textSize = 16F
			textView.text = model.fullName
			// Each bind clears the selected state and sets it again 1500 ms later. Any exception
			// from the delayed call is swallowed.
			textView.isSelected = false
			textView.postDelayed({
				try {
					textView.isSelected = true
				} catch (e: Exception) {

				}
			}, 1500)
			return view
		}

		override fun getFilter(): Filter {
			// Each call builds a new filter bound to this adapter and the full data list.
			return SelectUserToReferFilter(this, data)
		}

		/**
		 * This is a copy of data, so clearing it in publishResults leaves data and originalList
		 * unchanged.
		 */
		val filteredItems = ArrayList(data)
	}

	private class SelectUserToReferFilter(val adapter: SelectUserToReferAdapter, val originalList: List<UserModel>) : Filter() {

		/**
		 * The same list is reused across passes and cleared at the start of each one.
		 */
		var filteredList: MutableList<UserModel> = ArrayList()

		override fun performFiltering(constraint: CharSequence?): FilterResults {
			filteredList.clear()
			if (constraint == null || constraint.isBlank()) {
				filteredList.addAll(originalList)
			} else {
				for (product in originalList) {
					// Matching ignores case, and an entry with a null fullName never matches. For
					// example, the constraint "b c" matches the name "AB CD".
					if (product.fullName?.contains(constraint.toString().lowercase(Locale.getDefault()), true) == true) {
						filteredList.add(product)
					}
				}
			}
			val results = FilterResults()
			// A copy, since the next pass clears filteredList while the UI thread may still read it.
			results.values = filteredList.toList()
			results.count = filteredList.size
			return results
		}

		override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
			// When a pass finds no matches, filteredItems is left unchanged, so the previous rows
			// stay visible.
			if (results != null && results.count > 0) {
				adapter.filteredItems.clear()
				@Suppress("UNCHECKED_CAST") adapter.filteredItems.addAll(results.values as List<UserModel>)
				adapter.notifyDataSetChanged()
			}
		}
	}

	data class AddReferUserInputsModel(val firstName: String, val lastName: String, val phone: String, val nationalCode: String) {

		data class ErrorModel(
			var firstNameError: String,
			var lastNameError: String,
			var phoneError: String,
			var nationalCodeError: String
		) {
			/**
			 * True only when all four messages are empty strings.
			 */
			val noError: Boolean get() = firstNameError.isEmpty() && lastNameError.isEmpty() && phoneError.isEmpty() && nationalCodeError.isEmpty()
		}
	}
}
