package rs.laguna.edenbooks.model.network_models

/** An approved review has the shape of the latest reviews. */
typealias ApprovedReviewsModel = LatestReviewsModel
