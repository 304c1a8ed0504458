/*
 * Defines a concrete channel that carries a wallet-charge transaction id as an Int extra under a
 * fixed action.
 */
package ir.eldeza.atma.utils.broadcast

import android.content.Context
import android.content.Intent
import ir.eldeza.atma.utils.Constants

object BroadcastHelperInterfaceImpl {

    class WalletCharged(context: Context): BroadcastHelperInterface<Int>(){
        override val action = "action_charge_wallet"
        private val KEY_TRANSACTION_ID = "key_transaction_id"
        override val context = context
        override fun putDataToIntent(intent: Intent, data: Int) {
            intent.putExtra(KEY_TRANSACTION_ID, data)
        }
        override fun getDataFromIntent(context: Context, intent: Intent): Int {
            // An intent without the extra decodes to Constants.NO_ID instead of failing.
            return intent.getIntExtra(KEY_TRANSACTION_ID, Constants.NO_ID)
        }
    }




}
