package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

// Type token used to parse the error body
class PrivacyErrorType : TypeToken<ErrorResponseModel?>() {
}
