/*
 * Declares one hook, pageLoaded, which receives a loaded PagesModel.
 */
package app.norbelio.callback

import rs.laguna.edenbooks.model.network_models.PagesModel

interface PagesResponseCallback {
    fun pageLoaded(pagesModel: PagesModel)
}
