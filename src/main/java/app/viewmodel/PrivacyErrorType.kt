/*
 * Gson type token for reading privacy error bodies as ErrorResponseModel.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class PrivacyErrorType : TypeToken<ErrorResponseModel>()
