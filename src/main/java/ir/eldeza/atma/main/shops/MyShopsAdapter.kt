/*
 * Shows shops as a horizontal carousel that snaps one card at a time. Each card shows the shop's
 * banner and name, and tapping it opens that shop's management screen. The adapter installs its
 * own layout manager and snapping when it is attached. It reads the user id once, at construction,
 * and passes it with each model to the holder. The holder binds the row and wires the click.
 */
package ir.eldeza.atma.main.shops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowTopsShopItemBinding
import ir.eldeza.atma.main.manage_shop.ManageShopFragment
import ir.eldeza.atma.utils.LinearLayoutManagerWithSmoothScroller
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.loadImage

class MyShopsAdapter(
    private val data: List<MyShopModel>,
    private val fragmentManager: FragmentManager,
) : RecyclerView.Adapter<MyShopsAdapter.ViewHolder>() {

    /**
     * Read once when the adapter is built, so this adapter never sees a later change to the stored
     * id.
     */
    private val currentUserId = PreferencesManager.userId

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val context = recyclerView.context
        // Replaces any layout manager already set on the view, whether from its layout file or
        // from the caller.
        recyclerView.layoutManager = LinearLayoutManagerWithSmoothScroller(
            context = context,
            orientation = LinearLayoutManager.HORIZONTAL,
            false
        )
        // PagerSnapHelper throws on attach if the view already has an fling listener, so any
        // earlier one is cleared first.
        recyclerView.onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding =
            RowTopsShopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding = viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], fragmentManager, currentUserId)
    }

    override fun getItemCount(): Int {
        return data.size
    }


    class ViewHolder : RecyclerView.ViewHolder {

        var viewBinding: RowTopsShopItemBinding

        constructor(viewBinding: RowTopsShopItemBinding) : super(viewBinding.root) {
            this.viewBinding = viewBinding
        }

        /**
         * Lets a holder be built from an already inflated row view.
         */
        constructor(view: View) : this(RowTopsShopItemBinding.bind(view))

        fun bind(model: MyShopModel, fragmentManager: FragmentManager, currentUserId: Int) {
            // With no banner, the drawable resource itself is loaded. The same drawable also
            // serves as the placeholder and the error image.
            viewBinding.imgPicture.loadImage(
                image = model.banner ?: R.drawable.img_loading_icon_shop,
                scaleType = ImageView.ScaleType.CENTER_INSIDE,
                placeHolderImage = R.drawable.img_loading_icon_shop,
                onErrorImage = R.drawable.img_loading_icon_shop
            )
            viewBinding.tvName.text = model.name
            // Opens management for this shop with the user's role in it, passing the current user
            // id and addToBackTrace = true.
            viewBinding.root.setOnClickListener {
                Navigation.showFragment(
                    fragmentManager,
                    ManageShopFragment.newInstance(currentUserId, model.id, model.pivot.role),
                    addToBackTrace = true
                )
            }
        }
    }
}
