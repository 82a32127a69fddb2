/*
 * Carries a book to download and a downloadOnly flag; @JvmOverloads lets Java callers omit the
 * flag, which leaves it false.
 */
package rs.laguna.edenbooks.model.event_models

import rs.laguna.edenbooks.model.network_models.BookResponseModel

class DownloadBookEvent @JvmOverloads constructor(bookToDownload: BookResponseModel, downloadOnly: Boolean = false) {
    var bookToDownload: BookResponseModel = bookToDownload
    var downloadOnly: Boolean = downloadOnly
}
