package rs.laguna.edenbooks.ui.view.components.custom_drop_down.model

/**
 * One choice of a CustomDropDownPicker: the value it stands for and the text shown.
 */
class DropDownModel(val id: Int, val text: String)
