/*
 * Gives Gson the ErrorResponseModel type for parsing search error bodies.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class SearchBooksErrorType : TypeToken<ErrorResponseModel>()
