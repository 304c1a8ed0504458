/*
 * Collects a shop and a payment amount for an in-store purchase, checks both, posts them to the
 * server and then opens the new order's details. create builds the sheet and calls init, which
 * wires the focus, pay, item-pick and on-show listeners and creates the loading dialog that both
 * server calls need. A shop preset through setShopModel is filled in and locked when the sheet
 * shows; otherwise the shop list is fetched and fed to an autocomplete adapter. Pressing pay runs
 * getInputs, validateInputs and showInputsErrors in that order, and sends only when both error
 * strings stay empty.
 */
package ir.eldeza.atma.main.offline_shopping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

import androidx.activity.ComponentActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager

import cn.pedant.SweetAlert.SweetAlertDialog

import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.AlertOfflineShoppingPaymentBinding
import ir.eldeza.atma.databinding.RowOfflineShoppingPaymenSelectShopBinding
import ir.eldeza.atma.main.orders.OrderDetailsFragment
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.disable
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showPriceAlphabeticPersian
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.responses.CreateOrderResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ShopsListResponseModel
import ir.eldeza.atma.utils.retrofit.services.OfflineShoppingPaymentRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ShopRetrofitService

import java.util.Locale

/**
 * The constructor is private, so instances come only from create, which also runs init;
 * fragmentManager is where the order details are shown after a successful payment.
 */
class OfflineShoppingModalBottomSheet private constructor(
	val context: Context,
	resource: Int,
	root: ViewGroup?,
	val fragmentManager: FragmentManager
) : ModalBottomSheet(context, resource, root) {
	
	private val binding = AlertOfflineShoppingPaymentBinding.bind(dialogView)
	/**
	 * Null means no shop is chosen. It is set by setShopModel or by a pick from the list, and
	 * cleared when the typed text stops matching the picked name.
	 */
	private var selectedShopModel: ShopModel? = null
	
	private fun init(activity: ComponentActivity) {
		binding.apply {
			llParent.requestFocus()
			
			// Focusing either input expands the sheet, so the fields are not hidden behind the
			// keyboard.
			val onFocusChangeListener =
				View.OnFocusChangeListener { _, b -> if (b) expand() }
			actvShop.onFocusChangeListener = onFocusChangeListener
			tietPaymentValue.onFocusChangeListener = onFocusChangeListener
			
			
			btnPay.setOnClickListener {
				val inputsModel = getInputs()
				val validatedInputsModel = validateInputs(inputsModel)
				
				showInputsErrors(validatedInputsModel)
				
				if (validatedInputsModel.noError) {
					sendValuesToServer(inputsModel)
				}
			}
			
			tilPaymentValue.showPriceAlphabeticPersian()
			
			// getShopsList and sendValuesToServer dereference sweetAlert with !!, so they may only
			// run after this assignment.
			sweetAlert = SweetAlertDialog(activity)
			
			// The position indexes the adapter's filtered rows, because the adapter's getItem
			// reads filteredItems.
			actvShop.setOnItemClickListener { parent, _, position, _ ->
				val model = parent.getItemAtPosition(position) as ShopModel
				
				actvShop.apply {
					setText(model.name)
					setSelection(length())
				}
				
				selectedShopModel = model
			}
			// Text edited after a pick no longer names the picked shop, so the pick is dropped.
			actvShop.doAfterTextChanged { if (it.toString() != selectedShopModel?.name) selectedShopModel = null }
			
			// Runs each time the sheet is shown. A preset shop is written into the field, its end
			// icon is removed, the field is disabled and the guide is hidden. Otherwise the list
			// is reloaded.
			addOnShowAction {
				if (selectedShopModel == null) {
					getShopsList()
				} else {
					actvShop.apply {
						setText(selectedShopModel!!.name)
						setSelection(length())
						
						binding.tilShop.also { tilShop ->
							tilShop.endIconDrawable = null
							tilShop.disable()
						}
						
						binding.tvGuide.gone()
					}
				}
			}
			
			
		}
	}
	
	private fun getShopsList() {
		sweetAlert?.showLoading()
		ShopRetrofitService.getShopsList(object :
			SweetAlertRequestListener<ShopsListResponseModel>(sweetAlert!!) {
			override fun onResponse(body: ShopsListResponseModel) {
				sweetAlert?.dismiss()
				
				if (binding != null) {
					binding.apply {
						// Old text is cleared before the new adapter is set, so the fresh list
						// does not open filtered by leftover input.
						if (actvShop.text.toString().trim().isNotEmpty())
							actvShop.setText("", true)
						
						// A null shop list gives an empty adapter.
						val shops = body.entity.shops ?: listOf()
						
						actvShop.setAdapter(SelectShopAdapter(context, shops))
					}
				}
			}
		})
	}
	
	private fun getInputs(): OfflineShoppingInputsModel {
		// With no selected shop the id falls back to -1, which validateInputs compares against
		// ShopModel.SHOP_NO_ID.
		val shopId = selectedShopModel?.id ?: -1
		
		val paymentString =
			binding.tietPaymentValue.text.toString().trim().ifEmpty { "-1" }
		// Blank input, and any text that is not a whole number within Int range, such as "12a" or
		// "3000000000", becomes -1 so that validatePrice sees a non-positive value.
		val paymentValue = paymentString.toIntOrNull() ?: -1
		
		return OfflineShoppingInputsModel(shopId, paymentValue)
	}
	
	private fun validateInputs(inputsModel: OfflineShoppingInputsModel): OfflineShoppingInputsModel.ErrorModel {
		// Empty strings mean no error. noError becomes false as soon as either check below writes
		// a message.
		val errorModel = OfflineShoppingInputsModel.ErrorModel("", "")
		
		if (inputsModel.shopId == ShopModel.SHOP_NO_ID) {
			errorModel.shopIdError = context.getString(R.string.alert_scan_qr_code__error__shop_not_selected)
		}
		
		// Blank or non-numeric payment text reaches this check as -1, so it gets the payment error
		// message.
		if (!Validator.validatePrice(inputsModel.paymentValue)) {
			errorModel.paymentValueError =
				context.getString(R.string.alert_scan_qr_code__error__payment_value__less_than_or_equal_zero)
		}
		
		return errorModel
	}
	
	private fun showInputsErrors(errorModel: OfflineShoppingInputsModel.ErrorModel) {
		binding.apply {
			tilPaymentValue.showError(errorModel.paymentValueError)
			tilShop.showError(errorModel.shopIdError)
		}
	}
	
	private fun sendValuesToServer(inputsModel: OfflineShoppingInputsModel) {
		// The loading dialog stays up until onResponse dismisses it and opens the order.
		sweetAlert?.showLoading()
		
		OfflineShoppingPaymentRetrofitService.offlineShopping(
			inputsModel,
			object : SweetAlertRequestListener<CreateOrderResponseModel>(sweetAlert!!) {
				override fun onResponse(body: CreateOrderResponseModel) {
					sweetAlert?.dismiss()
					
					// The order details go on the back stack, and the sheet is dismissed only
					// after navigation starts.
					Navigation.showFragment(
						fragmentManager,
						OrderDetailsFragment.newInstance(body.entity.orderId, false),
						addToBackTrace = true
					)
					
					dismiss()
				}
			})
	}
	
	/**
	 * Returns this so it can be chained after create. It must be called before the sheet is shown,
	 * because the on-show action decides between locking the field and loading the list.
	 */
	fun setShopModel(shopModel: ShopModel): OfflineShoppingModalBottomSheet {
		selectedShopModel = shopModel
		return this
	}
	
	companion object {
		fun create(
			activity: ComponentActivity,
			fragmentManager: FragmentManager
		): OfflineShoppingModalBottomSheet {
			return OfflineShoppingModalBottomSheet(
				activity,
				R.layout.alert_offline_shopping_payment,
				null,
				fragmentManager
			).apply {
				// The sheet options are set before init, which attaches the listeners to the bound
				// views.
				setCancelable(true)
				setUnCollapsable()
				setTransparentBackground()
				
				init(activity)
			}
		}
	}
	
	data class OfflineShoppingInputsModel(val shopId: Int, val paymentValue: Int) {
		data class ErrorModel(var shopIdError: String, var paymentValueError: String) {
			val noError: Boolean
				get() = shopIdError.isEmpty() && paymentValueError.isEmpty()
		}
	}
	
	/**
	 * The base ArrayAdapter keeps the full list, while getCount and getItem read filteredItems,
	 * which starts as a full copy and is replaced by the filter.
	 */
	private class SelectShopAdapter constructor(context: Context, data: List<ShopModel>) :
		ArrayAdapter<ShopModel>(context, R.layout.row_offline_shopping_paymen_select_shop, data) {
		
		val data: List<ShopModel> = data
		val filteredItems = ArrayList<ShopModel>(data)
		
		override fun getCount(): Int {
			return filteredItems.size
		}
		
		override fun getItem(position: Int): ShopModel {
			return filteredItems[position]
		}
		
		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
			val model = getItem(position)
			
			// A recycled row is rebound instead of inflated again.
			val binding = when (convertView) {
				null -> RowOfflineShoppingPaymenSelectShopBinding.inflate(
					LayoutInflater.from(
						this.context
					)
				)
				
				else -> RowOfflineShoppingPaymenSelectShopBinding.bind(convertView)
			}
			
			binding.apply {
				tvShopName.text = model.name
				tvShopAddress.text = model.address
				
				// Reset selection, then re-select after a delay to start the marquee
				tvShopName.isSelected = false
				tvShopAddress.isSelected = false
				
				// About 1.5 s after binding, both texts are selected again, which restarts their
				// marquee scrolling.
				tvShopName.postDelayed({
					try {
						tvShopName.isSelected = true
						tvShopAddress.isSelected = true
					} catch (e: Exception) {
					}
				}, 1500)
			}
			
			return binding.root
		}
		
		override fun getFilter(): Filter {
			// Each call builds a new filter over the original data, so narrowing always starts
			// from every shop and not from the last result.
			return SelectShopFilter(this, data)
		}
		
		/**
		 * getCount and getItem read filteredItems, so every add path must also append there, or
		 * new rows would not be counted.
		 */
		override fun addAll(vararg items: ShopModel) {
			filteredItems.addAll(items.toList())
			super.addAll(*items)
		}
		
		override fun addAll(collection: MutableCollection<out ShopModel>) {
			filteredItems.addAll(collection)
			super.addAll(collection)
		}
		
		override fun add(`object`: ShopModel?) {
			if (`object` != null)
				filteredItems.add(`object`)
			super.add(`object`)
		}
	}
	
	private class SelectShopFilter constructor(
		val adapter: SelectShopAdapter,
		val originalList: List<ShopModel>
	) :
		Filter() {
		
		var filteredList = ArrayList<ShopModel>()
		var filterPattern = ""
		
		/**
		 * Filter runs this off the main thread. A blank constraint keeps every shop. Otherwise a
		 * shop is kept when its name or address contains the text, ignoring case, so "caf" keeps a
		 * shop named "Cafe Roma".
		 */
		override fun performFiltering(constraint: CharSequence?): FilterResults {
			filteredList.clear()
			
			if (constraint.isNullOrBlank()) {
				filteredList.addAll(originalList)
			} else {
				filterPattern = constraint.toString().lowercase(Locale.getDefault())
				
				for (model in originalList) {
					if (model.name.contains(filterPattern, true) || model.address.contains(
							filterPattern, true
						)
					) {
						filteredList.add(model)
					}
				}
			}
			
			val results = FilterResults()
			// A copy, since the next call clears filteredList while the main thread may still read it.
			results.values = filteredList.toList()
			results.count = filteredList.size
			return results
		}
		
		override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
			
			// When nothing matches, filteredItems is left as it was and no change is published, so
			// the list shows the previous matches.
			if (results != null && results.count > 0) {
				adapter.filteredItems.clear()
				adapter.filteredItems.addAll(results.values as List<ShopModel>)
				adapter.notifyDataSetChanged()
			}
		}
	}
}
