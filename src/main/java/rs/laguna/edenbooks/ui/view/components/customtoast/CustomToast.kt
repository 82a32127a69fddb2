package rs.laguna.edenbooks.ui.view.components.customtoast

/**
 * In-app toast whose tap is reported to the screen showing it (BookDetailsActivity,
 * ProfileActivity open the inactive-subscription dialog from it).
 */
class CustomToast {
    interface ICustomToastClicked {
        fun onCustomToastClicked()
    }
}
