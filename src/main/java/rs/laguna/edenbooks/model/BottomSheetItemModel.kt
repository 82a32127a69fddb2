/*
 * One bottom-sheet entry: a numeric id with its title text.
 */
package rs.laguna.edenbooks.model

class BottomSheetItemModel(
    val id: Int,
    val title: String
)
