/*
 * Keeps per-book reading percentage and total reading time as a JSON array in the
 * "OFFLINE_SHARED_PREF_NAME" preferences. updateProgress loads the list with getPercentageList,
 * changes or appends one entry, then writes the whole array back. appContext must be set before
 * either method runs.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.BookPercentageModel

object ReadPercentageStore {

    // Declaring a static variable; set by the Application class
    lateinit var applicationContext: Context

    var appContext: Context
        get() = applicationContext
        set(value) { applicationContext = value }

    /**
     * Progress is replaced but time accumulates. For example, an entry with progress 40 and
     * timeReading 120 becomes 55 and 150 after updateProgress(id, 55, 30). An unknown bookId is
     * appended with the values as given.
     */
    fun updateProgress(bookId:Int, readPercentage:Int, readingTime:Int) {
        val loadedPercentageList = getPercentageList()
        val isBookPresentIndex = loadedPercentageList.indexOfFirst { it.bookId == bookId }
        if (isBookPresentIndex == -1) {
            loadedPercentageList.add(
                BookPercentageModel(
                    bookId = bookId,
                    progress = readPercentage,
                    timeReading = readingTime
                )
            )
        } else {
            loadedPercentageList[isBookPresentIndex].progress = readPercentage
            loadedPercentageList[isBookPresentIndex].timeReading += readingTime
        }
        val newBooksModel = Gson().toJson(loadedPercentageList)
        getPrefs().edit {
            putString("READ_PERCENTAGE_BOOKS", newBooksModel)
        }
    }

    fun getPrefs(): SharedPreferences {
        return appContext.getSharedPreferences(
            "OFFLINE_SHARED_PREF_NAME",
            Context.MODE_PRIVATE
        )
    }

    fun getPercentageList(): ArrayList<BookPercentageModel> {
        var loadedPercentageList = arrayListOf<BookPercentageModel>()
        // A missing key yields an empty mutable list; otherwise the stored array is parsed by Gson
        // into the returned list.
        val jsonBooksStrinList = getPrefs().getString("READ_PERCENTAGE_BOOKS", null)
        if (jsonBooksStrinList != null) {
            val typeToken: TypeToken<List<BookPercentageModel>> = object : TypeToken<List<BookPercentageModel>>() {}
            loadedPercentageList = Gson().fromJson(jsonBooksStrinList, typeToken.type)
            println(loadedPercentageList.size)
        }
        return loadedPercentageList
    }

}
