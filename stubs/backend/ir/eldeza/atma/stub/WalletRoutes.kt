// Part of the stub backend (see StubBackend.kt): the wallet, charging and its payment page.
package ir.eldeza.atma.stub

fun StubBackend.walletRoutes() {
}
