/*
 * Binds one action string to a typed payload. Subclasses supply the action, the context and the
 * intent encoding. send encodes the data and broadcasts it. setup registers a lifecycle-bound
 * receiver that decodes incoming intents and passes them to the current listener.
 */
package ir.eldeza.atma.utils.broadcast

import android.content.Context
import android.content.Intent

import androidx.core.app.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

abstract class BroadcastHelperInterface<T> {
    protected abstract val action: String
    protected abstract val context: Context

    protected var listener: ((T)->Unit)? = null

    abstract fun putDataToIntent(intent: Intent, data: T)
    abstract fun getDataFromIntent(context: Context, intent: Intent): T

    fun setup(lifecycle: Lifecycle): BroadcastHelperInterface<T>{
        // The listener is read when a broadcast arrives, so listen may be called before or after
        // setup. With no listener set, decoded messages are dropped.
        BroadcastHelper.setupReceiverInLifecycle(lifecycle,action,context){ context, receivedIntent->
            val message = getDataFromIntent(context, receivedIntent)
            listener?.invoke(message)
        }
        return this
    }
    fun setup(fragment: Fragment): BroadcastHelperInterface<T>{return setup(fragment.lifecycle)}
    fun setup(activity: ComponentActivity): BroadcastHelperInterface<T>{return setup(activity.lifecycle)}

    fun send(data:T){
        val intent = getIntent()
        putDataToIntent(intent, data)
        BroadcastHelper.sendBroadcast(context, intent)
    }
    fun listen(l: ((T)->Unit)){
        listener = l
    }
    fun getIntent() = Intent(action)

}
