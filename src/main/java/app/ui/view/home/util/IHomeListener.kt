package app.ui.view.home.util

/**
 * Implemented by HomeActivity: lists shown inside the home screen ask it to show the own profile tab.
 */
interface IHomeListener {
    fun openMyProfile()
}
