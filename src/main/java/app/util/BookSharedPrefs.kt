package app.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Ids of the books downloaded in full: a JSON list under DOWNLOADED_BOOKS in the offline
 * preferences file.
 */
object BookSharedPrefs {

    private fun prefs() = AppPreferences.appContext.getSharedPreferences("OFFLINE_SHARED_PREF_NAME", Context.MODE_PRIVATE)

    /** Empty when nothing has been saved yet. */
    fun getDownloadedBooksIdList(): MutableList<Int> {
        val json = prefs().getString("DOWNLOADED_BOOKS", null) ?: return arrayListOf()
        return Gson().fromJson(json, object : TypeToken<ArrayList<Int>>() {}.type)
    }

    fun putList(key: String, list: List<Int>) {
        prefs().edit().putString(key, Gson().toJson(list)).apply()
    }

    fun addBookIdToDownloadList(bookId: Int) {
        val list = getDownloadedBooksIdList()
        if (!list.contains(bookId)) {
            list.add(bookId)
        }
        putList("DOWNLOADED_BOOKS", list)
    }
}
