// Part of the stub backend (see StubBackend.kt): the user's profile and picture.
package ir.eldeza.atma.stub

fun StubBackend.profileRoutes() {
}
