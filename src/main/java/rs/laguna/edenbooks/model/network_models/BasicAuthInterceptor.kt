/*
 * An OkHttp interceptor that adds an HTTP Basic Authorization header to every request it sees,
 * built once from the given user and password.
 */
package rs.laguna.edenbooks.model.network_models

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.ByteString
import java.nio.charset.StandardCharsets

class BasicAuthInterceptor(user: String?, password: String?) :
    Interceptor {
    /**
     * A null user or password becomes the text "null". The pair is encoded as ISO-8859-1 before
     * Base64.
     */
    private val credentials: String = "Basic " + ByteString.of(*"$user:$password".toByteArray(StandardCharsets.ISO_8859_1)).base64()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authenticatedRequest: Request = request.newBuilder()
            .header("Authorization", credentials)
            .build()
        return chain.proceed(authenticatedRequest)
    }
}
