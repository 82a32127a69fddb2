package app.network.api

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import app.util.UrlHelper
import rs.laguna.edenbooks.model.network_models.BasicAuthInterceptor

object ApiServiceFactory {

    @JvmStatic
    @JvmOverloads
    fun createApiService(interceptor: BasicAuthInterceptor?, withLang: Boolean = true
    ): ApiService {
        //Interceptor Loggers (configured but not added to the client)
        val logger = HttpLoggingInterceptor.Logger.DEFAULT
        val loggingLevel = HttpLoggingInterceptor.Level.BODY
        val loggingInterceptor = HttpLoggingInterceptor(logger)
        loggingInterceptor.level = loggingLevel

        val okHttpClientBuilder = OkHttpClient.Builder()

        // OkHttp runs application interceptors in the order they are added: auth first, then app
        // version, then language. Only the connect timeout is raised to 60 s. Read and write keep
        // OkHttp's 10 s defaults.
        if (interceptor != null) {
            okHttpClientBuilder.addInterceptor(interceptor)
        }

        //Timeout
        okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)

        //AppVersion
        okHttpClientBuilder.addInterceptor(AppVersionInterceptor())

        if (withLang) {
            //Language
            okHttpClientBuilder.addInterceptor(LanguageInterceptor())
        }

        val okHttpClient = okHttpClientBuilder.build()

        // The base URL ends in "/", which Retrofit requires. The endpoints' relative paths append
        // to it. The system property "app.api.baseUrl" points the app at another server.
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(UrlHelper.apiBaseUrl())
            .callFactory(okHttpClient)
            // Callbacks on the main thread, as Retrofit does on a device (its platform check
            // doesn't know the Robolectric host)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(Gson()))

        val retrofit = retrofitBuilder.build()
        return retrofit.create(ApiService::class.java)
    }
}
