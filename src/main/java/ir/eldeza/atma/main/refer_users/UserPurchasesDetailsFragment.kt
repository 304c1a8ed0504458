/*
 * Shows one user's purchase transactions, newest first, in a list. The user id travels in the
 * fragment arguments from newInstance, is read and checked in onCreate, and then drives a single
 * request that runs once the view exists. The response handler sets the toolbar subtitle and
 * switches between an empty-state text and a RecyclerView backed by UserPurchasesAdapter. The
 * binding exists only between onCreateView and onDestroyView, so a late response reaches it
 * through the nullable field.
 */
package ir.eldeza.atma.main.refer_users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentUserPurchasesDetailsBinding
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.UserPurchasesResponseModel
import ir.eldeza.atma.utils.retrofit.services.UserRetrofitService
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.visible

private const val ARG_USER_ID = "arg_user_id"

class UserPurchasesDetailsFragment : TaggedFragment() {

    private var userId = UserModel.USER_NO_ID

    private var _binding: FragmentUserPurchasesDetailsBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!


    companion object {
        @JvmStatic
        fun newInstance(userId: Int): UserPurchasesDetailsFragment {
            return UserPurchasesDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, userId keeps USER_NO_ID and the check below throws. Without a
        // default, getInt returns 0 for an absent key.
        arguments?.apply {
            userId = getInt(ARG_USER_ID)
        }

        if (userId == UserModel.USER_NO_ID)
            throw IllegalStateException("Can't use this fragment like this!")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentUserPurchasesDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        getUserPurchases()
    }


    private fun getUserPurchases() {
        // The loading dialog is shown before the call and dismissed in onResponse; both calls are
        // skipped when sweetAlert is null.
        sweetAlert?.showLoading()
        UserRetrofitService.getUserPurchases(
            userId,
            object : FragmentRequestListener<UserPurchasesResponseModel>(this) {
                override fun onResponse(body: UserPurchasesResponseModel) {
                    sweetAlert?.dismiss()

                    // The view may already be gone when the response arrives
                    _binding?.apply {
                        toolbar.setTitleTextAppearance(
                            requireContext(),
                            R.style.TextAppearance_ToolbarTitle
                        )
                        toolbar.subtitle = body.entity.userFullName
                        // A null transaction list is treated as empty, which leads to the
                        // empty-state branch below.
                        val data = body.entity.transactions?.sortedByDescending { it.createdAt }
                            ?: listOf()
                        if (data.isEmpty()) {
                            tvEmpty.visible()
                            rvPurchases.gone()
                        } else {
                            tvEmpty.gone()
                            rvPurchases.visible()
                            // Each response builds a new adapter, and that adapter receives the
                            // activity's fragment manager rather than this fragment's child
                            // manager.
                            rvPurchases.adapter =
                                UserPurchasesAdapter(data, requireActivity().supportFragmentManager)
                        }
                    }
                }
            }
        )
    }

}
