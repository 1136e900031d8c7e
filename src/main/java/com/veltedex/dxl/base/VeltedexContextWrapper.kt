/*
 * Builds a context whose resources use a given locale, for activities to pass to
 * attachBaseContext.
 */
package com.veltedex.dxl.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import java.util.Locale

class VeltedexContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        /**
         * This always starts from the application context, so the wrapper is based on that and not
         * on the context passed in. Below KITKAT the application context is wrapped unchanged.
         */
        fun wrap(context: Context, newLocale: Locale): ContextWrapper {
            var localizedContext: Context = context.getApplicationContext()
            val res: Resources = localizedContext.getResources()
            val configuration: Configuration = res.getConfiguration()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(newLocale)
                val localeList = LocaleList(newLocale)
                // On N and above, the process-wide default locale list is replaced as well, not
                // just this configuration.
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
                localizedContext = context.getApplicationContext().createConfigurationContext(configuration)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                configuration.setLocale(newLocale)
                localizedContext = context.getApplicationContext().createConfigurationContext(configuration)
            }
            return ContextWrapper(localizedContext)
        }
    }
}
