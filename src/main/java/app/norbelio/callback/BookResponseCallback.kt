/*
 * Declares one hook, bookLoaded, which receives a loaded BookResponseModel.
 */
package app.norbelio.callback

import rs.laguna.edenbooks.model.network_models.BookResponseModel

interface BookResponseCallback {
    fun bookLoaded(bookResponseModel: BookResponseModel)
}
