/*
 * Relays an incoming intent's data and action to MainActivity when a stored user id is non-empty,
 * then always finishes without showing anything itself.
 */
package ir.eldeza.atma

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ir.eldeza.atma.utils.PreferencesManager

class IntentUrlReceivingActivity : AppCompatActivity() {
    override fun onResume() {
        super.onResume()
        if(PreferencesManager.getString(this,PreferencesManager.KEY_USER_ID).isNotEmpty()) {
            val intentInternal = Intent(this, MainActivity::class.java)
            intentInternal.data = intent.data
            intentInternal.action = intent.action
            // With this flag, a MainActivity already on top gets the data through onNewIntent.
            intentInternal.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intentInternal)
        }
        intent.data = null
        finish()
    }
}
