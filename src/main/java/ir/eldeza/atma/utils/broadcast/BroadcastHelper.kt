/*
 * Wraps LocalBroadcastManager so that in-process broadcasts are sent and received by action
 * string, with receivers tied to a lifecycle. Each setupReceiverIn* method picks a Lifecycle and a
 * Context and passes them to setupReceiverInLifecycle. That method wraps the callback with
 * createReceiver and adds an observer that registers the receiver on create and unregisters it on
 * destroy. sendBroadcast reaches only receivers registered for the same action on this manager.
 */
package ir.eldeza.atma.utils.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object BroadcastHelper {
        // 1) Create a receiver
        // 2) add Receiver as a lifecycleObserver
        // so receiver will automatically register itself at onCreate & unregister itself at onDestroy

        fun createReceiver(
            onReceived: (Context, Intent) -> Unit
        ): BroadcastReceiver{
            // The receiver only forwards to the lambda. Each call makes a distinct instance, which
            // must be unregistered through that same reference.
            return object: BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onReceived(context, intent)
                }
            }
        }

        fun registerReceiver(context: Context, receiver: BroadcastReceiver, action: String){
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(action))
        }
        fun unregisterReceiver(context: Context, receiver: BroadcastReceiver){
            // This removes every filter registered for this receiver, so one call undoes all
            // earlier registrations of it.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        }
        fun sendBroadcast(context: Context, intent: Intent){
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        fun setupReceiverInLifecycle(
            lifecycle: Lifecycle,
            actionOfBroadcast: String,
            context: Context,
            onReceived: (Context, Intent) -> Unit,
        ){
            val receiver = createReceiver(onReceived)
            // If the lifecycle is already past CREATED when this observer is added, the registry
            // still delivers onCreate, so the receiver is registered at once.
            lifecycle.addObserver(object : DefaultLifecycleObserver{
                override fun onCreate(owner: LifecycleOwner) {
                    registerReceiver(context, receiver, actionOfBroadcast)
                    Log.d("LIFECYCLE", "onCreate")
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    unregisterReceiver(context, receiver)
                    // Once unregistered and detached, the destroyed lifecycle keeps no reference
                    // to this observer, the receiver or the captured context.
                    lifecycle.removeObserver(this)
                    Log.d("LIFECYCLE", "onDestroy")
                }
            })
        }

        fun setupReceiverInFragment(
            fragment: Fragment,
            actionOfBroadcast: String,
            onReceived: (Context, Intent) -> Unit
        ){
            val lifecycle = fragment.lifecycle
            // requireContext throws if the fragment is not attached, so this must run after
            // attachment.
            val context = fragment.requireContext()
            setupReceiverInLifecycle(lifecycle, actionOfBroadcast, context, onReceived)
        }

        fun setupReceiverInFragmentView(
            fragment: Fragment,
            actionOfBroadcast: String,
            onReceived: (Context, Intent) -> Unit
        ){
            // The view lifecycle ends at onDestroyView, so the receiver stops along with the view.
            // viewLifecycleOwner throws if the fragment currently has no view.
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            val context = fragment.requireContext()
            setupReceiverInLifecycle(lifecycle, actionOfBroadcast, context, onReceived)
        }

        fun setupReceiverInActivity(
            activity: AppCompatActivity,
            actionOfBroadcast: String,
            onReceived: (Context, Intent) -> Unit
        ){
            val lifecycle = activity.lifecycle
            setupReceiverInLifecycle(lifecycle, actionOfBroadcast, activity, onReceived)
        }



        /**
         * Returns its argument unchanged, which lets callers chain calls such as
         * with(channel).setup(owner).
         */
        fun <T> with(i: BroadcastHelperInterface<T>): BroadcastHelperInterface<T> {
            return i
        }
}
