// Part of the stub backend (see StubBackend.kt): referred users, plans, scores, support messages and initial credit.
package ir.eldeza.atma.stub

fun StubBackend.referralRoutes() {
}
