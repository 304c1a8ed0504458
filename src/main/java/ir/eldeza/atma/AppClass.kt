package ir.eldeza.atma

import android.app.Application
import android.webkit.WebView

class AppClass : Application() {
    override fun onCreate() {
        super.onCreate()
        // Create and immediately destroy a WebView once at startup
        WebView(this)
            .destroy()
    }
}
