package rs.laguna.edenbooks.ui.view.profile

import app.util.BookProgressFileStore
import com.folioreader.model.locators.ReadLocator
import com.folioreader.util.ReadLocatorListener

/** Saves the reader's position of a book opened from the profile under its file key. */
class BookDownloadListener(private val activity: ProfileActivity, private val bookID: String) : ReadLocatorListener {
    override fun saveReadLocator(readLocator: ReadLocator) {
        ProfileActivity.addEditBookProgress(activity, bookID, BookProgressFileStore.loadProgressList(activity), readLocator.toJson())
    }
}
