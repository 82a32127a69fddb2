package app.util

import android.content.Context
import rs.laguna.edenbooks.util.readFileBytes
import java.io.File

/**
 * Book files arrive and are stored in the form the server sends for "download-secure": every byte of
 * the EPUB XOR-ed with the bytes of the file's own name without extension ("<bookId>_<userId>_secured"),
 * repeated. Undoing it gives the EPUB the reader opens. A missing file throws FileNotFoundException.
 */
fun Context.decryptFile(path: String): ByteArray {
    val key = File(path).nameWithoutExtension.toByteArray()
    val bytes = readFileBytes(path)
    for (i in bytes.indices) {
        bytes[i] = (bytes[i].toInt() xor key[i % key.size].toInt()).toByte()
    }
    return bytes
}
