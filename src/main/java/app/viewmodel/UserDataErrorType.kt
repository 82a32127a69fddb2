/*
 * Gives Gson the ErrorResponseModel Type for parsing user-data error bodies.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class UserDataErrorType : TypeToken<ErrorResponseModel>()
