/*
 * Gives Gson the ErrorResponseModel type for friend-search error bodies.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class FriendSearchErrorType : TypeToken<ErrorResponseModel>(){
}
