package com.belvotia.client.app

import android.content.Context
import com.belvotia.client.R

/**
 * The settings shipped in res/values/settings.xml, for code that has no Context at hand (the
 * directions client, the sockets). AppController loads them when the app starts.
 */
object AppSettings {

    /** Base URL of the directions service. */
    lateinit var directionsBaseUrl: String
        private set

    /** Host the chat and driver location sockets connect to. */
    lateinit var socketHost: String
        private set

    fun load(context: Context) {
        directionsBaseUrl = context.getString(R.string.directions_base_url)
        socketHost = context.getString(R.string.socket_host)
    }
}
