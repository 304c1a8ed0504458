package ir.eldeza.atma.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentConfirmationCodeBinding
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.disable
import ir.eldeza.atma.utils.enable
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.ConfirmationCodeResponseModel
import ir.eldeza.atma.utils.retrofit.services.AuthRetrofitService
import retrofit2.Call

/**
 * Keys shared by newInstance and onCreate; both must match.
 */
private const val ARG_PHONE = "phone"
private const val ARG_PASSWORD = "password"

class ConfirmationCodeFragment : TaggedFragment() {

    lateinit var phone: String
    lateinit var password: String

    private var _binding: FragmentConfirmationCodeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // countdown timer for enable/disable resend confirmation code button
    lateinit var timerForResendConfirmationCode: CountDownTimer

    companion object {
        @JvmStatic
        fun newInstance(phone: String, password: String) = ConfirmationCodeFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PHONE, phone)
                putString(ARG_PASSWORD, password)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The fragment must be built through newInstance. If arguments are null, phone and
            // password stay uninitialized and onViewCreated throws on first read. A missing key
            // throws here.
            phone = it.getString(ARG_PHONE)!!
            password = it.getString(ARG_PASSWORD)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentConfirmationCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Back navigation stays blocked on this screen. Only the edit-phone action re-allows it, and
     * it must do so before calling onBackPressed, or the press would be ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // disable back press
        isBackAllowed = false

        // timer for disabling and enabling resend confirmation code button
        initTimerOfGetConfirmationCode()

        binding.apply {
            // set entered phone number
            tvEnteredPhone.text =
                getString(R.string.fragment_confirmation_code__entered_phone, phone)

            // set onClickListener on submit login button
            btnLogin.setOnClickListener {
                // get user values
                val inputs = getInputs()
                // validate user values
                val validate = validateInputs(inputs)
                // show user errors
                showInputsErrors(validate)
                // if errors are empty, then sending values to server
                if (validate.noError) sendValuesToServer(inputs)
            }

            // set onClick on send confirm code again
            tvResendCode.setOnClickListener {
                // disable resend confirm code button
                tvResendCode.disable()
                // show sweet alert loading
                sweetAlert?.showLoading()
                // send request to server
                AuthRetrofitService.resendConfirmRegisterCode(
                    phone,
                    object :
                        FragmentRequestListener<DefaultServerResponseModelWithoutEntity>(this@ConfirmationCodeFragment) {
                        // A successful resend starts a fresh 60-second countdown, which disables
                        // the button again until it finishes.
                        override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                            // disable and enable tv_resend_code
                            initTimerOfGetConfirmationCode()
                            // show success message
                            sweetAlert?.showSuccess(body.message)
                        }

                        // The timer is not restarted on failure, so the button must be re-enabled
                        // here or it would stay disabled for good.
                        override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
                            // enable tv_resend_code
                            tvResendCode.enable()
                            // call super
                            super.onServerError(response)
                        }

                        override fun onNetworkError(
                            t: Throwable,
                            call: Call<DefaultServerResponseModelWithoutEntity>
                        ) {
                            // enable tv_resend_code
                            tvResendCode.enable()
                            // call super
                            super.onNetworkError(t, call)
                        }
                    }
                )
            }

            // set onClickListener on tv_edit_phone
            tvEditPhone.setOnClickListener {
                // cancel timer for resend confirmation code
                timerForResendConfirmationCode.cancel()
                // allow back
                isBackAllowed = true
                // back to last fragment
                requireActivity().onBackPressed()
            }
        }
    }

    // get all inputs
    private fun getInputs(): ConfirmationInputsModel {
        // Trimmed so that surrounding spaces don't make a valid code fail validation.
        return ConfirmationInputsModel(
            confirmCode = binding.tietConfirmCode.text.toString()
                .trim()
        )
    }

    // validate user inputs
    private fun validateInputs(inputsModel: ConfirmationInputsModel): ConfirmationInputsModel.ErrorModel {
        // Errors start empty and each failed check fills in its message.
        val errors = ConfirmationInputsModel.ErrorModel()

        // validate confirmCode
        if (!Validator.validateConfirmCode(inputsModel.confirmCode))
            errors.confirmCodeError =
                getString(R.string.fragment_confirmation_code__error__edit_confirm_code)

        // return errors
        return errors
    }

    // show error of inputs
    private fun showInputsErrors(errorModel: ConfirmationInputsModel.ErrorModel) {
        // When the code is valid, an empty string is passed here.
        binding.tilConfirmCode.showError(errorModel.confirmCodeError)
    }


    // send confirm code with phone & password to the server
    private fun sendValuesToServer(inputsModel: ConfirmationInputsModel) {

        // show sweet alert loading
        sweetAlert?.showLoading()

        // send values to server
        AuthRetrofitService.confirmRegisterCode(
            otp = inputsModel.confirmCode,
            phone = phone,
            password = password,
            object : FragmentRequestListener<ConfirmationCodeResponseModel>(this@ConfirmationCodeFragment) {
                // Cancel the timer before navigating away. Otherwise a later onTick or onFinish
                // would reach binding after this view is destroyed and throw.
                override fun onResponse(body: ConfirmationCodeResponseModel) {
                    // remove loading sweet alert dialog
                    sweetAlert?.dismiss()

                    // cancel timer for resend confirmation code
                    timerForResendConfirmationCode.cancel()

                    // save login response
                    PreferencesManager.saveLoggedInUserInfo(
                        body.entity.toLoginEntityResponseModel(),
                        phone
                    )

                    // show main fragment
                    Navigation.showFragment(
                        requireActivity(), MainFragment.newInstance(
                            body.entity.userId
                        ),
                        addToBackTrace = false,
                        removeCurrentFragment = true
                    )

                    // clear all started fragments
                    Navigation.removeAllFragmentsExcludeCurrentFragment(requireActivity())
                }

                // This replaces the listener's default server-error handling with a fixed
                // invalid-code message. The resend button and its timer are left as they were.
                override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
                    // show error to user
                    // show sweet alert to user
                    sweetAlert?.showError(R.string.fragment_confirmation_code__error__confirm_code_invalid)
                }
            })
    }

    // initiate timer of get confirmation code
    private fun initTimerOfGetConfirmationCode() {

        // disable resend confirmation code text view
        binding.tvResendCode.apply {
            // The button is disabled as soon as the countdown starts and is re-enabled only in
            // onFinish.
            setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            isEnabled = false
        }

        // The countdown runs 60000 ms with a tick every 1000 ms. Each tick shows the whole seconds
        // left, so p0 = 59400 displays 59.
        timerForResendConfirmationCode =
            object : CountDownTimer(60000L, 1000L) {
                override fun onTick(p0: Long) {
                    Utils.runOnUiThread {
                        binding.tvResendCode.text =
                            getString(
                                R.string.fragment_confirmation_code__resend_code,
                                (p0 / 1000).toInt()
                            )
                    }
                }

                override fun onFinish() {
                    Utils.runOnUiThread {
                        binding.tvResendCode.apply {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.main))
                            setText(R.string.fragment_confirmation_code__resend_code_empty)
                            isEnabled = true
                        }
                    }
                }
            }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown writes to the binding on each tick, so it stops with the view.
        timerForResendConfirmationCode.cancel()
        // Drop the reference so the fragment doesn't keep the destroyed view hierarchy alive.
        _binding = null
    }

    data class ConfirmationInputsModel(
        val confirmCode: String
    ) {
        data class ErrorModel(
            var confirmCodeError: String = ""
        ) {
            /**
             * Every check leaves the message empty on success, so an empty message means the input
             * passed.
             */
            val noError get() = confirmCodeError.isEmpty()
        }
    }
}
