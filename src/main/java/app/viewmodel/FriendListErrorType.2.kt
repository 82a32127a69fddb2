package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

/**
 * A TypeToken subclass that carries the ErrorResponseModel type for Gson deserialization.
 */
class FriendListErrorType : TypeToken<ErrorResponseModel>()
