/*
 * Gives Gson the runtime type ErrorResponseModel for decoding removal error bodies.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class RemoveSuggestedFriendErrorType : TypeToken<ErrorResponseModel?>()
