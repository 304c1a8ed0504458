/*
 * Gathers a delivery province, city, address and postal code, checks them, and then checks out the
 * cart and opens the new order's details. Provinces load as soon as the view is built. Picking a
 * province clears the city and fetches that province's cities, and picking a city stores its id.
 * The chosen ids live in provinceId and cityId, while the visible text lives in the views, so
 * validation checks both. The pay button runs getInputs, validateInputs and showInputsErrors in
 * that order, and it sends the order only when every error string is empty.
 */
package ir.eldeza.atma.main.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentFinalCartBinding
import ir.eldeza.atma.main.orders.OrderDetailsFragment
import ir.eldeza.atma.utils.Constants
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.CreateOrderResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetCitiesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetProvincesResponseModel
import ir.eldeza.atma.utils.retrofit.services.CartRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ProvincesCitiesIndustriesRetrofitService

class FinalCartFragment : TaggedFragment() {
    private var _binding: FragmentFinalCartBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the network callbacks use _binding?.
     * instead, so a response that arrives after the view is gone does nothing.
     */
    private val binding get() = _binding!!

    /**
     * NO_ID means nothing has been picked; a new province pick sets cityId back to it, so a city
     * from the earlier province cannot pass validation.
     */
    private var provinceId: Int = Constants.NO_ID
    private var cityId: Int = Constants.NO_ID

    companion object {
        @JvmStatic
        fun newInstance() = FinalCartFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFinalCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here is what makes the late-response checks on _binding find null.
        _binding = null
    }

    private fun initViews() = with(binding) {
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        btnPay.setOnClickListener {
            val inputs = getInputs()
            val inputsModel = validateInputs(inputs)
            showInputsErrors(inputsModel)
            // Errors are shown before this check, so every field gets its current error string,
            // which is empty for a field that passed.
            if (inputsModel.noError) sendValuesToServer(inputs)
        }

        getProvinces()
    }

    private fun getProvinces() {
        // The loading dialog is dismissed in onResponse; the province list is attached only after
        // the item listener is set.
        sweetAlert?.showLoading()
        ProvincesCitiesIndustriesRetrofitService.getProvinces(object :
            FragmentRequestListener<GetProvincesResponseModel>(this) {
            override fun onResponse(body: GetProvincesResponseModel) {
                sweetAlert?.dismiss()
                _binding?.apply {
                    // The picked item comes back from the adapter cast to ProvincesModel;
                    // setSelection puts the cursor after the inserted name.
                    actvProvince.setOnItemClickListener { parent, _, position, _ ->
                        val provinceModel = parent.getItemAtPosition(position) as ProvincesModel
                        provinceId = provinceModel.id
                        cityId = Constants.NO_ID
                        actvProvince.setText(provinceModel.name)
                        actvProvince.setSelection(actvProvince.length())

                        // An empty adapter and blank text hide the earlier province's cities until
                        // getCities answers.
                        actvCity.setAdapter(SelectCityAdapter(requireContext(), listOf()))
                        actvCity.setText("")
                        getCities(provinceId)

                        // Registered again on each province pick, replacing the earlier city
                        // listener.
                        actvCity.setOnItemClickListener { parentCity, _, positionCity, _ ->
                            val cityModel = parentCity.getItemAtPosition(positionCity) as CitiesModel
                            cityId = cityModel.id
                            actvCity.setText(cityModel.name)
                            actvCity.setSelection(actvCity.length())
                        }
                    }
                    actvProvince.setAdapter(
                        SelectProvinceAdapter(
                            requireContext(),
                            body.entity
                        )
                    )
                }
            }
        })
    }

    /**
     * No loading dialog is shown here; each response replaces the city adapter with
     * body.entity.cities, so when several requests are in flight, the last response to arrive
     * decides the list.
     */
    internal fun getCities(provinceId: Int) {
        ProvincesCitiesIndustriesRetrofitService.getCities(provinceId, object :
            FragmentRequestListener<GetCitiesResponseModel>(this) {
            override fun onResponse(body: GetCitiesResponseModel) {
                _binding?.apply {
                    actvCity.setAdapter(
                        SelectCityAdapter(
                            requireContext(),
                            body.entity.cities
                        )
                    )
                }
            }
        })
    }

    /**
     * The ids come from the stored picks, not from the text fields; the address and postal code
     * are trimmed first.
     */
    private fun getInputs(): FinalCartInputsModel {
        return FinalCartInputsModel(
            provinceId = provinceId,
            cityId = cityId,
            address = binding.tietAddress.text.toString().trim(),
            postalCode = binding.tietPostalCode.text.toString().trim()
        )
    }

    private fun validateInputs(inputs: FinalCartInputsModel): FinalCartInputsModel.ErrorModel {
        // All four strings start empty, and each failed check writes a localized message into its
        // slot, so empty means valid. For example, with a province picked but the city text blank,
        // only cityIdError is set and noError is false.
        val errors = FinalCartInputsModel.ErrorModel("", "", "", "")

        // Province and city need both a picked id and the text shown in their fields.
        if (binding.actvProvince.text.isBlank() || inputs.provinceId == Constants.NO_ID) errors.provinceIdError = requireContext().getString(R.string.fragment_final_cart__error_province)

        if (binding.actvCity.text.isBlank() || inputs.cityId == Constants.NO_ID) errors.cityIdError = requireContext().getString(R.string.fragment_final_cart__error_city)

        if (!Validator.validateAddress(inputs.address)) errors.addressError = requireContext().getString(R.string.fragment_final_cart__error_address)

        if (!Validator.validatePostalCode(inputs.postalCode)) errors.postalCodeError = requireContext().getString(R.string.fragment_final_cart__error_postal_code)

        return errors
    }

    private fun showInputsErrors(errorModel: FinalCartInputsModel.ErrorModel) {
        binding.tilPostalCode.showError(errorModel.postalCodeError)
        binding.tilAddress.showError(errorModel.addressError)
        binding.tilCity.showError(errorModel.cityIdError)
        binding.tilProvince.showError(errorModel.provinceIdError)
    }

    private fun sendValuesToServer(inputsModel: FinalCartInputsModel) {
        // Dismissed only in onResponse, after which the order id from the response opens
        // OrderDetailsFragment.
        sweetAlert?.showLoading()
        // No call takes the address; the cart's checkout places the order, as in CartFragment.
        CartRetrofitService.checkoutCart(object : FragmentRequestListener<CreateOrderResponseModel>(this) {
            override fun onResponse(body: CreateOrderResponseModel) {
                sweetAlert?.dismiss()
                Navigation.showFragment(activityFragmentManager, OrderDetailsFragment.newInstance(body.entity.orderId, false))
            }
        })
    }

    /**
     * A snapshot of the form at the moment pay is pressed.
     */
    data class FinalCartInputsModel(
        val provinceId: Int,
        val cityId: Int,
        val address: String,
        val postalCode: String
    ) {
        /**
         * Mutable fields, so validateInputs can fill in each error one check at a time.
         */
        data class ErrorModel(
            var provinceIdError: String,
            var cityIdError: String,
            var addressError: String,
            var postalCodeError: String
        ) {
            /**
             * True only when all four error strings are empty.
             */
            val noError: Boolean
                get() = provinceIdError.isEmpty() && cityIdError.isEmpty() && addressError.isEmpty() && postalCodeError.isEmpty()
        }
    }
}
