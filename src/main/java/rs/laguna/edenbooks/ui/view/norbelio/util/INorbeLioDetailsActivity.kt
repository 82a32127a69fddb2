package rs.laguna.edenbooks.ui.view.norbelio.util

import rs.laguna.edenbooks.model.network_models.BookResponseModel

interface INorbeLioDetailsActivity {
    fun gotoBookDetailScreen(model: BookResponseModel)

    /** Text size step chosen by a pinch; 0 is the normal size. */
    fun iRefreshTextSize(scaledFactor: Int)
}
