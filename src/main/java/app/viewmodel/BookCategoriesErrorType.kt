package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

/**
 * Gives Gson the ErrorResponseModel type for parsing category error bodies.
 */
class BookCategoriesErrorType : TypeToken<ErrorResponseModel>() {
}
