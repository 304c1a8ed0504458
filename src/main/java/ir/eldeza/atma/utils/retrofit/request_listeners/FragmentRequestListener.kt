/*
 * Binds the default alert handling to a fragment and keeps the fragment visible to subclasses; a
 * null dialog fails construction.
 */
package ir.eldeza.atma.utils.retrofit.request_listeners

import ir.eldeza.atma.utils.TaggedFragment

abstract class FragmentRequestListener<T>(val fragment: TaggedFragment) :
    SweetAlertRequestListener<T>(fragment.sweetAlert!!, fragment.activityFragmentManager)
