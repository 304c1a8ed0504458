/*
 * Handles the last sign-in step for a mobile number passed in as an argument, using either a
 * password or a one-time code. newInstance packs the number and a JSON-encoded auth type into the
 * arguments, and onCreate unpacks them before initViews shows the input that matches the mode.
 * When Login is pressed, the inputs are read, the key is checked for the current mode and any
 * error is shown; only a clean result calls AuthRetrofitService.login. sendOtp can switch the
 * screen into code mode and starts a 20-second countdown that keeps resending disabled. The
 * binding and the timer are shared state that onDestroyView releases.
 */
package ir.eldeza.atma.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentAuthBinding
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.disable
import ir.eldeza.atma.utils.enable
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.performClickAnimation
import ir.eldeza.atma.utils.putWithGson
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.visible
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.AuthTypes
import ir.eldeza.atma.utils.retrofit.responses.AuthTypes.OTP
import ir.eldeza.atma.utils.retrofit.responses.AuthTypes.PASSWORD
import ir.eldeza.atma.utils.retrofit.responses.CheckMobileStatusResponseModel
import ir.eldeza.atma.utils.retrofit.responses.LoginResponseModel
import ir.eldeza.atma.utils.retrofit.services.AuthRetrofitService
import kotlin.math.ceil
import retrofit2.Call

private const val ARG_USER_MOBILE = "user_mobile"
private const val ARG_AUTH_TYPE = "auth_type"

class AuthFragment : TaggedFragment() {

    /**
     * Throws once onDestroyView has nulled _binding, so network and timer callbacks that may
     * arrive later use _binding?. instead.
     */
    private val binding get() =  _binding!!
    internal var _binding: FragmentAuthBinding? = null
    private lateinit var userMobile: String
    /**
     * Not fixed after onCreate: a successful sendOtp switches it from PASSWORD to OTP, and
     * getInputs, showInputsErrors and the login call all read the current value.
     */
    internal lateinit var authType: AuthTypes
    /**
     * Null whenever no countdown is running; initOtpTimer and cancelOtpTimer are the only writers.
     */
    private var otpTimer: CountDownTimer? = null

    companion object {

        @JvmStatic
        fun newInstance(userMobile: String, authType: AuthTypes): AuthFragment {
            return AuthFragment().also {
                val args = Bundle()
                args.putString(ARG_USER_MOBILE, userMobile)
                // The auth type is stored as a JSON string through putWithGson, which is why
                // onCreate decodes it with Gson instead of reading a typed extra.
                args.putWithGson(ARG_AUTH_TYPE, authType)
                it.arguments = args
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so back navigation starts out disabled; only the
        // change-number link sets it back to true.
        isBackAllowed = false
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing number becomes an empty string, which the check below turns into an
            // IllegalStateException, while a missing auth type fails at the !! on the next line.
            userMobile = it.getString(ARG_USER_MOBILE) ?: ""
            val authTypeGson = it.getString(ARG_AUTH_TYPE)!!
            authType = Gson().fromJson(authTypeGson, AuthTypes::class.java)
        }

        if (userMobile.isEmpty())
            throw IllegalStateException("Can't use this fragment like this!")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stops the countdown so it doesn't keep ticking for a view that no longer exists.
        cancelOtpTimer()
    }

    private fun initViews() {
        binding.apply {
            tietPhone.setText(userMobile)

            btnLogin.setOnClickListener {
                val inputsModel = getInputs()

                val errorModel = validateInputs(inputsModel)
                // Errors are shown on every click, including an empty message when the input is
                // valid, before deciding whether to send.
                showInputsErrors(errorModel)

                if (errorModel.noError)
                    sendValuesToServer(inputsModel)
            }

            tvChangePhoneNumber.setOnClickListener {
                // Back navigation is re-enabled first so finishing this fragment takes the user
                // back to edit the number.
                isBackAllowed = true
                finishFragment()
            }

            tvSendOtp.setOnClickListener {
                tvSendOtp.disable()
                // Clears any earlier code so the code the user types next goes with the new
                // request.
                tietOtp.setText("")
                sendOtp(userMobile)
            }

            when (authType) {
                PASSWORD -> {
                    tilPassword.visible()
                }
                OTP -> {
                    tilOtp.visible()
                    // In code mode the screen opens as if a code was just sent: resending stays
                    // disabled until the countdown started below finishes.
                    tvSendOtp.disable()
                    initOtpTimer()
                }
            }
        }
    }

    private fun getInputs(): AuthInputsModel {
        return binding.run {
            val phone = tietPhone.text.toString().trim()
            // Only the field for the current mode is read; for example, in OTP mode any text left
            // in the password field is ignored.
            val authKey = when (authType) {
                PASSWORD -> tietPassword.text.toString().trim()
                OTP -> tietOtp.text.toString().trim()
            }
            AuthInputsModel(phone, authKey, authType)
        }
    }

    private fun validateInputs(model: AuthInputsModel): AuthInputsModel.ErrorModel {
        val errorModel = AuthInputsModel.ErrorModel()

        when (model.authType) {
            PASSWORD -> {
                if (!Validator.validatePassword(model.authKey))
                    errorModel.authKeyError = getString(R.string.fragment_auth__error__password)
            }
            OTP -> {
                if (!Validator.validateConfirmCode(model.authKey))
                    errorModel.authKeyError = getString(R.string.fragment_auth__error__otp)
            }
        }
        return errorModel
    }

    private fun showInputsErrors(errorModel: AuthInputsModel.ErrorModel) {
        binding.run {
            when (authType) {
                PASSWORD -> tilPassword.showError(
                    errorModel.authKeyError
                )
                OTP -> tilOtp.showError(
                    errorModel.authKeyError
                )
            }
        }
    }

    private fun sendValuesToServer(inputsModel: AuthInputsModel) {
        // The loading dialog is dismissed on success and replaced by an error dialog on a server
        // error.
        sweetAlert?.showLoading()
        AuthRetrofitService.login(
            inputsModel.phone,
            inputsModel.authKey,
            inputsModel.authType,
            object :
                FragmentRequestListener<LoginResponseModel>(this) {
                override fun onResponse(body: LoginResponseModel) {
                    sweetAlert?.dismiss()
                    PreferencesManager.saveLoggedInUserInfo(body.entity, inputsModel.phone)
                    // MainFragment replaces this screen without a back-stack entry, and the next
                    // call clears the remaining earlier fragments, so Back cannot return to the
                    // sign-in flow.
                    Navigation.showFragment(
                        requireActivity(),
                        MainFragment.newInstance(body.entity.userId),
                        addToBackTrace = false,
                        removeCurrentFragment = true
                    )
                    Navigation.removeAllFragmentsExcludeCurrentFragment(requireActivity())
                }

                override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
                    // Every server error shows the invalid-code message, and confirming it plays
                    // the click animation on the resend link.
                    sweetAlert?.showError(
                        R.string.fragment_confirmation_code__error__confirm_code_invalid,
                        confirmClickListener = {
                            _binding?.tvSendOtp?.performClickAnimation()
                        }
                    )
                    // After a failed login, this clears the code, drops focus, stops the countdown
                    // and re-enables resending right away so a fresh code can be requested.
                    _binding?.let { binding ->
                        binding.tietOtp.setText("")
                        binding.root.findFocus()?.let { focusedView ->
                            focusedView.clearFocus()
                        }
                        cancelOtpTimer()
                        binding.tvSendOtp.setText(R.string.fragment_login__send_otp)
                        binding.tvSendOtp.enable()
                        binding.tvSendOtp.requestFocus()
                    }
                }
            })
    }

    // Keeps the "send OTP" action disabled for 20 seconds, showing the remaining time
    internal fun initOtpTimer() {
        // Any running countdown is cancelled first so two timers never write to the same label.
        otpTimer?.cancel()
        // Runs for 20000 ms with a tick every 1000 ms; for example, 19400 ms left gives ceil(19.4)
        // = 20 seconds shown and 400 ms gives 1, so 0 is never shown before onFinish resets the
        // label.
        otpTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Posted to the UI thread and guarded on _binding because the view may already
                // have been destroyed.
                Utils.runOnUiThread {
                    _binding?.let {
                        it.tvSendOtp.text = getString(
                            R.string.fragment_login__send_otp_with_timer,
                            ceil((millisUntilFinished / 1000.0)).toInt()
                        )
                    }
                }
            }

            override fun onFinish() {
                otpTimer?.cancel()
                Utils.runOnUiThread {
                    _binding?.let {
                        it.tvSendOtp.setText(R.string.fragment_login__send_otp)
                        it.tvSendOtp.enable()
                    }
                }
            }
        }
        otpTimer!!.start()
    }

    internal fun cancelOtpTimer() {
        otpTimer?.cancel()
        // Clearing the reference makes later cancel calls no-ops and marks that no countdown is
        // running.
        otpTimer = null
    }

    private fun sendOtp(userMobile: String) {
        _binding?.let {
            // Resending stays disabled while the request runs; on success the new countdown
            // re-enables it, and on network or server errors the handlers below do.
            it.tvSendOtp.disable()
        }
        sweetAlert?.showLoading()
        AuthRetrofitService.sendOtp(userMobile, object :
            FragmentRequestListener<CheckMobileStatusResponseModel>
                (this) {

            override fun onResponse(body: CheckMobileStatusResponseModel) {
                // On success the screen switches to code mode, but only while the view still
                // exists, so the next Login click checks the entered code rather than a password.
                sweetAlert?.showSuccess(body.message)
                _binding?.let {
                    it.tilPassword.gone()
                    it.tilOtp.visible()
                    authType = OTP
                    initOtpTimer()
                }
            }

            override fun onNetworkError(
                t: Throwable,
                call: Call<CheckMobileStatusResponseModel>
            ) {
                _binding?.let {
                    it.tvSendOtp.enable()
                }
                // The base listener's default error handling still runs after the button has been
                // re-enabled.
                super.onNetworkError(t, call)
            }

            override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
                _binding?.let {
                    it.tvSendOtp.enable()
                }
                super.onServerError(response)
            }
        })
    }

    data class AuthInputsModel(val phone: String, val authKey: String, val authType: AuthTypes) {
        /**
         * An empty authKeyError means the input is valid, so noError is derived from it rather
         * than stored separately.
         */
        data class ErrorModel(var authKeyError: String = "") {
            val noError get() = authKeyError.isEmpty()
        }
    }

}
