/*
 * Gson type token mapping notification-list error bodies onto ErrorResponseModel.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class NotificationsErrorType : TypeToken<ErrorResponseModel>()
