package app.util

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken for a list of strings.
 */
class StringListTypeToken : TypeToken<ArrayList<String>>()
