/*
 * Shows the score history, newest first, with the total of all scores in the toolbar title. A user
 * id is required: newInstance rejects USER_NO_ID before creating the fragment, and onCreate
 * repeats the check on the restored argument. Once the view exists, a single scores request runs;
 * its handler sums the scores, writes the title and installs a ScoresAdapter. The binding exists
 * only between onCreateView and onDestroyView, so the late handler reaches it through the nullable
 * field.
 */
package ir.eldeza.atma.main.scores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentScoresBinding
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.ScoreResponseModel
import ir.eldeza.atma.utils.retrofit.services.UserRetrofitService
import ir.eldeza.atma.utils.showLoading

private const val ARG_USER_ID = "user_id"

class ScoresFragment : TaggedFragment() {

    private var userId = UserModel.USER_NO_ID

    private var _binding: FragmentScoresBinding? = null
    private val binding get() = _binding!!


    companion object {
        @JvmStatic
        fun newInstance(userId: Int): ScoresFragment {
            // Failing here reports a bad id at the call site, not later when the fragment is
            // created.
            return if (userId == UserModel.USER_NO_ID) {
                throw IllegalStateException("Can't use this fragment like this!")
            } else {
                ScoresFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_USER_ID, userId)
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The default makes a missing key come back as USER_NO_ID, so the check throws. A null
            // arguments bundle skips this block and leaves userId at its initial value.
            userId = getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            if (userId == UserModel.USER_NO_ID)
                throw IllegalStateException("Can't use this fragment like this!")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentScoresBinding.inflate(inflater, container, false)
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
        binding.apply {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            getScores()
        }
    }


    private fun getScores() {
        sweetAlert?.showLoading()
        UserRetrofitService.getUserScores(
            object : FragmentRequestListener<ScoreResponseModel>(this) {
                override fun onResponse(body: ScoreResponseModel) {
                    sweetAlert?.dismiss()
                    // The view may already be gone when the response arrives
                    _binding?.apply {
                        // Any exception while reading entity, or a value that is not a List, gives
                        // an empty list; the cast does not check element types.
                        val data = (runCatching { body.entity }.getOrNull() as? List<ScoreModel>)
                            ?.sortedByDescending { it.createdAt }
                            ?: listOf()
                        // An empty list sums to 0, and scores of 50, -20 and 10 show 40 in the
                        // title.
                        val totalScores = data.sumOf { it.score }
                        tvMainToolbarTitle.text =
                            getString(R.string.fragment_scores__title__with_number, totalScores)
                        rvScores.adapter =
                            ScoresAdapter(data, requireActivity().supportFragmentManager)
                    }
                }
            }
        )
    }

}
