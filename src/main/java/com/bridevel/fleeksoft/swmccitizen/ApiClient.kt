/*
 * Builds a Retrofit implementation of AppApi whose TLS trust store holds just the certificate read
 * from the app asset "logger.cer". The constructor creates the OkHttpClient first and then
 * Retrofit, which uses Gson conversion and delivers asynchronous callbacks on the main thread
 * executor. The resulting service is created once and returned by apiService on every read.
 */
package com.bridevel.fleeksoft.swmccitizen

import android.content.Context
import retrofit2.Retrofit
import unnamed.AppApi
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import androidx.core.content.ContextCompat
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class ApiClient(context: Context) {

    private var api: AppApi
    // The system property "api.base.url" points the app at another server, such as the stand-in.
    private val baseUrl = System.getProperty("api.base.url", "https://backend.example:8890/")

    val apiService: AppApi
        get() = api

    init {
        // Because the callback executor is the main executor, enqueue callbacks can touch views
        // directly.
        val retrofit = Retrofit.Builder()
            .client(createHttpClient(context))
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            .build()
        // api is assigned only here, so apiService always returns this single instance.
        api = retrofit.create(AppApi::class.java)
    }

    private fun createHttpClient(context: Context): OkHttpClient {
        try {
            val cf = CertificateFactory.getInstance("X.509")
            val caInput = context.assets.open("logger.cer")
            // use closes the asset stream even when certificate parsing throws.
            val ca = caInput.use { cf.generateCertificate(it) }

            // Create a KeyStore containing our trusted CAs
            val keyStoreType = KeyStore.getDefaultType()
            val keyStore = KeyStore.getInstance(keyStoreType)
            // Loading with nulls initializes an empty store; setCertificateEntry throws on a store
            // that was never loaded.
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", ca)

            // Create a TrustManager that trusts the CAs in our KeyStore
            val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
            val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
            // The factory is built from a store holding only the bundled certificate, so server
            // chains must lead to it.
            tmf.init(keyStore)

            // Create an SSLContext that uses our TrustManager
            val trustManager = tmf.trustManagers[0] as X509TrustManager
            val sslContext = SSLContext.getInstance("TLS")
            // Passing null key managers means no client certificate is presented.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory

            // Timeouts are one minute to connect, three minutes between reads and thirty seconds
            // between writes.
            return OkHttpClient()
                .newBuilder()
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(TrustedHostnameVerifier.instance)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(AuthInterceptor.instance)
                .build()
        } catch (e: Exception) {
            // A missing asset or unreadable certificate is rethrown unchecked, so constructing
            // ApiClient itself fails.
            throw  RuntimeException(e)
        }
    }
}
