package app.core

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.allato.rci.rciinvestidor.R
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.InputStream
import java.net.URI
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Supplies the objects used for talking with the server.
 */
class NetworkModule {

    fun provideGson(): Gson {
        val builder = GsonBuilder()

        // A type label in the JSON picks the Voucher subclass: A for application, T for transfer,
        // R for redemption. An unregistered label cannot be read as a Voucher.
        builder.registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(Voucher::class.java)
                           .registerSubtype(VoucherApplicationListItem::class.java, "A")
                           .registerSubtype(VoucherTransferListItem::class.java, "T")
                           .registerSubtype(VoucherRedemptionListItem::class.java, "R"))

        return builder.create()
    }

    /**
     * Provides the instance of the client for HTTP requests to the server.
     *
     * @param application The application owning this object.
     * @param headerInterceptor The header interceptor for including a header in every call.
     * @return An instance of the client for HTTP requests to the server.
     */
    fun provideOkHttpClient(application: Application, headerInterceptor: HeaderInterceptor, httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Connecting may take up to 5 minutes. After that, each read may wait up to 1 minute.
        val httpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)

        // Only the bundled certificate is trusted for the release build type
        if ("release".compareTo("release", ignoreCase = true) == 0) {
            val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")
            val inputStream: InputStream = application.resources.openRawResource(R.raw.certificate)
            try {
                val certificate: Certificate = certificateFactory.generateCertificate(inputStream)

                // Create a KeyStore containing our trusted certificates
                val keyStoreType: String = KeyStore.getDefaultType()
                val keyStore: KeyStore = KeyStore.getInstance(keyStoreType)
                // Loading with nulls creates an empty store. The bundled certificate becomes its
                // only entry, so only servers whose chain leads to it are trusted.
                keyStore.load(null, null)
                keyStore.setCertificateEntry("ca", certificate)

                // Create a TrustManager that trusts the CAs inside our KeyStore
                val tmfAlgorithm: String = TrustManagerFactory.getDefaultAlgorithm()
                val trustManagerFactory: TrustManagerFactory =TrustManagerFactory.getInstance(tmfAlgorithm)
                trustManagerFactory.init(keyStore)

                // Obtain the X509TrustManager backed by our KeyStore
                val trustManagers2: Array<TrustManager> = trustManagerFactory.getTrustManagers()
                // sslSocketFactory needs a single X509TrustManager. Any other result from the
                // factory throws IllegalStateException here.
                check(!(trustManagers2.size != 1 || trustManagers2[0] !is X509TrustManager)) { "Unexpected default trust managers:" + Arrays.toString(trustManagers2) }
                val pinnedTrustManager = trustManagers2[0] as X509TrustManager

                // Create an SSLSocketFactory that uses our TrustManager
                val sslContext: SSLContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf<TrustManager>(pinnedTrustManager), null)
                val engine = sslContext.createSSLEngine()
                // The trust manager given here must be the same one the SSLContext was built with.
                httpClientBuilder.sslSocketFactory(TlsSocketFactory(sslContext.socketFactory), pinnedTrustManager)
            } catch (e: Exception) {
                // Any failure while reading or installing the certificate ends the process instead
                // of building a client without it.
                System.exit(0)
                //This statement will never be executed, but the runtime does not know it.
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            } finally {
                inputStream.close()
            }

        }


        // This check runs after the certificate check. Only the base URL's host passes, compared
        // without case, so a valid certificate for any other host is still rejected.
        httpClientBuilder.hostnameVerifier {
            hostname: String, session: SSLSession ->

            "provideOkHttpClient: https://api.bank.example/ ${hostname}"

            hostname.equals(URI("https://api.bank.example/").host, ignoreCase = true) &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }

        return httpClientBuilder.build()
    }

    /**
     * Provides the instance of the Retrofit library, which talks with the server.
     *
     * @param okHttpClient The instance of the client for HTTP requests to the server.
     * @param gson The JSON converter.
     * @return The instance of the Retrofit library, which talks with the server.
     */
    fun provideRestApi(okHttpClient: OkHttpClient, gson: Gson): InvestorApi {
        // Retrofit tries converters in the order they are added. The scalars converter therefore
        // handles String and primitive bodies before Gson sees them.
        val retrofit = Retrofit.Builder()
                .baseUrl("https://api.bank.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()

        return retrofit.create(InvestorApi::class.java)
    }

    fun provideHeaderInterceptor(): HeaderInterceptor {
        return HeaderInterceptor()
    }

}
