/*
 * Global mutable screen dimensions, zero until assigned; @JvmField exposes them as plain static
 * fields.
 */
package app.util

object ScreenSize {
    @JvmField
    var height: Int = 0

    @JvmField
    var width: Int = 0
}
