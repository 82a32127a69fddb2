/*
 * Subclassing TypeToken keeps the ErrorResponseModel type, which BookWishlistCallback passes to
 * Gson.
 */
package app.dialogs

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class WishlistErrorToken: TypeToken<ErrorResponseModel>()
