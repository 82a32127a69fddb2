/*
 * A page with text fields, its books and an optional category. Its companion keeps one shared
 * instance, which stays set until it is replaced.
 */
package rs.laguna.edenbooks.model.network_models

class PageModel(
    val id: Int,
    val title: String,
    val subtitle: String,
    val thumb: String,
    val body: String,
    val books: ArrayList<BookResponseModel>,
    val category: CategoryModel?
) {
    companion object {
        /**
         * The page last loaded, handed to the details screen.
         */
        @get:JvmName("currentInstance")
        @set:JvmName("replaceInstance")
        var instance: PageModel? = null

        /**
         * Does the same as assigning instance; the setter's JVM name is replaceInstance, which
         * leaves this name free.
         */
        fun setInstance(model: PageModel?) {
            instance = model
        }
    }
}
