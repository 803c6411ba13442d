package com.belvotia.client.app

import android.content.Context
import com.belvotia.client.R

/**
 * The setting shipped in res/values/settings.xml for code that has no Context at hand (the
 * sockets). AppController loads it when the app starts.
 */
object AppSettings {

    /** Host the chat and driver location sockets connect to. */
    lateinit var socketHost: String
        /**
         * Set only by load; reading socketHost before load throws
         * UninitializedPropertyAccessException.
         */
        private set

    fun load(context: Context) {
        socketHost = context.getString(R.string.socket_host)
    }
}
