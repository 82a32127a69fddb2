/*
 * OkHttp interceptor that adds an Accept-Language header to each request from a stored language
 * preference, falling back to sr.
 */
package app.network.api

import android.content.Context
import app.util.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

class LanguageInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The preference is read on every request, so a language change applies to the next call
        // without rebuilding the client.
        val newRequest = request.newBuilder().addHeader("Accept-Language", AppPreferences.applicationContext
            .getSharedPreferences("DELFI_SHP", Context.MODE_PRIVATE)
            .getString("LANGUAGE", "sr") ?: "sr").build()
        return chain.proceed(newRequest)
    }
}
