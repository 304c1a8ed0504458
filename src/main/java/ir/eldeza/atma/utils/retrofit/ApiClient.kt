package ir.eldeza.atma.utils.retrofit

import android.content.Context
import android.os.Handler
import android.os.Looper
import ir.eldeza.atma.utils.PreferencesManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the one Retrofit client of the app. Every call carries the saved token
 * (PreferencesManager.token) in its Authorization header.
 */
object ApiClient {
    /**
     * A JVM system property of this name replaces RequestUrls.BASE_URL, e.g. to reach a backend on
     * this machine.
     */
    const val BASE_URL_PROPERTY = "atma.baseUrl"

    private var requestsInterface: AppApi? = null

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: RequestUrls.BASE_URL

    fun createSingletonInstance(context: Context) {
        PreferencesManager.init(context)
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val header = getAuthorizationHeaderEntry()
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Accept", "application/json")
                        .header(header.first, header.second)
                        .build()
                )
            }
            .build()
        requestsInterface = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            // answers reach the listeners on the main thread, as Retrofit does on a device
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AppApi::class.java)
    }

    /**
     * @throws IllegalStateException if createSingletonInstance has not run yet
     */
    fun getRequestsInterface(): AppApi =
        requestsInterface ?: throw IllegalStateException("Create the instance with createSingletonInstance() first.")

    fun getAuthorizationHeaderEntry(context: Context): Pair<String, String> {
        PreferencesManager.init(context)
        return getAuthorizationHeaderEntry()
    }

    private fun getAuthorizationHeaderEntry(): Pair<String, String> =
        "Authorization" to "Bearer ${PreferencesManager.token}"
}
