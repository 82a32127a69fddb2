package app.util

object UrlHelper {

    /**
     * The API server. The system property "app.api.baseUrl" (ending in "/") replaces the built-in
     * address; the program's start and the tests set it.
     */
    @JvmStatic
    fun apiBaseUrl(): String = System.getProperty("app.api.baseUrl") ?: "https://app.service.example/"

    /**
     * A fixed image or file host. When "app.api.baseUrl" is set, the same server serves these too.
     */
    @JvmStatic
    fun mediaUrl(host: String): String = System.getProperty("app.api.baseUrl") ?: host

    /**
     * Returns "" for null, empty or blank input. The link is appended to the base without
     * encoding.
     */
    @JvmStatic
    fun buildBookUrl(bookContinueReadingLink: String?): String {
        var fullBookUrl = ""
        if (bookContinueReadingLink != null) {
            if (bookContinueReadingLink.isNotEmpty()) {
                if (!bookContinueReadingLink.isBlank()) {
                    fullBookUrl =
                        mediaUrl("https://app.library.example/") + bookContinueReadingLink
                }
            }
        }
        return fullBookUrl
    }

}
