/*
 * Gives Gson the ErrorResponseModel type for add-to-cart error bodies.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class AddBookToCartErrorType: TypeToken<ErrorResponseModel>(){
}
