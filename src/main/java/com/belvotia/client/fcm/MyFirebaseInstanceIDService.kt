/*
 * Initialises Firebase and asks for the FCM registration token without waiting for it. When it
 * arrives, it is kept in deviceToken and saved through SharedPrefManager.
 */
package com.belvotia.client.fcm

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.belvotia.client.preferences.SharedPrefManager

object MyFirebaseInstanceIDService {
    /**
     * Stays empty until the first successful fetch in this process; because the fetch runs in the
     * background, a read right after getToken may still see the old value.
     */
    var deviceToken = ""

    private const val TAG = "FCM Service"
    fun getToken(context: Context, sharedPrefManager: SharedPrefManager) {
        FirebaseApp.initializeApp(context)

        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            Log.e("FFFF", "device token received")
            deviceToken = it
            sharedPrefManager.setDeviceToken(deviceToken)
            Log.e(TAG, "device token saved")
        }
    }

}
