package rs.laguna.edenbooks.model

/**
 * A cover image saved for offline use: bookImage is the directory, imageName the file.
 */
class ImageSharedPrefsModel(
    val bookId: Int,
    val bookImage: String,
    val uri: String,
    val imageName: String
)
