package app.client.core.ui.components.tabbar.reader

import android.os.SystemClock
import app.network.api.ApiServiceFactory
import app.util.AppPreferences
import app.util.BookProgressFileStore
import com.folioreader.model.locators.ReadLocator
import com.folioreader.util.ReadLocatorListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.model.network_models.ReadPercentageRequestModel
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent

/**
 * Saves the reader's position of the book opened from the tab bar under its file name
 * ("<bookId>_<userId>_secured") in the progress file, keeps the percent read on the tab bar's book
 * and reports it to the server with the seconds read since the book was opened or last reported.
 */
class ReadPositionListener(private val tabbar: TabbarComponent, private val bookFileName: String) : ReadLocatorListener {

    private var readingSince = SystemClock.elapsedRealtime()

    override fun saveReadLocator(readLocator: ReadLocator) {
        val now = SystemClock.elapsedRealtime()
        val secondsRead = ((now - readingSince) / 1000).toInt()
        readingSince = now
        tabbar.addEditBookProgress(bookFileName, BookProgressFileStore.loadProgressList(tabbar.context), readLocator.toJson())
        tabbar.selectedBook.readPercantage = readLocator.percentage
        ApiServiceFactory.createApiService(null)
            .reportReadPercentage(AppPreferences.getBearerAuthToken(), tabbar.selectedBook.id, ReadPercentageRequestModel(readLocator.percentage, secondsRead))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    readingSince -= secondsRead * 1000L
                }
            })
    }
}
