/*
 * Gson type token for parsing ErrorResponseModel from failed author-search responses.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class FavoriteAuthorsErrorType : TypeToken<ErrorResponseModel>()
