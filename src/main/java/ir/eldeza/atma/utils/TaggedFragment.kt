/*
 * Provides a base fragment with back-press handling that is passed down through child fragments, a
 * loading dialog, a creation callback and a helper that inflates the real layout in the
 * background. The dialog is built in onCreate before the creation callback runs, so the callback
 * and createViewAsync can use it. createViewAsync returns an empty wrapper at once, shows the
 * dialog, and later attaches the inflated layout and calls the caller's listener.
 */
package ir.eldeza.atma.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.databinding.LayoutEmptyFragmentBinding

abstract class TaggedFragment : Fragment() {

    /**
     * Filled by callers; only onBackPress reads it, asking each child in list order.
     */
    val childFragments = ArrayList<TaggedFragment>()

    var sweetAlert: SweetAlertDialog? = null

    val isBackNotAllowed: Boolean
        get() = !isBackAllowed

    /**
     * Returns true when the back press is consumed. The first child that returns true wins, and
     * children check their own children the same way. Otherwise the result is true only when
     * isBackAllowed is false; with no children and isBackAllowed false the result is true.
     */
    open fun onBackPress(): Boolean {
        for (f in childFragments) if (f.onBackPress()) return true
        return isBackNotAllowed
    }

    open var isBackAllowed = true // Child classes can override it. for making back not allowed by default.

    open var title = "FragmentTitle" // Child classes can override it. for setting fragment's title.

    private var onFragmentCreateListener: OnFragmentCreate? = null

    /**
     * Replaces any earlier listener, sharing one slot with the overload below. It fires only if it
     * is set before onCreate runs.
     */
    fun setOnFragmentCreateListener(l: () -> Unit) {
        onFragmentCreateListener = OnFragmentCreate {
            l()
        }
    }

    open val fragmentTag: String
        get() = this::class.java.simpleName

    /**
     * For a class named ProfileFragment this yields "ProfileFragment_BACK_TRACE".
     */
    open val backTraceTag: String
        get() = "${fragmentTag}_BACK_TRACE"

    fun setOnFragmentCreateListener(l: OnFragmentCreate) {
        onFragmentCreateListener = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sweetAlert = SweetAlertDialog(requireContext())
        onFragmentCreateListener?.onFragmentCreate()
    }

    fun createViewAsync(
        inflater: LayoutInflater,
        container: ViewGroup?,
        mainLayoutResId: Int,
        dismissSweetAlertAfterInflateComplete: Boolean,
        onInflateFinishedListener: AsyncLayoutInflater.OnInflateFinishedListener
    ): ViewGroup {
        // This empty wrapper is returned at once as the fragment's view, and the real layout is
        // added into its root later.
        val binding = LayoutEmptyFragmentBinding.inflate(inflater, container, false)
        // Without a context nothing is inflated, but the dialog still shows and the empty root is
        // returned.
        context?.let {
            val asyncLayoutInflater = AsyncLayoutInflater(it)
            asyncLayoutInflater.inflate(
                mainLayoutResId,
                binding.root
            ) { view, resid, parent ->
                parent?.addView(view)

                // The listener and the optional dismiss run only after the view is attached and
                // the 300 passed here has elapsed.
                Utils.runWithDelay(300) {
                    if (dismissSweetAlertAfterInflateComplete)
                        sweetAlert?.dismiss()

                    onInflateFinishedListener.onInflateFinished(view, resid, parent)
                }
            }
        }


        // If dismissSweetAlertAfterInflateComplete is false, the caller must dismiss this dialog
        // itself.
        sweetAlert?.showLoading()
        return binding.root
    }

    val activityFragmentManager: FragmentManager
        get() = requireActivity().supportFragmentManager

    fun interface OnFragmentCreate {
        fun onFragmentCreate()
    }


    fun finishFragment() {
        requireActivity().onBackPressed()
    }
}
