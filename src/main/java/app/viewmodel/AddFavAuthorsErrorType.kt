/*
 * Gives Gson the runtime Type for ErrorResponseModel through a TypeToken subclass.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class AddFavAuthorsErrorType : TypeToken<ErrorResponseModel>()
