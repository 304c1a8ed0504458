/*
 * Runs MainActivity through its whole lifecycle up to destroy. It then checks that
 * getSingletonInstance of each of the three managers throws IllegalStateException, so none still
 * hands out an instance after the activity is gone.
 */
package ir.eldeza.atma.utils

import ir.eldeza.atma.MainActivity
import ir.eldeza.atma.StubAppTest
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Robolectric

class ActivitySingletonsTest : StubAppTest() {
    @Test
    fun closedAppIsNotKeptByTheScreenManagers() {
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        listOf({ FileChooserManager.getSingletonInstance() }, { QrCodeScannerManager.getSingletonInstance() }, { TakePhotoManager.getSingletonInstance() })
            .forEach { assertThrows(IllegalStateException::class.java) { it() } }
    }
}
