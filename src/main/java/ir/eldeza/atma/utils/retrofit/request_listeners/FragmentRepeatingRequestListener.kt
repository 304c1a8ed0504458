/*
 * Builds a retrying alert listener from a fragment's alert dialog and activity fragment manager;
 * construction throws NullPointerException if the fragment's dialog is null.
 */
package ir.eldeza.atma.utils.retrofit.request_listeners

import ir.eldeza.atma.utils.TaggedFragment

abstract class FragmentRepeatingRequestListener<T>(
    fragment: TaggedFragment,
    repeatingLambdaOnError: () -> Unit,
    dieLambdaOnError: (() -> Unit)? = null
) : SweetAlertRepeatingRequestListener<T>(
    fragment.sweetAlert!!, repeatingLambdaOnError, dieLambdaOnError,
    fragment.activityFragmentManager
)
