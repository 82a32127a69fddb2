package app.client.core.ui.components.tabbar.reader

import com.folioreader.FolioReader
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent

/**
 * Shows the continue-reading book again on the tab bar when the reader is closed.
 */
class ReaderCloseListener(private val tabbar: TabbarComponent) : FolioReader.OnClosedListener {

    override fun onFolioReaderClosed() {
        tabbar.setContinueReadingBookData(tabbar.selectedBook)
    }
}
