/*
 * OkHttp interceptor that tags each outgoing request with the installed app's version name and a
 * fixed android platform header, adding both only when a version could be read.
 */
package app.network.api

import android.content.Context
import android.content.pm.PackageManager
import app.util.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

class AppVersionInterceptor : Interceptor {

    private val context: Context = AppPreferences.applicationContext
    private val appVersion: String

    init {

        // Read once per interceptor instance; a missing package or a null versionName yields an
        // empty string.
        appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // An empty version sends the request unchanged, without the platform header either.
        if (appVersion.isNotEmpty()) {
            request = request.newBuilder()
                .addHeader("App-Version", appVersion)
                .addHeader("App-Platform", "android")
                .build()
        }
        return chain.proceed(request)
    }
}
