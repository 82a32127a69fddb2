/*
 * Gson type token for reading social-login error bodies as ErrorResponseModel.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class SocialLoginErrorType : TypeToken<ErrorResponseModel>()
