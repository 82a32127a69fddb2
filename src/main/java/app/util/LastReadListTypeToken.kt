/*
 * Captures the generic ArrayList<BookWithLastReadLocator> type so Gson can deserialize the
 * progress list.
 */
package app.util

import com.google.gson.reflect.TypeToken
import rs.laguna.edenbooks.model.BookWithLastReadLocator

class LastReadListTypeToken : TypeToken<ArrayList<BookWithLastReadLocator>>()
