/*
 * Gives Gson the ErrorResponseModel type for bookstore error bodies.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class BookstoreErrorType : TypeToken<ErrorResponseModel>() {
}
