/*
 * Scans a shop's QR code, loads that shop's details, takes a payment amount and places an offline
 * shopping order, then opens the new order's details. The scan button asks for camera permission
 * and then starts the scanner. The scanner's result is turned into a shop URL, checked, and its
 * shop id is used to fetch the shop. A successful fetch shows the shop card, the payment field and
 * the Pay button, and it stores the shop id in the card's tag for the Pay handler to read. Every
 * failure goes through setBadState, which returns the sheet to its scanning layout; the sweetAlert
 * dialog created in init carries the loading and error popups.
 */
package ir.eldeza.atma.main.offline_shopping

import android.Manifest
import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import cn.pedant.SweetAlert.SweetAlertDialog
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.config.BarcodeFormat
import io.github.g00fy2.quickie.config.ScannerConfig
import io.github.g00fy2.quickie.content.QRContent
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.AlertScanQrCodeBinding
import ir.eldeza.atma.main.orders.OrderDetailsFragment
import ir.eldeza.atma.utils.Constants
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PermissionManager
import ir.eldeza.atma.utils.PermissionManager.PermissionRequestResult
import ir.eldeza.atma.utils.QrCodeScannerManager
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.isNotIn
import ir.eldeza.atma.utils.loadIcon
import ir.eldeza.atma.utils.restoreDefaultLocalization
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showPriceAlphabeticPersian
import ir.eldeza.atma.utils.visible
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.responses.CreateOrderResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ShopsDetailsAndProductsResponseModel
import ir.eldeza.atma.utils.retrofit.services.OfflineShoppingPaymentRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ShopRetrofitService
import retrofit2.Call

/**
 * The constructor is private, so instances come only from create, which runs init; the later
 * sweetAlert!! calls depend on that.
 */
class ScanQrCodeModalBottomSheet private constructor(
    val context: Context,
    layout: Int,
    root: ViewGroup?,
    val fragmentManager: FragmentManager
) : ModalBottomSheet(context, layout, root) {

    /**
     * Bound to the view that the base sheet inflated from the layout passed to the constructor.
     */
    private val binding: AlertScanQrCodeBinding = AlertScanQrCodeBinding.bind(dialogView)


    companion object {
        // Configures the sheet before init, which sets up click listeners and the sweetAlert
        // dialog that every later request uses.
        fun create(
            activity: ComponentActivity,
            fragmentManager: FragmentManager
        ): ScanQrCodeModalBottomSheet {
            val sheet = ScanQrCodeModalBottomSheet(
                activity, R.layout.alert_scan_qr_code,
                null, fragmentManager
            )
            sheet.setCancelable(true)
            sheet.setUnCollapsable()
            sheet.setTransparentBackground()
            sheet.init(activity)
            return sheet
        }
    }


    private fun init(activity: ComponentActivity) {
        // have this line to make edit texts lose their focus
        binding.llParent.requestFocus()

        binding.btnStartScan.setOnClickListener {
            requestCameraPermission()
        }

        // Expands the sheet each time the payment field gains focus.
        binding.tietPaymentValue.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                expand()
        }

        binding.tilPaymentValue.showPriceAlphabeticPersian()

        // Shared by the permission errors, the loading popups and both request listeners below.
        sweetAlert = SweetAlertDialog(activity)

    }

    /**
     * Asks the singleton permission manager for CAMERA. A grant goes straight to the scanner. A
     * plain denial shows a guide. A permanent denial shows a guide whose confirm button opens the
     * app's system settings page.
     */
    private fun requestCameraPermission() {
        PermissionManager.getSingletonInstance()
            .setPermission(Manifest.permission.CAMERA)
            .setPermissionRequestResultListener(object : PermissionRequestResult {
                override fun onGranted() {
                    launchQrCodeScanner()
                }

                override fun onDenied() {
                    sweetAlert?.showError(
                        R.string.text_permission_needed__guide__camera_for_qr_code
                    )
                }

                override fun onDeniedNeverAskAgain() {
                    sweetAlert?.showError(
                        R.string.text_permission_needed__guide__camera_for_qr_code_never_ask,
                        false,
                        {},
                        confirmClickListener = {
                            Utils.openAndroidSettingsWindowForApp(context)
                        }
                    )
                }
            }).request()
    }


    /**
     * Accepts every barcode format, so non-QR codes also reach handleScannedQrCode and are
     * filtered there. The torch toggle and overlay hint are shown over the camera.
     */
    private fun launchQrCodeScanner() {
        QrCodeScannerManager.getSingletonInstance()
            .setConfig(ScannerConfig.build {
                setBarcodeFormats(listOf(BarcodeFormat.FORMAT_ALL_FORMATS))
                setOverlayStringRes(R.string.alert_scan_qr_code__hint__scan_qr_code)
                setOverlayDrawableRes(R.mipmap.ic_launcher_icon_round)
                setShowTorchToggle(true)
            })
            .setOnQrResultListener {
                // Runs before the result is handled, so every view and string change that follows
                // happens after localization is restored.
                context.restoreDefaultLocalization()

                handleScannedQrCode(it)
            }
            .request()
    }


    /**
     * A null result and a camera error share one message. A cancel leaves the sheet as it was, and
     * a missing permission shows the camera guide. Only URL or plain-text content can lead to a
     * shop; any other content type is reported as unknown.
     */
    private fun handleScannedQrCode(result: QRResult?) {
        when (result) {
            null -> {
                setBadState(R.string.alert_scan_qr_code__error__scan_qr_code__cant_get_code_from_camera)
            }

            is QRResult.QRSuccess -> {
                when (result.content) {
                    is QRContent.Url -> {
                        handleScannedUrl((result.content as QRContent.Url).rawValue)
                    }

                    is QRContent.Plain -> {
                        val rawValue = (result.content as QRContent.Plain).rawValue
                        // if code is digit and is shop id
                        if (rawValue.all { it.isDigit() }) {
                            // toBigInteger drops leading zeros without overflowing, so "007"
                            // becomes .../shop/7; a number too large for Int still fails later at
                            // toInt and ends in the unknown state.
                            handleScannedUrl("${Constants.Intents.APP_INTENT_URL}/shop/${rawValue.toBigInteger()}")
                        }
                        // if url is not https
                        else if (rawValue.startsWith("${Constants.Intents.APP_INTENT_URL}/shop/"))
                            // Passed on as it is; its scheme and host are checked in
                            // handleScannedUrl like any scanned URL.
                            handleScannedUrl(rawValue)
                        // unknown content for qr code
                        else
                            setBadState(R.string.alert_scan_qr_code__error__scan_qr_code__unknown)
                    }

                    else -> setBadState(R.string.alert_scan_qr_code__error__scan_qr_code__unknown)
                }
            }

            is QRResult.QRUserCanceled -> {

            }

            is QRResult.QRError -> {
                setBadState(R.string.alert_scan_qr_code__error__scan_qr_code__cant_get_code_from_camera)
            }

            is QRResult.QRMissingPermission -> {
                setBadState(R.string.text_permission_needed__guide__camera_for_qr_code)
            }

        }
    }


    private fun handleScannedUrl(rawUrl: String) {
        try {
            val uri = Uri.parse(rawUrl)

            // if scheme & host are not correct
            if (uri.scheme.isNotIn(true, Constants.APP_URL_SCHEME, "http", "https")
                || uri.host.isNotIn(
                    true,
                    Constants.APP_URL_HOST,
                    "atmateam.com",
                    "www.atmateam.com"
                )
            ) {
                throw IllegalStateException("Unknown url.")
            }

            uri.pathSegments ?: throw IllegalStateException("Can't get url from url.")
            val path = uri.pathSegments
            // An empty path makes index 0 throw, and that lands in the catch's last branch.
            when (uri.pathSegments[0]) {

                "shop" -> {
                    getShopDetails(path[1].toInt())
                }

                else -> {
                    throw IllegalStateException("Unknown url.")
                }
            }
        } catch (e: Exception) {
            // Any other exception, such as a missing second path segment or a shop id that is not
            // a number in Int range, is printed and shown as unknown too.
            when (e.message) {
                "Unknown url." -> {
                    setBadState(R.string.alert_scan_qr_code__error__scan_qr_code__unknown)
                }

                "Can't get url from url." -> {
                    setBadState(R.string.alert_scan_qr_code__error__scan_qr_code__unknown)
                }

                else -> {
                    e.printStackTrace()
                    setBadState(R.string.alert_scan_qr_code__error__scan_qr_code__unknown)
                }
            }
        }
    }


    /**
     * Changes only the icon, colours, guide text and button label; the payment views are shown by
     * getShopDetails itself.
     */
    private fun setGoodState(text: String) {
        binding.imgIcon.loadIcon(R.drawable.ic_baseline_check_24)
        val color = ResourcesCompat.getColor(context.resources, R.color.green, null)
        binding.imgIcon.imageTintList = ColorStateList.valueOf(color)
        binding.tvTitle.setTextColor(ColorStateList.valueOf(color))
        binding.tvGuide.text = text
        binding.btnStartScan.setText(R.string.alert_scan_qr_code__scan_qr_code_again)
    }

    private fun setGoodState(@StringRes text: Int) {
        setGoodState(context.getString(text))
    }


    /**
     * The single failure sink. It undoes the layout set by a successful shop load, so the scan
     * button returns and the Pay button cannot act on an old shop.
     */
    private fun setBadState(text: String) {
        binding.imgIcon.loadIcon(R.drawable.ic_baseline_clear_24)
        val color = ResourcesCompat.getColor(context.resources, R.color.red, null)
        binding.imgIcon.imageTintList = ColorStateList.valueOf(color)
        binding.tvTitle.setTextColor(ColorStateList.valueOf(color))
        binding.tvGuide.text = text
        binding.btnStartScan.setText(R.string.alert_scan_qr_code__scan_qr_code_again)

        binding.btnStartScan.visible()

        // hide payment layout
        binding.crdShopDetails.gone()
        binding.btnPay.gone()
        binding.tilPaymentValue.gone()

        // remove shop id from cardview's tag to prevent wrong action
        binding.crdShopDetails.tag = null
    }

    private fun setBadState(@StringRes text: Int) {
        setBadState(context.getString(text))
    }


    /**
     * What a Pay press reads from the sheet: the typed amount and the shop id kept in the card's
     * tag.
     */
    data class ScanQrCodeInputsModel(
        val paymentValue: Int,
        val shopId: Int
    ) {
        /**
         * Starts with an empty message, and noError holds only while it stays empty.
         */
        data class ErrorModel(
            var paymentValueError: String
        ) {
            val noError: Boolean
                get() = paymentValueError.isEmpty()
        }
    }

    private fun getInputs(): ScanQrCodeInputsModel {
        // An empty field, or one that is not a whole number within Int range, becomes -1 so that
        // validatePrice rejects it. For example, "  250 " gives 250 and "" gives -1.
        val paymentValue =
            binding.tietPaymentValue.text.toString()
                .trim()
                .ifEmpty { -1 }
                .toString().toIntOrNull() ?: -1
        // The tag holds the Int shop id set in getShopDetails' onResponse. This runs only from the
        // Pay button, which is visible only after that assignment.
        val shopId =
            binding.crdShopDetails.tag.toString().toInt()

        return ScanQrCodeInputsModel(paymentValue, shopId)
    }

    /**
     * Only the amount is checked. The shop id comes from the server's response and is not
     * validated here.
     */
    private fun validateInputs(inputsModel: ScanQrCodeInputsModel): ScanQrCodeInputsModel.ErrorModel {
        val errorModel = ScanQrCodeInputsModel.ErrorModel("")

        if (!Validator.validatePrice(inputsModel.paymentValue)) {
            errorModel.paymentValueError =
                context.getString(R.string.alert_scan_qr_code__error__payment_value__less_than_or_equal_zero)
        }

        return errorModel
    }

    private fun showInputsErrors(errorModel: ScanQrCodeInputsModel.ErrorModel) {
        // Called on every Pay press before the noError check, with whatever message validation
        // produced.
        binding.tilPaymentValue.showError(errorModel.paymentValueError)
    }

    /**
     * Sends the shop id and amount, in that order, as the offline shopping request. On success it
     * opens the order's details on the back stack and then closes this sheet. Failures are left to
     * the SweetAlertRequestListener base class.
     */
    private fun sendValuesToServer(inputsModel: ScanQrCodeInputsModel) {
        sweetAlert?.showLoading()

        val requestModel = OfflineShoppingModalBottomSheet.OfflineShoppingInputsModel(
            inputsModel.shopId,
            inputsModel.paymentValue
        )

        OfflineShoppingPaymentRetrofitService.offlineShopping(
            requestModel,
            object : SweetAlertRequestListener<CreateOrderResponseModel>(sweetAlert!!) {
                override fun onResponse(body: CreateOrderResponseModel) {
                    sweetAlert?.dismiss()

                    // The second argument to newInstance is false, passed as it stands.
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
     * Fetches only page 1 of the shop's details and products, because only the shop entity is
     * used. The repeating listener gets a retry that calls this method again with the same id, and
     * a second callback that shows the failure state.
     */
    private fun getShopDetails(shopId: Int) {
        sweetAlert?.showLoading()

        ShopRetrofitService.getShopDetailsAndProducts(
            pageNumber = 1,
            shopId,
            object :
                SweetAlertRepeatingRequestListener<ShopsDetailsAndProductsResponseModel>(
                    sweetAlert!!,
                    { getShopDetails(shopId) }, {
                        setBadState(R.string.alert_scan_qr_code__error__scan_qr_code__cant_get_shop_details)
                    }) {
                override fun onResponse(body: ShopsDetailsAndProductsResponseModel) {
                    sweetAlert?.dismiss()
                    binding ?: return // just because it comes inside of a anonymous class

                    setGoodState(R.string.alert_scan_qr_code__hint__scan_qr_code__successful)

                    // setting up views
                    binding.apply {
                        val shop = body.entity.shop

                        crdShopDetails.visible()
                        btnPay.visible()
                        tilPaymentValue.visible()
                        // Hidden while a payment can be made; setBadState shows it again.
                        btnStartScan.gone()

                        tvShopName.text =
                            context.getString(R.string.alert_scan_qr_code__shop__name, shop.name)
                        tvShopAddress.text = context.getString(
                            R.string.alert_scan_qr_code__shop__address,
                            shop.address
                        )
                        // Read back by getInputs; setBadState clears it on any later failure.
                        crdShopDetails.tag = shop.id
                        // Replaced on each successful load, so Pay always uses the latest shop's
                        // listener.
                        btnPay.setOnClickListener {
                            val inputs = getInputs()
                            val errorModel = validateInputs(inputs)
                            showInputsErrors(errorModel)

                            if (errorModel.noError)
                                sendValuesToServer(inputs)
                        }
                    }
                }

                // The base handling runs first, then the sheet shows the failure state.
                override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
                    super.onServerError(response)
                    setBadState(R.string.alert_scan_qr_code__error__scan_qr_code__cant_get_shop_details)
                }

                override fun onNetworkError(
                    t: Throwable,
                    call: Call<ShopsDetailsAndProductsResponseModel>
                ) {
                    super.onNetworkError(t, call)
                    // Same order as the server error path: base handling, then the failure state.
                    setBadState(R.string.alert_scan_qr_code__error__scan_qr_code__cant_get_shop_details)
                }
            })
    }

}
