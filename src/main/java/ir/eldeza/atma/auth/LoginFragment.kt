/*
 * Reads a phone number on the login screen, checks it locally, and asks the server about it before
 * moving on. Tapping the login button reads the trimmed input and builds an error model, then
 * shows any error on the phone field. Only when the model has no error does it show a loading
 * dialog and call the mobile-status service. That service's response opens the auth screen with
 * the phone and the returned auth type. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ir.eldeza.atma.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentLoginBinding
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.CheckMobileStatusResponseModel
import ir.eldeza.atma.utils.retrofit.services.AuthRetrofitService

class LoginFragment : TaggedFragment() {
    // view binding
    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every binding access must stay
     * inside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it from holding
        // onto a destroyed view tree.
        _binding = null
    }

    private fun initViews() {
        binding.btnLogin.setOnClickListener {
            val inputsModel = getInputs()
            val errorModel = validateInputs(inputsModel)
            showInputsErrors(errorModel)
            // The request is sent only when validation passes; on failure, only the field error is
            // shown.
            if (errorModel.noError) {
                sendValuesToServer(inputsModel)
            }
        }
        binding.tvRegister.setOnClickListener {
            Navigation.showFragment(
                requireActivity(),
                RegisterFragment.newInstance(),
                addToBackTrace = true
            )
        }
    }

    private fun getInputs(): LoginInputsModel {
        return LoginInputsModel(
            binding.tietPhone.text.toString().trim()
        )
    }

    private fun validateInputs(inputsModel: LoginInputsModel): LoginInputsModel.ErrorModel {
        val errorModel = LoginInputsModel.ErrorModel()

        // phone
        if (!Validator.validateMobile(inputsModel.phone)) {
            // Any non-empty message marks the field invalid, because ErrorModel.noError only
            // checks for emptiness.
            errorModel.phoneError = getString(R.string.fragment_auth__error__phone)
        }

        return errorModel
    }

    private fun showInputsErrors(errorModel: LoginInputsModel.ErrorModel) {
        // Runs on every tap, including when validation passes, in which case it receives an empty
        // message.
        binding.tilPhone.showError(errorModel.phoneError)
    }

    private fun sendValuesToServer(inputsModel: LoginInputsModel) {
        // If sweetAlert is null, no loading dialog is shown, but the request is still sent.
        sweetAlert?.showLoading()

        AuthRetrofitService.checkMobileStatus(
            inputsModel.phone,
            false,
            object : FragmentRequestListener<CheckMobileStatusResponseModel>(this) {
                override fun onResponse(body: CheckMobileStatusResponseModel) {
                    sweetAlert?.dismiss()

                    // Uses the phone captured when the button was tapped, not the field's current
                    // text.
                    Navigation.showFragment(
                        requireActivity(),
                        AuthFragment.newInstance(inputsModel.phone, body.entity.authType),
                        addToBackTrace = true
                    )
                }
            }
        )
    }

    data class LoginInputsModel(
        val phone: String
    ) {
        data class ErrorModel(
            var phoneError: String = ""
        ) {
            /**
             * Even a whitespace-only message counts as an error here.
             */
            val noError: Boolean
                get() = phoneError.isEmpty()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            LoginFragment().apply {
                // An empty bundle is attached, so arguments is non-null in onCreate.
                arguments = Bundle()
            }
    }
}
