// Part of the stub backend (see StubBackend.kt): managing a shop.
package ir.eldeza.atma.stub

fun StubBackend.manageShopRoutes() {
}
