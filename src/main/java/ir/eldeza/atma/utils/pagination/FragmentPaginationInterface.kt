/*
 * Supplies default error handling for paged loads shown in a fragment, leaving the data callbacks
 * to subclasses. Server errors show the reply's message, or a fallback string when it is null.
 * Network errors show a connectivity title. An unauthenticated reply shows its message and calls
 * the shared unauthenticated handler once the user confirms.
 */
package ir.eldeza.atma.utils.pagination

import ir.eldeza.atma.R
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity

abstract class FragmentPaginationInterface<RB>(val fragment: TaggedFragment) :
    PaginationInterface<RB> {
    override fun onServerError(response: DefaultServerResponseModelWithoutEntity, pageNumber: Int) {
        // Nothing is shown when the fragment's sweetAlert is null.
        fragment.sweetAlert?.showError(
            response.message ?: fragment.getString(R.string.text_cant_get_data)
        )
    }

    override fun onNetworkError(error: Throwable, pageNumber: Int) {
        fragment.sweetAlert?.showError(
            title = fragment.getString(R.string.text_something_wrong_check_internet),
        )
    }

    override fun onUnauthenticated(response: DefaultServerResponseModelWithoutEntity, pageNumber: Int) {
        fragment.sweetAlert?.showError(response.message,
            confirmClickListener = {
                Utils.handleUnauthenticatedUser(fragment.requireContext(), fragment.activityFragmentManager)
            })
    }
}
