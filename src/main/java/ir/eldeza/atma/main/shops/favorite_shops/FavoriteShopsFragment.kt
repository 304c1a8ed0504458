/*
 * Shows the favorite shops stored in the local database as a list. The factory requires a real
 * user id, and onCreate checks it again, so a normal start always carries one. Once the view
 * exists, initViews makes the toolbar button open the drawer and replaces the placeholder LiveData
 * with one built from the favorite-shops DAO flow. Each emission is turned into ShopModel items
 * and given to a new ShopsAdapter.
 */
package ir.eldeza.atma.main.shops.favorite_shops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentFavoriteShopsBinding
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.main.shops.ShopsAdapter
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.db.Database
import ir.eldeza.atma.utils.db.FavoriteShopsEntity

private const val ARG_USER_ID = "user_id"

class FavoriteShopsFragment : TaggedFragment() {

    companion object {

        /**
         * Throws when given UserModel.USER_NO_ID, so every instance built here stores a real user
         * id in its arguments.
         */
        @JvmStatic
        fun newInstance(userId: Int) =
            FavoriteShopsFragment().apply {
                if (userId != UserModel.USER_NO_ID)
                    arguments = Bundle().apply {
                        putInt(ARG_USER_ID, userId)
                    }
                else throw IllegalStateException("Can't use this fragment like this!")
            }
    }

    private var _binding: FragmentFavoriteShopsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var userId: Int = UserModel.USER_NO_ID
    /**
     * Starts as an empty list and is replaced in initViews once the view exists, so nothing is
     * observed before then.
     */
    private var favoriteShopsItems: MutableLiveData<List<FavoriteShopsEntity>> =
        MutableLiveData<List<FavoriteShopsEntity>>().apply { value = listOf() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs only when arguments exist. An instance created without any keeps the
        // USER_NO_ID default and does not throw here.
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            if (userId == UserModel.USER_NO_ID)
                throw IllegalStateException("Can't use this fragment like this!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFavoriteShopsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the destroyed view while the fragment itself can stay
        // alive, for example on the back stack.
        _binding = null
    }

    private fun initViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                MainFragment.getDrawerLayout().open()
            }

            favoriteShopsItems = Database(requireContext()).favoriteShopsDao.getAll()
                .asLiveData() as MutableLiveData<List<FavoriteShopsEntity>>
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so this
            // callback never reaches binding after onDestroyView. Every emission, including an
            // empty list, builds a fresh adapter rather than updating the old one.
            favoriteShopsItems.observe(viewLifecycleOwner) { entities ->
                val shops = arrayListOf<ShopModel>()
                entities.map { entity ->
                    shops.add(
                        ShopModel(
                            id = entity.shopId,
                            shopName = entity.shopName,
                            shopAddress = entity.shopAddress,
                            shopImageUrl = entity.shopImageUrl,
                        )
                    )
                }
                rvShops.adapter = ShopsAdapter(requireActivity().supportFragmentManager).apply { submitList(shops) }
            }
        }
    }
}
