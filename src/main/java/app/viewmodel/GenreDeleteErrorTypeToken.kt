/*
 * Gives Gson the ErrorResponseModel type for parsing genre-delete error bodies.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class GenreDeleteErrorTypeToken() : TypeToken<ErrorResponseModel>() {
}
