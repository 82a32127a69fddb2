/*
 * Gson type token for parsing ErrorResponseModel from failed send-chat-message responses.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class SendChatMessageErrorType : TypeToken<ErrorResponseModel>()
