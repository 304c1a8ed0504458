package ir.eldeza.atma.main.shops.shop_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentShopProductsBinding
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.TaggedFragment

private const val ARG_SHOP_ID = "shop_id"

class ShopProductsFragment : TaggedFragment() {
    /**
     * -1 marks a missing argument and is rejected in onCreate.
     */
    private var shopId: Int = -1
    private var _binding: FragmentShopProductsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopId = it.getInt(ARG_SHOP_ID, -1)
        }
        // Fails fast when the fragment is created without newInstance, which also covers null
        // arguments.
        if (shopId == -1)
            throw IllegalStateException("Can't use this fragment like this!")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentShopProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not kept alive.
        _binding = null
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        ShopModel.getDumpData(requireContext(), 1)[0].apply {
            binding.tvMainToolbarTitle.text = getString(R.string.fragment_shop_products__title, name)
        }
        // The false flag selects customer mode, so rows offer add-to-cart and open product details
        // through the activity's fragment manager.
        binding.rvProducts.adapter = ShopProductsAdapter(activityFragmentManager, false).apply {
            submitList(ProductModel.getDumpData(requireContext(), 1000))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(shopId: Int) =
            ShopProductsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SHOP_ID, shopId)
                }
            }
    }
}
