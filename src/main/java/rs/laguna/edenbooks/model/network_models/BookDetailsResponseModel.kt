/*
 * Holds one book's detail fields as read from a network response, plus a companion that keeps one
 * shared current instance. getInstance lazily creates an empty model.
 * getInstanceFromBookResponseModel builds a partial one from a list-level book, copying only id,
 * title, thumb, authors and review, and installs it. setInstance replaces it outright. Every
 * companion path writes the same instance field, so the last call wins.
 */
package rs.laguna.edenbooks.model.network_models

class BookDetailsResponseModel {
    var id: Int = 0
    var title: String = ""
    var thumb: String = ""
    var authors: ArrayList<AuthorResponseModel> = arrayListOf()

    var premiumUser: Boolean = false
    val readPercantage: Int = 0
    val authorBooks: ArrayList<BookResponseModel> = arrayListOf()
    val free: Boolean? = null
    /**
     * Never null: this default is set here, and getInstanceFromBookResponseModel substitutes the
     * same default when the source has none.
     */
    var userReview: UserReview = UserReview("", 0, -1, "", 0, 0, "", 0)
    var onWishlist: Boolean? = null
    val background: String = ""
    val darkBackground: String = ""
    val latestReviews: ArrayList<LatestReviewsModel> = arrayListOf()
    val similarBooks: ArrayList<BookResponseModel> = arrayListOf()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and
     * getInstanceFromBookResponseModel never assigns it.
     */
    lateinit var publisher: BookDetailsPublisherResponseModel
    val categories: ArrayList<BookCategoryResponseModel> = arrayListOf()
    val approvedReviews: ArrayList<ApprovedReviewsModel> = arrayListOf()
    val body: String = ""

    val rating: String = ""
    val price: String = ""
    val priceInCurrency: String = ""
    val description: String = ""
    val theNumberOfPagesOfThePrintEdition: Int = 0
    val dateOfFirstIssue: String = ""
    val isbn: String = ""
    val sku: Int = 0
    val basicPrice: String = ""
    val thePriceOfThePrintEdition: String = ""
    val stock: Int = 0



    companion object {
        /**
         * The renamed accessors avoid a JVM signature clash with the explicit getInstance and
         * setInstance functions below.
         */
        @get:JvmName("currentInstance")
        @set:JvmName("replaceInstance")
        var instance : BookDetailsResponseModel? = null

        fun getInstance() : BookDetailsResponseModel? {
            if (instance == null) {
                instance = BookDetailsResponseModel()
            }

            return instance
        }

        /**
         * The model must be non-null, because the !! throws otherwise.
         */
        fun getInstanceFromBookResponseModel(model: BookResponseModel?) : BookDetailsResponseModel? {
            val detailsModel = BookDetailsResponseModel()

            detailsModel.id = model!!.id
            detailsModel.title = model.title
            detailsModel.thumb = model.thumb
            detailsModel.authors = model.authors

            // This mutates the caller's model too, so both objects end up sharing the same
            // placeholder review.
            if (model.userReview == null) {
                model.userReview = UserReview("", 0, -1, "", 0, 0, "", 0)
            }
            detailsModel.userReview = model.userReview!!

            instance = detailsModel
            return instance
        }

        fun setInstance(model: BookDetailsResponseModel?) {
            instance = model
        }
    }
}
