/*
 * Shows shops as list rows. The async list adapter diffs each submitted list using DiffCallback,
 * and each row shows the shop's image, name and address. Tapping a row opens that shop's profile
 * through the fragment manager handed in by the owning screen.
 */
package ir.eldeza.atma.main.shops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowShopBinding
import ir.eldeza.atma.main.profile.ShopProfileFragment
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.load
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter

class ShopsAdapter(private val fragmentManager: FragmentManager) :
    AsyncListAdapter<ShopModel, ShopsAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Read once when the adapter is built, so this adapter does not see a later change to the
     * stored user id.
     */
    private val currentUserId = PreferencesManager.userId.toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowShopBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model, fragmentManager, currentUserId)
    }

    private class DiffCallback : DiffUtil.ItemCallback<ShopModel>() {
        override fun areItemsTheSame(oldItem: ShopModel, newItem: ShopModel): Boolean {
            // Rows are matched by shop id, so a reloaded shop with the same id is treated as the
            // same row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ShopModel, newItem: ShopModel): Boolean {
            // ShopModel declares no equals, so unless a subclass does, this compares references
            // and freshly parsed shops count as changed.
            return oldItem == newItem
        }
    }

    class ViewHolder(var viewBinding: RowShopBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        constructor(view: View) : this(RowShopBinding.bind(view))

        fun bind(model: ShopModel, fragmentManager: FragmentManager, currentUserId: String) {
            viewBinding.apply {

                // getImage yields either the banner string or a drawable id, and the same
                // placeholder drawable is passed for all three fallback arguments.
                imgPicture.load(
                    model.getImage(),
                    R.drawable.img_loading_icon_shop,
                    R.drawable.img_loading_icon_shop,
                    R.drawable.img_loading_icon_shop
                )

                tvName.text = model.name
                tvAddress.text = model.address

                root.setOnClickListener {

                    Navigation.showFragment(
                        fragmentManager,
                        ShopProfileFragment.newInstance(model.id)
                    )
                }
            }
        }
    }

}
