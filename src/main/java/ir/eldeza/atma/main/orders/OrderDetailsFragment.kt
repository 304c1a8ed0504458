/*
 * Shows one order's details and lets a customer pay, charge the wallet, pay in cash or cancel, and
 * lets a shop confirm a cash order. The order id and whether the viewer is the shop come from the
 * arguments; onViewCreated then calls getOrderDetails, whose response goes to setOrderDetails to
 * fill the views and wire buttons. updateViewsVisibility decides which payment controls appear
 * from the status, the wallet surplus or shortfall, and isShop. Every successful action shows a
 * message, updates the screen, and posts the order with its new status as a fragment result under
 * one shared key.
 */
package ir.eldeza.atma.main.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentOrderDetailsBinding
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.main.wallet.ChargeWalletModalBottomSheet
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.broadcast.BroadcastHelper
import ir.eldeza.atma.utils.broadcast.BroadcastHelperInterfaceImpl
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.responses.OrderDetailsEntityResponseModel
import ir.eldeza.atma.utils.retrofit.responses.OrderDetailsResponseModel
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService
import ir.eldeza.atma.utils.retrofit.services.OrdersRetrofitService
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.toJson
import ir.eldeza.atma.utils.visible

/**
 * Argument keys written by newInstance and read back in onCreate; both sides must use the same
 * constants.
 */
private const val ARG_ORDER_ID = "order_id"
private const val ARG_IS_SHOP = "order_is_shop"

/**
 * Binding-dependent methods guard with _binding?.also, so a network response arriving after the
 * view is destroyed is dropped rather than touching released views.
 */
class OrderDetailsFragment : TaggedFragment() {

    private var _binding: FragmentOrderDetailsBinding? = null
    /**
     * Throws if read while _binding is null, so only use it between onCreateView and
     * onDestroyView; callbacks that may run later use _binding directly.
     */
    private val binding get() = _binding!!

    /**
     * Stays ORDER_NO_ID until onCreate reads the arguments; it is the id every request in this
     * class sends.
     */
    private var orderId = OrderModel.ORDER_NO_ID
    /**
     * Drives phone choice, adapter mode, hint text, confirm button and the hiding of all wallet
     * and cancel controls.
     */
    private var isShop = false
    /**
     * Filled from the shop in each details response.
     */
    private var shopId = ShopModel.SHOP_NO_ID

    companion object {

        /**
         * Builds the fragment with its only two inputs; onCreate throws if the order id is
         * ORDER_NO_ID, so pass a real id.
         */
        @JvmStatic
        fun newInstance(orderId: Int, isShop: Boolean) = OrderDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_ORDER_ID, orderId)
                putBoolean(ARG_IS_SHOP, isShop)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The missing-id check sits inside arguments?.also, so it runs only when arguments were
        // set at all.
        arguments?.also {
            orderId = it.getInt(ARG_ORDER_ID, OrderModel.ORDER_NO_ID)
            isShop = it.getBoolean(ARG_IS_SHOP, false)

            if (orderId == OrderModel.ORDER_NO_ID) {
                throw IllegalStateException("Can't use this fragment like this!")
            }
        }

        // Only the customer side needs fresh wallet numbers, so only it reloads the order whenever
        // a wallet-charged broadcast arrives; that re-renders the balance and picks the charge or
        // pay path again.
        if (!isShop) {
            BroadcastHelper.with(BroadcastHelperInterfaceImpl.WalletCharged(requireContext()))
                .setup(this)
                .listen {
                    getOrderDetails()
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initViews()

        getOrderDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy; later callbacks see
        // null and skip their UI work.
        _binding = null
    }

    private fun initViews() {

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Shows a loading dialog and fetches the order; the listener gets this method itself as the
     * retry action and finishFragment as its second callback, and on success hands the entity to
     * setOrderDetails.
     */
    internal fun getOrderDetails() {

        sweetAlert?.showLoading()

        OrdersRetrofitService.getOrderDetails(
            orderId,
            object :
                FragmentRepeatingRequestListener<OrderDetailsResponseModel>(this,
                    { getOrderDetails() },
                    { finishFragment() }) {
                override fun onResponse(body: OrderDetailsResponseModel) {

                    sweetAlert?.dismiss()

                    setOrderDetails(body.entity)
                }
            }
        )
    }

    /**
     * Renders a whole details response and, for statuses with actions, binds their click
     * listeners. It can run many times (first load, wallet broadcast, after paying);
     * setOnClickListener replaces the previous listener, so repeated renders do not stack
     * handlers.
     */
    internal fun setOrderDetails(entity: OrderDetailsEntityResponseModel) {

        _binding?.also { binding ->

            val order = entity.order
            val products = entity.products
            val walletAmount = entity.wallet
            val user = entity.user
            val shop = entity.shop

            shopId = shop.id

            binding.tvMainToolbarTitle.text =
                getString(R.string.fragment_invoice_details__title_with_id, order.id)

            binding.tvInvoiceTotalValue.text = order.price.formatAsPrice()

            binding.imgCustomerProfile.loadImage(user.image)
            binding.tvCustomerName.text = user.fullName
            // The shop is shown phoneSafe and the customer is shown phone.
            binding.tvCustomerPhone.text = if (isShop) {
                user.phoneSafe
            } else {
                user.phone
            }

            binding.imgShopProfile.loadImage(shop.getImage())
            binding.tvShopName.text = shop.name
            binding.tvShopPhone.text = shop.phone

            // region cash price

            binding.tvCashPriceTitle.visibility = if (order.cashPrice != 0) View.VISIBLE
            else View.GONE

            // Mirrors the title's visibility so the label and its amount always show or hide
            // together; with cashPrice 0 both are GONE, with 15000 both are VISIBLE.
            binding.tvCashPriceValue.visibility =
                if (binding.tvCashPriceTitle.visibility == View.VISIBLE) View.VISIBLE
                else View.GONE

            binding.tvCashPriceValue.text =
                order.cashPrice.formatAsPrice()

            // endregion

            binding.rvProducts.adapter =
                OrderProductsAdapter(products, activityFragmentManager, isShop)

            // Positive or zero means the wallet covers the order, negative means a shortfall; e.g.
            // wallet 50000 and price 80000 give -30000.
            val walletDiff = walletAmount - order.price

            // Must run before the when below so the buttons that get listeners are the ones made
            // visible for this status.
            updateViewsVisibility(order.status, walletDiff)

            when (order.status) {
                OrderStatuses.CREATED -> {

                    binding.tvWalletBalanceValue.text = walletAmount.formatAsPrice()

                    if (walletDiff < 0) {

                        // Turns the shortfall into a positive amount to top up: -30000 becomes
                        // 30000, shown in the charge field and passed to chargeWallet.
                        val chargeAmount = walletDiff * -1

                        binding.tvWalletChargeAmountValue.text =
                            chargeAmount.formatAsPrice()

                        // Paying in cash needs a confirm in the warning dialog; the back button's
                        // action is empty, and confirm calls payOrder with payCash true.
                        binding.btnPaidWithCash.setOnClickListener {
                            sweetAlert?.showWarning(
                                R.string.fragment_invoice_details__warning__paid_with_cash,
                                false,
                                {},
                                R.string.text_back,
                                { payOrder(order, true) },
                                R.string.text_confirm
                            )
                        }

                        // Opens the charge sheet for exactly the shortfall; the reload comes from
                        // the wallet-charged broadcast set up in onCreate, not from here.
                        binding.btnChargeWallet.setOnClickListener {
                            chargeWallet(chargeAmount)
                        }
                    } else {

                        // With walletDiff 0 or more (e.g. wallet 80000, price 80000) the balance
                        // covers the order, so only the wallet payment is offered.
                        binding.btnPay.setOnClickListener {
                            sweetAlert?.showWarning(
                                R.string.fragment_invoice_details__warning__pay_invoice,
                                false,
                                {},
                                R.string.text_back,
                                { payOrder(order, false) },
                                R.string.text_confirm
                            )
                        }
                    }

                    // Cancel is bound for every CREATED order whatever the balance; for the shop
                    // the button is hidden by updateViewsVisibility.
                    binding.btnCancelInvoice.setOnClickListener {
                        sweetAlert?.showWarning(
                            R.string.fragment_invoice_details__warning__cancel_invoice,
                            false,
                            {},
                            R.string.text_back,
                            { cancelInvoice(order) },
                            R.string.text_confirm
                        )
                    }
                }
                // The listener is bound for either side, but btnConfirmOrder is visible only when
                // isShop is true.
                OrderStatuses.WAIT_FOR_SHOP_CONFIRM -> {

                    binding.btnConfirmOrder.setOnClickListener {
                        sweetAlert?.showWarning(
                            R.string.fragment_invoice_details__warning__confirm_order,
                            false,
                            {},
                            R.string.text_back,
                            { confirmOrder(order) },
                            R.string.text_confirm
                        )
                    }
                }
                else -> {
                    /* Do nothing */
                }
            }
        }
    }

    /**
     * Sets status text and card color, then visibility in three passes: cash hint and confirm
     * button, the status switch, and finally the shop override. The order matters because the
     * isShop block at the end must win over what CREATED just made visible. walletDiff is read
     * only in the CREATED branch.
     */
    private fun updateViewsVisibility(invoiceStatus: OrderStatuses, walletDiff: Int) {

        _binding?.also { binding ->

            binding.tvInvoiceStatus.text = getString(
                R.string.row_invoice__status,
                invoiceStatus.getString(requireContext())
            )

            binding.crdInvoiceStatus.setCardBackgroundColor(invoiceStatus.getColor(requireContext()))

            // Cash-pay hint and shop confirm button appear only while the order waits for the shop
            // to accept a cash payment.
            val isCashPayHintShow = invoiceStatus == OrderStatuses.WAIT_FOR_SHOP_CONFIRM

            binding.tvCashPayHint.visibility =
                if (isCashPayHintShow) View.VISIBLE
                else View.GONE

            binding.tvCashPayHint.setText(
                if (isShop) {
                    R.string.fragment_invoice_details__cash_pay_hint__for_shop
                } else {
                    R.string.fragment_invoice_details__cash_pay_hint
                }
            )

            // Needs both conditions: a customer never sees it, and a shop sees it only for
            // WAIT_FOR_SHOP_CONFIRM.
            binding.btnConfirmOrder.visibility =
                if (isShop && isCashPayHintShow) View.VISIBLE
                else View.GONE

            // CREATED shows either the charge path or Pay, from walletDiff. The final statuses hide
            // everything payment-related, and any other status leaves visibility as it is.
            when (invoiceStatus) {

                OrderStatuses.CREATED -> {

                    binding.tvWalletBalanceTitle.visible()
                    binding.tvWalletBalanceValue.visible()

                    /* Cancel invoice */
                    binding.tvCancelInvoiceHint.visible()
                    binding.btnCancelInvoice.visible()

                    // Same sign test as setOrderDetails, so the visible buttons match the
                    // listeners bound there.
                    if (walletDiff < 0) {

                        binding.btnPay.gone()
                        binding.tvWalletNeedChargeHint.visible()
                        binding.tvWalletChargeAmountTitle.visible()
                        binding.tvWalletChargeAmountValue.visible()
                        binding.btnPaidWithCash.visible()
                        binding.btnChargeWallet.visible()
                    } else {

                        binding.tvWalletNeedChargeHint.gone()
                        binding.tvWalletChargeAmountTitle.gone()
                        binding.tvWalletChargeAmountValue.gone()
                        binding.btnPaidWithCash.gone()
                        binding.btnChargeWallet.gone()
                        binding.btnPay.visible()
                    }
                }
                // Once the order is closed, canceled or waiting for the shop, nothing about wallet
                // payment or cancelling is offered.
                OrderStatuses.CLOSED,
                OrderStatuses.CANCELED,
                OrderStatuses.WAIT_FOR_SHOP_CONFIRM -> {

                    binding.tvWalletBalanceTitle.gone()
                    binding.tvWalletBalanceValue.gone()
                    binding.btnPay.gone()
                    binding.viewWalletNeedChargeSeparator.gone()
                    binding.tvWalletNeedChargeHint.gone()
                    binding.tvWalletChargeAmountTitle.gone()
                    binding.tvWalletChargeAmountValue.gone()
                    binding.tvWalletBalanceTitle.gone()
                    binding.tvWalletBalanceValue.gone()
                    binding.btnPaidWithCash.gone()
                    binding.btnChargeWallet.gone()
                    binding.tvCancelInvoiceHint.gone()
                    binding.btnCancelInvoice.gone()
                }
                else -> {
                    /* Do nothing */
                }
            }

            // A shop never pays or cancels here, so this clears all wallet and cancel controls
            // after the status switch, even for CREATED.
            if (isShop) {

                binding.tvWalletBalanceTitle.visibility = View.GONE
                binding.tvWalletBalanceValue.visibility = View.GONE
                binding.btnPay.visibility = View.GONE
                binding.viewWalletNeedChargeSeparator.visibility = View.GONE
                binding.tvWalletNeedChargeHint.visibility = View.GONE
                binding.tvWalletChargeAmountTitle.visibility = View.GONE
                binding.tvWalletChargeAmountValue.visibility = View.GONE
                binding.btnPaidWithCash.visibility = View.GONE
                binding.btnChargeWallet.visibility = View.GONE

                /* Cancel invoice */
                binding.tvCancelInvoiceHint.visibility = View.GONE
                binding.btnCancelInvoice.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the wallet charge sheet prefilled with the amount; this method does not refresh the
     * screen.
     */
    private fun chargeWallet(amount: Int) {

        ChargeWalletModalBottomSheet.create(requireActivity())
            .setInitAmount(amount)
            .show()
    }

    /**
     * Pays from the wallet (payCash false) or records a cash payment (payCash true); retries
     * repeat the same call with the same arguments. The lambda passed to showSuccess calls
     * getOrderDetails, so the screen is rebuilt from the server instead of patched locally.
     */
    internal fun payOrder(order: OrderModel, payCash: Boolean) {

        sweetAlert?.showLoading()

        OrdersRetrofitService.payOrder(
            order.id,
            payCash,
            object :
                FragmentRepeatingRequestListener<DefaultServerResponseModelWithoutEntity>(this,
                    { payOrder(order, payCash) }) {
                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {

                    sweetAlert?.showSuccess(body.message, false, {
                        getOrderDetails()
                    })

                    // Reports the order as CLOSED when paid from the wallet, and as waiting for
                    // the shop when paid in cash, so a listener of this result key can update its
                    // copy.
                    setFragmentResult(
                        FRAGMENT_RESULT__ORDERS__ORDER_CHANGED,
                        bundleOf(
                            FRAGMENT_RESULT_KEY__ORDERS__CHANGED_ORDER_MODEL
                                    to order.copy(status = if (payCash) OrderStatuses.WAIT_FOR_SHOP_CONFIRM else OrderStatuses.CLOSED).toJson()
                        )
                    )
                }
            }
        )
    }

    /**
     * Shop-side confirmation of a cash order, sent with the order's shopId and id; retries repeat
     * the call.
     */
    internal fun confirmOrder(order: OrderModel) {

        sweetAlert?.showLoading()

        ManageShopRetrofitService.confirmOrder(
            order.shopId,
            order.id,
            object :
                FragmentRepeatingRequestListener<DefaultServerResponseModelWithoutEntity>(this,
                    { confirmOrder(order) }) {
                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {

                    sweetAlert?.showSuccess(body.message)

                    // Rather than reloading, the screen is switched to CLOSED locally; the -1 is
                    // ignored because walletDiff is only read for CREATED. Since CLOSED is not
                    // WAIT_FOR_SHOP_CONFIRM, the hint and confirm button also disappear.
                    updateViewsVisibility(
                        OrderStatuses.CLOSED,
                        -1
                    )

                    // Posts the order with status CLOSED under the shared result key, as payOrder
                    // does.
                    setFragmentResult(
                        FRAGMENT_RESULT__ORDERS__ORDER_CHANGED,
                        bundleOf(
                            FRAGMENT_RESULT_KEY__ORDERS__CHANGED_ORDER_MODEL
                                    to order.copy(status = OrderStatuses.CLOSED).toJson()
                        )
                    )
                }
            }
        )
    }

    /**
     * Cancels a CREATED order on the customer side; retries repeat the same request.
     */
    internal fun cancelInvoice(order: OrderModel) {

        sweetAlert?.showLoading()

        OrdersRetrofitService.cancelOrder(
            order.id,
            object :
                FragmentRepeatingRequestListener<DefaultServerResponseModelWithoutEntity>(this,
                    { cancelInvoice(order) }) {
                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {

                    sweetAlert?.showSuccess(body.message)

                    // Switches the screen to CANCELED locally without reloading, which hides every
                    // payment and cancel control; the -1 is never read for this status.
                    updateViewsVisibility(
                        OrderStatuses.CANCELED,
                        -1
                    )

                    // Posts the order with status CANCELED as JSON under the shared key, so any
                    // listener for that key can update its copy.
                    setFragmentResult(
                        FRAGMENT_RESULT__ORDERS__ORDER_CHANGED,
                        bundleOf(
                            FRAGMENT_RESULT_KEY__ORDERS__CHANGED_ORDER_MODEL
                                    to order.copy(status = OrderStatuses.CANCELED).toJson()
                        )
                    )
                }
            }
        )
    }
}
