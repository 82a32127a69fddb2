/*
 * Supplies the Gson TypeToken used to parse rating error bodies into ErrorResponseModel.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class BookRateErrorType: TypeToken<ErrorResponseModel>()
