/*
 * Shows a registration form whose team field is an autocomplete list loaded from the server when
 * the view is created. On the register button, the form's text is trimmed into a
 * RegisterInputsModel, checked field by field into an ErrorModel, and the messages are shown on
 * the input layouts. The form is sent only when no message is set, and a successful reply opens
 * the OTP step of AuthFragment for the entered phone. The chosen team id lives in a fragment
 * field, written by the dropdown's click listener and read by getInputs. SelectTeamAdapter and
 * SelectTeamFilter share the adapter's filteredItems list to narrow the dropdown as the user
 * types.
 */
package ir.eldeza.atma.auth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentRegisterBinding
import ir.eldeza.atma.databinding.RowFinalCartSelectProvinceAndCityBinding
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.AuthTypes
import ir.eldeza.atma.utils.retrofit.responses.GetTeamsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.RegisterResponseModel
import ir.eldeza.atma.utils.retrofit.responses.TeamModel
import ir.eldeza.atma.utils.retrofit.services.AuthRetrofitService
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.toast
import java.util.Locale

class RegisterFragment : TaggedFragment() {

    companion object {

        @JvmStatic
        fun newInstance() = RegisterFragment()
    }

    private var _binding: FragmentRegisterBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Set only when the user picks a dropdown item; until then it stays null and is sent to the
     * server as null.
     */
    private var teamId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRegisterBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        initViews()

        getTeamsFromServer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shows the loading dialog, requests the teams, and on reply fills the autocomplete field with
     * them.
     */
    private fun getTeamsFromServer() {
        sweetAlert?.showLoading()
        // The listener is given a callback that starts this same request again and one that closes
        // the fragment.
        AuthRetrofitService.getTeams(object : FragmentRepeatingRequestListener<GetTeamsResponseModel>(
                this@RegisterFragment,
                { getTeamsFromServer() },
                { finishFragment() }
            ) {
            override fun onResponse(body: GetTeamsResponseModel) {
                sweetAlert?.dismiss()

                // The reply can arrive after onDestroyView has cleared _binding, so the safe call
                // skips the view work in that case instead of throwing.
                _binding?.apply {
                    actvTeamName.setAdapter(
                        SelectTeamAdapter(
                            requireContext(),
                            body.entity.cities
                        )
                    )
                    // The clicked item is read from the adapter, so it is a TeamModel from the
                    // filtered list, not from the original order.
                    actvTeamName.setOnItemClickListener { parent, _, position, _ ->
                        val selectedTeam = parent.getItemAtPosition(position) as TeamModel
                        teamId = selectedTeam.id
                        actvTeamName.setText(selectedTeam.name)

                        // Puts the cursor after the team name that was just written into the
                        // field.
                        actvTeamName.setSelection(actvTeamName.length())

                    }
                }
            }
        })

    }

    private fun initViews() {

        // Inputs are collected, validated and shown before sending, so stale messages are replaced
        // on every press, and the request is made only when every message is empty.
        binding.btnRegister.setOnClickListener {
            val inputs = getInputs()
            val errorModel = validateInputs(inputs)

            showInputsErrors(errorModel)

            if (errorModel.noError) {
                sendValuesToServer(inputs)
            }

        }


        binding.tvLogin.setOnClickListener {
            finishFragment()
        }

    }

    private fun getInputs(): RegisterInputsModel {
        val firstName = binding.tietFirstName.text.toString().trim()
        val lastName = binding.tietLastName.text.toString().trim()
        val nationalCode = binding.tietNationalCode.text.toString().trim()
        val phone = binding.tietPhone.text.toString().trim()

        // An empty referrer field means no referrer shop, and one that is not an id becomes -1, which
        // validateInputs rejects
        var referrer: Int? = binding.tietReferrerShop.text?.toString()?.trim()?.run {
            if (isNotEmpty()) {
                toIntOrNull() ?: -1
            } else {
                null
            }
        }

        return RegisterInputsModel(
            firstName = firstName,
            lastName = lastName,
            nationalCode = nationalCode,
            phone = phone,
            referrerShopId = referrer,
            teamId = teamId
        )
    }

    /**
     * Each check that fails stores a localized message in its own field, so several errors can be
     * reported at once; the team id is not checked here.
     */
    private fun validateInputs(inputsModel: RegisterInputsModel): RegisterInputsModel.ErrorModel {
        val errorModel = RegisterInputsModel.ErrorModel()

        if (!Validator.validateName(inputsModel.firstName)) {
            errorModel.firstNameError =
                getString(R.string.fragment_edit_profile__error__first_name)
        }
        if (!Validator.validateName(inputsModel.lastName)) {
            errorModel.lastNameError =
                getString(R.string.fragment_edit_profile__error__last_name)
        }
        if (!Validator.validateNationalCode(inputsModel.nationalCode)) {
            errorModel.nationalCodeError =
                getString(R.string.fragment_edit_profile__error__national_code)
        }
        if (!Validator.validateMobile(inputsModel.phone)) {
            errorModel.phoneError =
                getString(R.string.fragment_auth__error__phone)
        }
        if (inputsModel.referrerShopId == ShopModel.SHOP_NO_ID) {
            errorModel.referrerShopError =
                getString(R.string.fragment_register__error__referrer_shop)
        }

        return errorModel
    }

    private fun showInputsErrors(errorModel: RegisterInputsModel.ErrorModel) {
        binding.apply {
            tilReferrerShop.showError(errorModel.referrerShopError)
            tilPhone.showError(errorModel.phoneError)
            tilNationalCode.showError(errorModel.nationalCodeError)
            tilLastName.showError(errorModel.lastNameError)
            tilFirstName.showError(errorModel.firstNameError)
        }
    }

    /**
     * Shows the loading dialog while the registration request runs; only the success path is
     * handled here.
     */
    private fun sendValuesToServer(inputsModel: RegisterInputsModel) {
        sweetAlert?.showLoading()

        AuthRetrofitService.register(inputsModel, object :
            FragmentRequestListener<RegisterResponseModel>(
                this@RegisterFragment
            ) {
            // Any server message is toasted, the dialog is dismissed, and the auth screen opens in
            // OTP mode for the same phone, added to the back stack so the user can return to this
            // form.
            override fun onResponse(body: RegisterResponseModel) {

                body.message?.let {
                    toast(it)
                }

                sweetAlert?.dismiss()

                Navigation.showFragment(
                    requireActivity(),
                    AuthFragment.newInstance(inputsModel.phone, AuthTypes.OTP),
                    addToBackTrace = true
                )
            }
        })

    }

    data class RegisterInputsModel(
        val firstName: String,
        val lastName: String,
        val nationalCode: String,
        val phone: String,
        val referrerShopId: Int?,
        val teamId: Int?
    ) {
        /**
         * Holds one message per validated field; validateInputs fills only the failing ones, and
         * showInputsErrors passes every field, empty or not, to its input layout.
         */
        data class ErrorModel(
            var firstNameError: String = "",
            var lastNameError: String = "",
            var nationalCodeError: String = "",
            var phoneError: String = "",
            var referrerShopError: String = ""
        ) {
            /**
             * Empty strings mean "no error" for every field, so valid input is only accepted when
             * all five messages stay unset.
             */
            val noError
                get() = firstNameError.isEmpty()
                        && lastNameError.isEmpty()
                        && nationalCodeError.isEmpty()
                        && phoneError.isEmpty()
                        && referrerShopError.isEmpty()
        }
    }


    /**
     * Keeps the full list in data and the visible subset in filteredItems; getCount and getItem
     * read only filteredItems, so the dropdown shows what the filter last published.
     */
    class SelectTeamAdapter(
        context: Context,
        val data: List<TeamModel>
    ) : ArrayAdapter<TeamModel>(
        context,
        R.layout.row_final_cart_select_province_and_city,
        data
    ) {

        /**
         * Starts as a copy of data so every team is shown before any filtering, and later clearing
         * it leaves data untouched.
         */
        val filteredItems = ArrayList(data)

        override fun getCount(): Int = filteredItems.size

        override fun getItem(position: Int): TeamModel = filteredItems[position]

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val item = getItem(position)
            val binding =
                if (convertView == null) {
                    // A new row is inflated only when there is no recycled view; otherwise the
                    // recycled row is rebound and its text replaced.
                    RowFinalCartSelectProvinceAndCityBinding.inflate(LayoutInflater.from(context))
                } else {
                    RowFinalCartSelectProvinceAndCityBinding.bind(convertView)
                }

            binding.tvName.text = item.name

            return binding.root
        }


        /**
         * Each call builds a fresh filter over the full data list, so matching always starts from
         * every team rather than from the current subset.
         */
        override fun getFilter(): Filter {
            return SelectTeamFilter(this, data)
        }

    }

    class SelectTeamFilter(

        val adapter: SelectTeamAdapter,
        val originalList: List<TeamModel>

    ) : Filter() {

        /**
         * Reused across passes: each performFiltering call clears it and refills it from
         * originalList.
         */
        var filteredList = mutableListOf<TeamModel>()

        /**
         * Runs on a background thread, as Filter does; a blank constraint restores every team,
         * otherwise a team is kept when its name contains the typed text in any case, so typing
         * "ar" keeps a team named "Karaj".
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            filteredList.clear()
            if (constraint.isNullOrBlank()) {
                filteredList.addAll(originalList)
            } else {
                val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                for (item in originalList) {
                    if (item.name.contains(filterPattern, true)) {
                        filteredList.add(item)
                    }
                }
            }
            val results = FilterResults()
            // A copy, since the next pass clears filteredList while the main thread may still read
            // these results.
            results.values = filteredList.toList()
            results.count = filteredList.size
            return results
        }

        /**
         * Runs on the main thread and replaces the adapter's visible items with the copied list,
         * then asks the dropdown to redraw.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null && results.count > 0) {
                adapter.filteredItems.clear()
                // The cast relies on performFiltering storing a List of TeamModel in values.
                adapter.filteredItems.addAll(results.values as List<TeamModel>)
                adapter.notifyDataSetChanged()
            }
        }

    }


}
