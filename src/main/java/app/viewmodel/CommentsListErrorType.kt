/*
 * Supplies the Gson TypeToken used to parse comment-list error bodies into ErrorResponseModel.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class CommentsListErrorType: TypeToken<ErrorResponseModel>()
