/*
 * Shows the signed-in user's sub-user plan status, upgrade options and sub-user list, and lets
 * them add sub-users, charge their wallet or pay for the next plan. The fragment loads its data
 * with getSubUserStatus, which fills every card in one response callback. It reloads through that
 * same method when a wallet-charged broadcast arrives, when an add-sub-user sheet closes after a
 * success, and when an upgrade payment is confirmed. Views are touched only through the nullable
 * binding, so a response that arrives after the view is destroyed changes nothing.
 */
package ir.eldeza.atma.main.refer_users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.auth.UserPlans
import ir.eldeza.atma.databinding.FragmentSubuserStatusBinding
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.wallet.ChargeWalletModalBottomSheet
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.broadcast.BroadcastHelper
import ir.eldeza.atma.utils.broadcast.BroadcastHelperInterfaceImpl
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.responses.SubUserStatusResponseModel
import ir.eldeza.atma.utils.retrofit.services.ReferUsersRetrofitService
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.visible
import kotlin.math.ceil

private const val ARG_USER_ID = "arg_user_id"

class SubUserStatusFragment : TaggedFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentSubuserStatusBinding? = null
    private val binding get() = _binding!!

    /**
     * Starts as UserModel.USER_NO_ID and is replaced from the arguments bundle in onCreate.
     */
    private var userId = UserModel.USER_NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The check runs only when an arguments bundle exists, so the fragment is meant to be
        // created through newInstance.
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            if (userId == UserModel.USER_NO_ID) throw IllegalStateException("Can't use this fragment like this!")
        }

        // Any wallet-charged broadcast reloads the status, so a charge made from the bottom sheet
        // opened below refreshes the balance and buttons.
        BroadcastHelper.with(BroadcastHelperInterfaceImpl.WalletCharged(requireContext())).setup(this).listen {
            getSubUserStatus()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSubuserStatusBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The views are set up before the first request so that the toolbar works while loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        getSubUserStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here makes later responses fall into the _binding?.apply guard
        // instead of touching a dead view.
        _binding = null
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            MainFragment.getDrawerLayout().open()
        }
    }

    /**
     * Shows loading and fetches the status. The first lambda re-issues this same request and the
     * second finishes the fragment; the listener decides when each runs.
     */
    private fun getSubUserStatus() {
        sweetAlert?.showLoading()
        ReferUsersRetrofitService.getSubUserStatus(
            object : FragmentRepeatingRequestListener<SubUserStatusResponseModel>(this@SubUserStatusFragment, {
                getSubUserStatus()
            }, {
                finishFragment()
            }) {
                override fun onResponse(body: SubUserStatusResponseModel) {
                    // Safe-call on _binding so that a late response after onDestroyView is
                    // ignored.
                    _binding?.apply {

                        // Only the five listed plans fill the screen; any other plan value leaves
                        // the loading dialog and views as they were.
                        when (body.entity.userPlan) {

                            UserPlans.NORMAL, UserPlans.BRONZE, UserPlans.SILVER, UserPlans.GOLDEN, UserPlans.DIAMOND -> {

                                sweetAlert?.dismiss()

                                crdSubUsers.visible()
                                rvInitialCreditRequests.visible()

                                // These stay 0 for GOLDEN and DIAMOND, which have no next plan, so
                                // the price shown and subtracted is 0.
                                var upgradePrice = 0
                                var upgradePlanCapacity = 0
                                var upgradePlanSubuserPercentage = 0
                                var userPlanCapacity = 0

                                // Each plan takes the price, capacity and percentage of the next
                                // plan up, and its own capacity for the add-sub-user check. For
                                // NORMAL that capacity is 0, so adding a sub-user always shows the
                                // error.
                                if (body.entity.userPlan == UserPlans.NORMAL) {
                                    upgradePrice = body.entity.bronzePlanPrice
                                    upgradePlanCapacity = body.entity.bronzePlanCapacity
                                    upgradePlanSubuserPercentage = body.entity.bronzePlanSubuserPercentage
                                    userPlanCapacity = 0
                                    tvUpgradePlanName.text = "برنزی"
                                    tvSubUsersCountValue.text = "هیچ"

                                } else if (body.entity.userPlan == UserPlans.BRONZE) {
                                    upgradePrice = body.entity.silverPlanPrice
                                    upgradePlanCapacity = body.entity.silverPlanCapacity
                                    upgradePlanSubuserPercentage = body.entity.silverPlanSubuserPercentage
                                    userPlanCapacity = body.entity.bronzePlanCapacity
                                    tvUpgradePlanName.text = "نقره ای"
                                    tvSubUsersCountValue.text = "برنزی"

                                } else if (body.entity.userPlan == UserPlans.SILVER) {
                                    upgradePrice = body.entity.goldenPlanPrice
                                    upgradePlanCapacity = body.entity.goldenPlanCapacity
                                    upgradePlanSubuserPercentage = body.entity.goldenPlanSubuserPercentage
                                    userPlanCapacity = body.entity.silverPlanCapacity
                                    tvUpgradePlanName.text = "طلایی"
                                    tvSubUsersCountValue.text = "نقره ای"

                                } else if (body.entity.userPlan == UserPlans.GOLDEN) {

                                    // The top plans hide the upgrade card, and nothing in this
                                    // method makes it visible again on a later reload.
                                    userPlanCapacity = body.entity.goldenPlanCapacity
                                    tvSubUsersCountValue.text = "طلایی"
                                    crdUpgradeLevel.gone()

                                } else {

                                    userPlanCapacity = 250
                                    tvSubUsersCountValue.text = "الماس"
                                    crdUpgradeLevel.gone()
                                }

                                val walletBalance = body.entity.wallet
                                // A negative value is the shortfall for the upgrade. With a top
                                // plan, upgradePrice is 0, so this equals the balance.
                                val remainingWallet = walletBalance - upgradePrice

                                tvUpgradeLevelValue.text = upgradePrice.formatAsPrice()
                                tvWalletBalanceValue.text = walletBalance.formatAsPrice()
                                tvUpgradePlanCapacityValue.text = "$upgradePlanCapacity نفر"
                                tvUpgradePlanSubuserPercentageValue.text = "$upgradePlanSubuserPercentage %"

                                // The charge views and the pay button are toggled as a pair, so
                                // exactly one of btnChargeWallet and btnPayForUpgradeLevel is
                                // visible.
                                if (remainingWallet < 0) { // need to be charged

                                    viewWalletNeedChargeSeparator.visible()
                                    tvWalletNeedChargeHint.visible()
                                    tvWalletChargeAmountTitle.visible()
                                    tvWalletChargeAmountValue.visible()
                                    btnChargeWallet.visible()
                                    btnPayForUpgradeLevel.gone()

                                    // Example: a wallet of 35,000 and a price of 100,000 give
                                    // remainingWallet -65,000 and a raw amount of 65,000.
                                    // ceil(6.5) * 10,000 gives 70,000.
                                    val rawChargeAmount = remainingWallet * -1
                                    // Rounded up to the next multiple of 10,000
                                    val normalizedChargeAmount = (ceil(rawChargeAmount / 10_000.0)) * 10_000

                                    // The label shows the exact shortfall (65,000 in the example),
                                    // while the sheet opens pre-filled with the rounded amount
                                    // (70,000).
                                    tvWalletChargeAmountValue.text = rawChargeAmount.formatAsPrice()
                                    btnChargeWallet.setOnClickListener {
                                        ChargeWalletModalBottomSheet.create(requireActivity())
                                            .setInitAmount(normalizedChargeAmount.toInt()).show()
                                    }

                                } else {

                                    viewWalletNeedChargeSeparator.gone()
                                    tvWalletNeedChargeHint.gone()
                                    tvWalletChargeAmountTitle.gone()
                                    tvWalletChargeAmountValue.gone()
                                    btnChargeWallet.gone()
                                    btnPayForUpgradeLevel.visible()

                                    // The payment starts only from the confirm button of the
                                    // warning dialog; cancel just closes it.
                                    btnPayForUpgradeLevel.setOnClickListener {
                                        sweetAlert?.showWarning(
                                            R.string.fragment_sub_user__pay_for_upgrade_level,
                                            cancelClickListener = {},
                                            cancelText = R.string.text_back,
                                            confirmClickListener = {
                                                payForUpgradeLevel()
                                            },
                                            confirmText = R.string.text_confirm
                                        )
                                    }
                                }

                                btnAddSubUser.setOnClickListener {

                                    // Strictly greater, so a capacity of 10 with 10 existing
                                    // sub-users already shows the insufficient-credit error.
                                    if (userPlanCapacity > body.entity.subUsersCount) {

                                        // The status reloads only when the sheet reports a
                                        // successful add, so a cancelled sheet causes no request.
                                        AddReferUserModalBottomSheet.create(requireActivity()).apply {
                                            setOnDismissListener {
                                                if (userAddedSuccessfully) {
                                                    getSubUserStatus()
                                                }
                                            }
                                        }.show()

                                    } else {
                                        sweetAlert?.showError(
                                            R.string.fragment_sub_user__error__credit_insufficient
                                        )
                                    }
                                }

                                // A new adapter is built on every response and given the full
                                // sub-user list.
                                val requestsAdapter = SubusersAdapter(activityFragmentManager)
                                rvInitialCreditRequests.adapter = requestsAdapter

                                requestsAdapter.submitList(body.entity.subUsers)

                                // Dismisses the loading dialog again after the list is submitted.
                                sweetAlert?.dismiss()
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Sends the upgrade request with its own retry lambda. The success dialog's confirm button
     * reloads the status so that the new plan and balance are shown.
     */
    private fun payForUpgradeLevel() {
        sweetAlert?.showLoading()
        ReferUsersRetrofitService.upgradeUserPlan(
            object : FragmentRepeatingRequestListener<DefaultServerResponseModelWithoutEntity>(this@SubUserStatusFragment, {
                payForUpgradeLevel()
            }) {
                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                    sweetAlert?.showSuccess(body.message, confirmClickListener = {
                        getSubUserStatus()
                    })
                }
            }
        )
    }

    companion object {

        private const val ARG_USER_ID = "arg_user_id"

        /**
         * Puts the user id into the arguments bundle under ARG_USER_ID, which onCreate reads back
         * and rejects if it equals UserModel.USER_NO_ID.
         */
        @JvmStatic
        fun newInstance(userId: Int) =
            SubUserStatusFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                }
            }
    }
}
