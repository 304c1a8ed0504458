/*
 * Shows a fixed list of purchase transactions, each row with a cart icon, formatted price,
 * description and date. The list comes in through the constructor and is never replaced, so the
 * item count is simply its size. Resources are taken from the RecyclerView when the adapter is
 * attached and passed to each bind along with the fragment manager and current user id.
 */
package ir.eldeza.atma.main.refer_users

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.setPadding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowTransactionBinding
import ir.eldeza.atma.main.wallet.TransactionModel
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.dpToPx
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.getColorFromAttr
import ir.eldeza.atma.utils.loadImage

class UserPurchasesAdapter(
    private val data: List<TransactionModel>,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<UserPurchasesAdapter.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView; reading it earlier throws, but RecyclerView attaches the
     * adapter before it creates or binds any row.
     */
    private lateinit var resources: Resources

    /**
     * Read once when the adapter is built and passed to every bind as a String.
     */
    private val currentUserId = PreferencesManager.userId.toString()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        resources = recyclerView.context.resources
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(data[position], fragmentManager, currentUserId, resources)

    override fun getItemCount(): Int =
        data.size

    class ViewHolder(var viewBinding: RowTransactionBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Runs once per holder rather than per bind, so the tint and padding set here stay on the
         * row through recycling.
         */
        init {
            viewBinding.run {
                // The tint comes from colorControlNormal in the row's theme.
                val colorControlNormal = viewBinding.root.context.getColorFromAttr(
                    android.R.attr.colorControlNormal
                )
                imgImage.imageTintList = ColorStateList.valueOf(colorControlNormal)
                // Padding of 8 dp on every side, turned into pixels by dpToPx.
                imgImage.setPadding(8.dpToPx)
            }
        }

        constructor(view: View) : this(RowTransactionBinding.bind(view))

        fun bind(
            model: TransactionModel,
            fragmentManager: FragmentManager,
            currentUserId: String,
            resources: Resources
        ) = with(viewBinding) {

            // Every row gets the same cart drawable, colored by the tint set in init.
            imgImage.loadImage(R.drawable.ic_baseline_shopping_cart_24)

            tvTitle.text = model.price.formatAsPrice()

            // A null description becomes an empty string, so a recycled row does not keep the
            // previous row's text.
            tvDescription.text = model.description ?: ""

            tvDateTime.text = model.persianDateTime

            root.setOnClickListener {

            }
        }
    }
}
