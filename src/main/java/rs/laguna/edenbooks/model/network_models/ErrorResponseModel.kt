package rs.laguna.edenbooks.model.network_models

/**
 * Body of every error answer: {"message": "..."}.
 */
class ErrorResponseModel(
    val message: String?
)
