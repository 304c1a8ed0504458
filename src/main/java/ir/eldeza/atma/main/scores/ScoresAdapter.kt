/*
 * Binds a fixed list of ScoreModel items to a RecyclerView, with one RowScoreBinding row per
 * score. Resources are captured when the adapter is attached to its RecyclerView. They are passed
 * into each bind together with the values the adapter holds, so a row can colour its score green
 * when positive and red otherwise.
 */
package ir.eldeza.atma.main.scores

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import ir.eldeza.atma.databinding.RowScoreBinding
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.toString

class ScoresAdapter(
    private val data: List<ScoreModel>,
    private val fragmentManager: FragmentManager,
) : RecyclerView.Adapter<ScoresAdapter.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView. RecyclerView attaches an adapter before binding any rows,
     * so onBindViewHolder finds this initialised.
     */
    private lateinit var resources: Resources
    /**
     * Read once when the adapter is created, not on each bind.
     */
    private val currentUserId = PreferencesManager.userId.toString()


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        resources = recyclerView.context.resources
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowScoreBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            itemData = data[position],
            fragmentManager = fragmentManager,
            currentUserId = currentUserId,
            resources = resources
        )
    }


    override fun getItemCount(): Int {
        return data.size
    }


    class ViewHolder(var viewBinding: RowScoreBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Builds a holder from a row view that is already inflated, binding it instead of
         * inflating a new one.
         */
        constructor(view: View) : this(
            RowScoreBinding.bind(view)
        )


        fun bind(
            itemData: ScoreModel,
            fragmentManager: FragmentManager,
            currentUserId: String,
            resources: Resources
        ) {
            viewBinding.apply {
                // Text formatting goes through the utils toString extension, and the colour comes
                // from the model's sign check.
                tvScore.text = itemData.score.toString(true)
                tvScore.setTextColor(itemData.getScoreColorStateList(resources))
                tvReason.text = itemData.description
                tvDatetime.text = itemData.getPersianDateTime()
            }
        }

    }

}
