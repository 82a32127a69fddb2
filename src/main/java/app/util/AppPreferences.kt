/*
 * Wraps one private SharedPreferences file with typed getters and setters for the auth token, user
 * id, tab index, list and sort choices, subscription flag, search history and a per-user
 * continue-reading book stored as JSON. The preferences object is looked up again on each access
 * through appContext, so applicationContext must be assigned before any method runs. Setters go
 * through the androidx edit helper, which applies changes asynchronously by default.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.network_models.BookResponseModel

object AppPreferences {

    // Declaring a static variable; set by the Application class
    lateinit var applicationContext: Context

    /**
     * Reads and writes the same lateinit field, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    var appContext: Context
        get() = applicationContext
        set(value) { applicationContext = value }

    @JvmStatic
    val sharedPreferences: SharedPreferences
        get() = appContext.getSharedPreferences(
            "DELFI_SHP",
            Context.MODE_PRIVATE
        )


    @JvmStatic
    fun getBearerAuthToken(): String {
        // The stored token is prefixed with "Bearer " to form a value in the HTTP bearer
        // authorization scheme.
        val authToken = "Bearer ${sharedPreferences.getString("BEARER_AUTH_TOKEN", null)}"
        return authToken
    }

    @JvmStatic
    fun setAuthToken(token: String?) {
        sharedPreferences.edit {
            // Passing null removes the key, since SharedPreferences treats a null string value as
            // a removal.
            putString("BEARER_AUTH_TOKEN", token)
        }
    }

    @JvmStatic
    fun getUserId(): String? {
        return sharedPreferences.getString("USER_ID", null)
    }

    @JvmStatic
    fun setUserId(token: String?) {
        sharedPreferences.edit {
            putString("USER_ID", token)
        }
    }

    @JvmStatic
    fun getSelectedTabbarIndex(): Int {
        return sharedPreferences.getInt("SELECTED_TAB_INDEX", 0)
    }

    @JvmStatic
    fun setSelectedTabbarIndex(selectedIndex: Int) {
        sharedPreferences.edit {
            putInt("SELECTED_TAB_INDEX", selectedIndex)
        }
    }

    @JvmStatic
    fun isMyBooksListGridType(): Boolean {
        return sharedPreferences.getBoolean("MY_BOOKS_FILTER_LIST_TYPE_IS_GRID", false)
    }

    @JvmStatic
    fun getSelectedMyBooksSortOptionsPosition(): Int {
        return sharedPreferences.getInt("MY_BOOKS_FILTER_SORT_OPTION_POSITION", 0)
    }

    @JvmStatic
    fun getContinueReadingBook(userId: String): BookResponseModel {
        val gson = GsonBuilder().create()
        // The key is suffixed with userId, so each user keeps a separate book. With nothing
        // stored, "{}" parses into a model whose fields keep their defaults.
        val bookJson = sharedPreferences.getString("CONTINUE_READING_BOOK"+userId, "{}")
        val continueReadingBook = gson.fromJson<BookResponseModel>(bookJson, object : TypeToken<BookResponseModel>() {

        }.type)
        return continueReadingBook
    }

    @JvmStatic
    fun setContinueReadingBook(bookJson: String?, userId: String){
        sharedPreferences.edit{
            putString("CONTINUE_READING_BOOK"+userId, bookJson)
        }
    }

    @JvmStatic
    fun setSearchHistory(history: String?){
        sharedPreferences.edit{
            putString("SEARCH_HISTORY", history)
        }
    }

    @JvmStatic
    fun setIsUserSubscriber(isSubscriber:Boolean){
        sharedPreferences.edit{
            putBoolean("IS_USER_A_SUBSCRIBER", isSubscriber)
        }
    }

    @JvmStatic
    fun isUserSubscriber():Boolean{
        return sharedPreferences.getBoolean("IS_USER_A_SUBSCRIBER", false)
    }
}
