package com.belvotia.client.app

import dagger.hilt.android.HiltAndroidApp

/**
 * The application: Hilt's root. At start it reads the shipped settings that code without a
 * Context needs (see AppSettings).
 */
@HiltAndroidApp
class AppController : Hilt_AppController() {

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate(); socketHost is lateinit and stays unset until this line.
        AppSettings.load(this)
    }
}
