package app.util

object UrlHelper {

    /**
     * Returns "" for null, empty or blank input. The link is appended to the base without
     * encoding.
     */
    fun buildBookUrl(bookContinueReadingLink: String?): String {
        var fullBookUrl = ""
        if (bookContinueReadingLink != null) {
            if (bookContinueReadingLink.isNotEmpty()) {
                if (!bookContinueReadingLink.isBlank()) {
                    fullBookUrl =
                        "https://app.library.example/$bookContinueReadingLink"
                }
            }
        }
        return fullBookUrl
    }

}
