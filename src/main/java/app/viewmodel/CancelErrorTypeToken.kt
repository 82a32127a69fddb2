/*
 * Supplies Gson with the ErrorResponseModel type for parsing cancellation error bodies.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class CancelErrorTypeToken: TypeToken<ErrorResponseModel>() {
}
