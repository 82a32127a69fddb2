package rs.laguna.edenbooks.model.network_models

/**
 * type is one of PromotionType in lower case; value is the url, or the id of the book,
 * collection or page.
 */
class PromotionBannerResponseModel(
    val thumb: String?,
    val mobileThumb: String?,
    val tabletThumb: String?,
    val type: String?,
    val value: Any?
) {
    enum class PromotionType { BOOK, COLLECTION, PAGE, URL }
}
