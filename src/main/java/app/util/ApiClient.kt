/*
 * Builds one Retrofit instance per subclass and hands out service proxies from it, backed by an
 * OkHttp client that trusts only a keystore shipped as a raw resource. Each subclass is itself an
 * OkHttp Interceptor, registered as a network interceptor in the constructor, so its intercept
 * runs on every request made through services it creates. All setup runs in the constructor, so a
 * bad keystore makes construction throw.
 */
package app.util

import com.kakao.parking.staff.R
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import security.KeystoreConfig
import ui.BaseApplication
import ui.FeatureFlags

abstract class ApiClient : Interceptor {

    private val retrofit: Retrofit

    init {
        val gsonBuilder = GsonFactory.createGsonBuilder()
        // OkHttp retries failed connections; this instance is added before the debug logger, so it
        // sits outside the logger, and the logger sees each request as this interceptor left it.
        val okHttpClientBuilder =  OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(this)
        val context = BaseApplication.appContextProvider.get()

        val sslContext = SSLContext.getInstance("TLS")

        // Only the trust managers are supplied; the null key managers and null random source leave
        // those choices to the provider's defaults.
        val sslSocketFactory = sslContext
            .apply { init(null,
                arrayOf<TrustManager>(createTrustManager(context)), null) }
            .socketFactory

        // OkHttp takes the matching X509TrustManager alongside the socket factory, so both must
        // come from the same keystore.
        okHttpClientBuilder.sslSocketFactory(
            sslSocketFactory,
            createTrustManager(BaseApplication.appContextProvider.get())
        )

        // A connect slower than 5 s, or a read that waits more than 10 s, fails the call.
        okHttpClientBuilder
            .connectTimeout(5000L, TimeUnit.MILLISECONDS)
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
        if (FeatureFlags.isDebug()) {
            val logger = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            okHttpClientBuilder.addNetworkInterceptor(logger)
        }

        val okHttpClient = okHttpClientBuilder.build()

        // The system property staff.api.baseUrl (e.g. https://localhost:8443/) points runs and tests
        // at the stand-in server of stubs/server; without it the given URL stays.
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("staff.api.baseUrl", "https://api.example"))
            .addConverterFactory(JwtConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    // Trusts only the certificates of the keystore bundled as a raw resource
    private fun createTrustManager(context: BaseApplication): X509TrustManager {
        // The factory must yield exactly one trust manager, and it must be an X509TrustManager;
        // anything else throws IllegalStateException, which escapes init and fails ApiClient
        // construction.
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        val keyStoreStream = context.resources.openRawResource(R.raw.kakao_c)
        val keyStore = KeyStore.getInstance(KeystoreConfig.keystoreType()).apply { load(keyStoreStream, KeystoreConfig.keystorePassword().toCharArray()
        ) }
        keyStoreStream.close()
        trustManagerFactory.init(keyStore)
        val trustManagers = trustManagerFactory.trustManagers
        if (trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            return trustManagers[0] as X509TrustManager
        } else {
            throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
        }
    }

    /**
     * Every proxy returned here shares this client, its interceptors, the converter order and the
     * RxJava call adapter.
     */
    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }
}
