package app.client.core.ui.components.tabbar.reader

import app.util.BookProgressFileStore
import com.folioreader.model.locators.ReadLocator
import com.folioreader.util.ReadLocatorListener
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent

/**
 * Saves the reader's position of the book opened from the tab bar under its file name
 * ("<bookId>_<userId>_secured") in the progress file.
 */
class ReadPositionListener(private val tabbar: TabbarComponent, private val bookFileName: String) : ReadLocatorListener {

    override fun saveReadLocator(readLocator: ReadLocator) {
        tabbar.addEditBookProgress(bookFileName, BookProgressFileStore.loadProgressList(tabbar.context), readLocator.toJson())
    }
}
