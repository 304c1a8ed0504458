/*
 * Hosts the app's fragments: onCreate sets up shared singletons and global values, then shows the
 * login screen or the main screen depending on the stored user id. View deep links are parsed by
 * handleIntent, both at launch and when a new intent arrives, and a wallet-charge link broadcasts
 * the amount and shows a result dialog. Back presses go to the current fragment first, and the
 * activity handles them only if the fragment does not.
 */
package ir.eldeza.atma

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import ir.eldeza.atma.auth.LoginFragment
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.ActivityMainBinding
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.utils.Constants
import ir.eldeza.atma.utils.Dialogs
import ir.eldeza.atma.utils.FileChooserManager
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PermissionManager
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.QrCodeScannerManager
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.TakePhotoManager
import ir.eldeza.atma.utils.broadcast.BroadcastHelperInterfaceImpl
import ir.eldeza.atma.utils.restoreDefaultLocalization
import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.toast

class MainActivity : AppCompatActivity() {

    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restoreDefaultLocalization()

        // These singletons are created before any fragment is shown, and PreferencesManager.init
        // has to run before PreferencesManager.userId is read below.
        ApiClient.createSingletonInstance(this)

        PermissionManager.createSingletonInstance(this)
        PreferencesManager.init(this)
        FileChooserManager.createSingletonInstance(this)
        QrCodeScannerManager.createSingletonInstance(this)
        TakePhotoManager.createSingletonInstance(this)

        Constants.APP_NAME = getString(R.string.app_name)
        Constants.MONEY_SIGN = getString(R.string.text_money_sign)
        // Navigation uses this container id, so it must be set before the first showFragment call.
        Navigation.fragmentContainerId = R.id.fragment_container_view

        setContentView(viewBinding.root)

        supportActionBar?.hide()

        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController?.isAppearanceLightNavigationBars = true
        // Deep links that start the activity are handled here; later ones arrive through
        // onNewIntent.
        handleIntent(intent)

        Navigation.showFragment(
            this,
            when (val userId = PreferencesManager.userId) {
                // USER_NO_ID means nobody is logged in, so the login screen is shown without a
                // back-stack entry.
                UserModel.USER_NO_ID -> LoginFragment.newInstance()
                else -> MainFragment.newInstance(userId)
            },
            addToBackTrace = false
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIntent(it) }
    }

    override fun onBackPressed() {
        Navigation.getCurrentFragment(this)?.let {
            // Every fragment in the container must be a TaggedFragment, or this cast throws; a
            // true result means the fragment consumed the back press.
            if ((it as TaggedFragment).onBackPress()) {
                return
            }
        }

        // With an empty back stack the activity finishes rather than leaving an empty container.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        } else
            super.onBackPressed()
    }

    private fun handleIntent(intent: Intent) {
        if (intent.action != Intent.ACTION_VIEW) return
        val data: Uri? = intent.data
        if (data != null) {
            // The host must match both the app_raw_domain string and Constants.APP_URL_HOST.
            if (data.host != null && data.host == getString(R.string.app_raw_domain) && data.host == Constants.APP_URL_HOST) {
                data.pathSegments?.let { path: List<String> ->
                    if (path.isNotEmpty()) {
                        //path[0] is the type
                        try {
                            // For example, pay/chargeWallet/5000/1 broadcasts 5000 and then shows
                            // a success dialog. Missing segments or non-numeric values throw, and
                            // the catch turns that into a toast. A first segment other than "pay"
                            // is silently ignored.
                            when (path[0]) {
                                "pay" -> {
                                    if (path[1] == "chargeWallet") {
                                        path[2].toInt().let {
                                            BroadcastHelperInterfaceImpl.WalletCharged(this).send(it)
                                        }
                                        showPaymentResultToUser(path[3].toInt(), path[1])
                                    } else
                                        throw IllegalArgumentException("Unknown type.")
                                }
                            }
                        } catch (e: Exception) {
                            toast(R.string.text_cant_get_data)
                        }
                    }
                }
            }
        }
    }

    private fun showPaymentResultToUser(status: Int, operationType: String) {
        val strOperation = getString(
            when(operationType) {
                "chargeWallet" -> R.string.text_transaction__operation_type__charge_wallet
                else -> R.string.text_transaction__operation_type__unknown
            }
        )
        val strTransactionResult = getString(
            when(status) {
                // Only status 1 counts as success; any other value reads as aborted, and the
                // operation name is formatted into the message.
                1 -> R.string.text_transaction__successful
                else -> R.string.text_transaction__aborted
            },
            strOperation
        )
        // The same status-equals-1 test decides between the success dialog and the error dialog.
        if (status == 1){
            Dialogs.showSuccess(this@MainActivity, strTransactionResult)
        } else {
            Dialogs.showError(this@MainActivity, strTransactionResult)
        }
    }
}
