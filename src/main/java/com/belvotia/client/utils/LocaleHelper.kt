package com.belvotia.client.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /**
     * Makes language the default locale and applies it, with its layout direction, to the
     * context's resources, so screens inflated afterwards use it. Returns the same context.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        // This also sets the process-wide default, so formatting that takes no locale follows the
        // language too.
        Locale.setDefault(locale)
        val resources = context.resources
        // The copy is edited, and the resources change only through updateConfiguration.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }
}
