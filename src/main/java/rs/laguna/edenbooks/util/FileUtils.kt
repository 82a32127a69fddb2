package rs.laguna.edenbooks.util

import java.io.File

/**
 * The whole content of the file at path; a missing file throws FileNotFoundException.
 */
fun readFileBytes(path: String): ByteArray = File(path).readBytes()
