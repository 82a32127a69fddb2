/*
 * Captures ErrorResponseModel as a reflective Type so Gson can parse author-search error bodies.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class SearchAuthorsErrorType : TypeToken<ErrorResponseModel?>()
