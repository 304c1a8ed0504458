/*
 * Shows sub-users as rows with id, name, phone and image, built on AsyncListAdapter with a
 * DiffUtil item callback. The callback matches rows by user id and redraws a row only when its
 * name, phone or image changed. Each bind takes the item at its position and fills a
 * RowSubuserBinding through the ViewHolder.
 */
package ir.eldeza.atma.main.refer_users

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.RowSubuserBinding
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter

class SubusersAdapter(
    private val fragmentManager: FragmentManager
) : AsyncListAdapter<UserModel, SubusersAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Read once when the adapter is built, turned into a String and passed to every bind.
     */
    private val currentUserId = PreferencesManager.userId.toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowSubuserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position), fragmentManager, currentUserId)

    private class DiffCallback : DiffUtil.ItemCallback<UserModel>() {
        // Same id means same row even when other fields differ, so DiffUtil updates or moves it
        // instead of removing and inserting it.
        override fun areItemsTheSame(oldItem: UserModel, newItem: UserModel): Boolean =
            oldItem.id == newItem.id

        // The shown fields are compared: name, phone and image.
        override fun areContentsTheSame(oldItem: UserModel, newItem: UserModel): Boolean =
            oldItem.fullName.equals(newItem.fullName) && oldItem.phone == newItem.phone && oldItem.image == newItem.image
    }

    class ViewHolder(var viewBinding: RowSubuserBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Binds an already inflated row view instead of inflating a new one.
         */
        constructor(view: View) : this(RowSubuserBinding.bind(view))

        private val context: Context
            get() = viewBinding.root.context

        fun bind(
            model: UserModel,
            fragmentManager: FragmentManager,
            currentUserId: String
        ) = with(viewBinding) {
            // The id is passed as the format argument of the text_id_sting string resource.
            tvId.text = context.getString(R.string.text_id_sting, model.id)
            tvName.text = model.fullName
            tvMobile.text = model.phoneSafe
            imgImage.loadImage(model.image)
        }
    }
}
