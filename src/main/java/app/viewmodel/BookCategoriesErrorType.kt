package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class BookCategoriesErrorType : TypeToken<ErrorResponseModel>() {
}
