/*
 * Captures ErrorResponseModel as a Type for Gson to parse error bodies.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class CreateChatErrorType : TypeToken<ErrorResponseModel>()
