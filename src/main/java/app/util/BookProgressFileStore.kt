/*
 * Persists reading-progress data as one JSON file inside the app's external files folder
 * "books_progress". saveProgressJson overwrites that file with a string from the caller.
 * loadProgressList reads the file back into a list of BookWithLastReadLocator through
 * LastReadListTypeToken. Both methods build the path themselves, so the folder and file names must
 * stay identical in the two.
 */
package app.util

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import rs.laguna.edenbooks.model.BookWithLastReadLocator

/**
 * File-backed persistence for lightweight reading progress snapshots.
 */
object BookProgressFileStore {

    fun saveProgressJson(context: Context, progressJson: String) {
        val folderName = "books_progress"
        val progressFileName = "books_progress_positions.json"
        val file = File(context.getExternalFilesDir(folderName).toString() + File.separator + progressFileName)

        // FileWriter opened without append mode replaces any earlier contents of the file.
        val out = FileWriter(file)
        out.write(progressJson)
        out.close()
    }

    /**
     * A missing file or a failed read yields an empty list. So does an IllegalStateException or
     * JsonParseException from parsing, which is also reported to Crashlytics.
     */
    fun loadProgressList(context: Context): ArrayList<BookWithLastReadLocator> {
        val folderName = "books_progress"
        val fileName = "books_progress_positions.json"

        val filePath = File(context.getExternalFilesDir(folderName).toString() + File.separator + fileName)

        if (!filePath.exists()) {
            return arrayListOf()
        }

        val fis = FileInputStream(filePath)

        var booksListModelJson: String? = null

        try {
            // Maps the whole file read-only and decodes it with the platform default charset. Any
            // failure here leaves booksListModelJson null, which returns an empty list below.
            val bb = fis.channel.map(
                FileChannel
                    .MapMode.READ_ONLY, 0, fis.channel.size()
            )
            val encoding = Charset.defaultCharset()
            booksListModelJson = encoding.decode(bb).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fis.close()
        }

        if (booksListModelJson == null) {
            return arrayListOf()
        }

        val gson = GsonBuilder().create()

        // Only IllegalStateException and JsonParseException are caught here, and any other
        // exception from parsing propagates to the caller.
        return try {
            gson.fromJson(booksListModelJson, LastReadListTypeToken().type)
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            arrayListOf()
        } catch (e: JsonParseException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            arrayListOf()
        }
    }
}
