package app.util

object ProgressCounters {
    /**
     * Seen from Java as plain static fields, with no getter or setter.
     */
    @JvmField
    var pageIndex: Int = 0

    @JvmField
    var pageCount: Int = 0
}
