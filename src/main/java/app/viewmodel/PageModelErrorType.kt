/*
 * Gives Gson the runtime type ErrorResponseModel for decoding page error bodies.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class PageModelErrorType : TypeToken<ErrorResponseModel?>()
