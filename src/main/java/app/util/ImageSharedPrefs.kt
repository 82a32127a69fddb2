package app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.ImageSharedPrefsModel

/**
 * Index of the book covers saved for offline use: a JSON list under BOOK_IMAGES in the offline
 * preferences file.
 */
class ImageSharedPrefs(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("OFFLINE_SHARED_PREF_NAME", Context.MODE_PRIVATE)

    val prefs: SharedPreferences
        get() = sharedPreferences

    val models: ArrayList<ImageSharedPrefsModel>
        get() = getBookImages()

    /** Empty when nothing has been saved yet. */
    fun getBookImages(): ArrayList<ImageSharedPrefsModel> {
        val json = sharedPreferences.getString("BOOK_IMAGES", null) ?: return arrayListOf()
        return Gson().fromJson(json, object : TypeToken<ArrayList<ImageSharedPrefsModel>>() {}.type)
    }
}
