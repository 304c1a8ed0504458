/*
 * Adds upload progress callbacks to fragment-bound alert handling; subclasses still implement
 * onResponse, onStart and onProgress.
 */
package ir.eldeza.atma.utils.retrofit.request_listeners

import ir.eldeza.atma.utils.TaggedFragment

abstract class FragmentProgressRequestListener<T>(fragment: TaggedFragment) :
    FragmentRequestListener<T>(fragment), ProgressRequestListener<T>
