package rs.laguna.edenbooks.ui.view.home.util

/**
 * Implemented by screens whose book lists open the book-options dialog; the dialog asks the screen
 * to reload once an action on a book is done.
 */
interface IRefreshLayout {
    fun refreshLayout()

    fun onActionComplete() {
        refreshLayout()
    }
}
