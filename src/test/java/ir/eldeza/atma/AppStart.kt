package ir.eldeza.atma

import org.junit.Test

/**
 * The README's start: the stub backend and the app's MainActivity under Robolectric, printing what
 * the first screen shows. Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * (-Datma.start.user=<id> starts with that stub user signed in). Not one of the tests.
 */
class AppStart : StubAppTest() {
    @Test
    fun start() {
        println("Stub backend (a stand-in for the app's REST backend): " + System.getProperty(ir.eldeza.atma.utils.retrofit.ApiClient.BASE_URL_PROPERTY))
        val user = System.getProperty("atma.start.user")?.toIntOrNull()
        val activity = if (user == null) startApp() else startAppSignedIn(user)
        settle(2000)
        println("== The first screen: ${currentFragment()?.javaClass?.simpleName} ==")
        texts(activity.window.decorView).forEach { println(it) }
    }
}
