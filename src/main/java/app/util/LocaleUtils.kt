package app.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Returns a context whose resources use the given language, which also becomes the default locale.
 */
fun Context.setAppLocale(language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    return createConfigurationContext(config)
}

/**
 * Switches an already shown screen to the given language.
 */
@JvmName("applyAppLocale")
fun setAppLocale(context: Context, language: String) {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val config = Configuration(context.resources.configuration)
    config.setLocale(locale)
    @Suppress("DEPRECATION")
    context.resources.updateConfiguration(config, context.resources.displayMetrics)
}
