// Part of the stub backend (see StubBackend.kt): the cart and orders.
package ir.eldeza.atma.stub

fun StubBackend.cartAndOrderRoutes() {
}
