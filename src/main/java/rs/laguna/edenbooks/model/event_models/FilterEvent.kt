/*
 * Filter choice: sort type and index plus selected category and publisher ids.
 */
package rs.laguna.edenbooks.model.event_models

class FilterEvent(
    val sortType: String,
    val selectedCategoryIds: ArrayList<Int>,
    val selectedSortIndex: Int,
    val selectedPublisherIds: ArrayList<Int>
)
