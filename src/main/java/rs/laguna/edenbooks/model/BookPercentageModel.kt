/*
 * One book's reading state: fixed bookId, updatable progress and reading time.
 */
package rs.laguna.edenbooks.model

class BookPercentageModel(
    val bookId: Int,
    var progress: Int,
    var timeReading: Int
)
