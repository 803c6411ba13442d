package com.belvotia.client.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks, plus a record of which permissions were already refused once, so a
 * later "don't ask again" refusal can be told apart from a first request.
 */
object PermissionUtils {

    /**
     * Holds one boolean per permission name, set to true once it is refused; nothing here ever
     * sets it back.
     */
    private const val PREFS_NAME = "permission_status"

    @JvmField
    val GPS_PERMISSION: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * True when the device runs a newer SDK than version, i.e. permissions are granted at run
     * time.
     */
    fun isSdkNewerThan(version: Int): Boolean {
        // The check is strictly greater, so passing the device's own version gives false.
        return Build.VERSION.SDK_INT > version
    }

    /**
     * True only when every permission is granted; a null or empty list counts as granted.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>?): Boolean {
        // An empty array also passes, because all() over nothing is true.
        if (context == null || permissions == null) return true
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * A permission refused before (see setShouldShowStatus) for which the system no longer shows a
     * rationale has been refused for good.
     */
    fun neverAskAgainSelected(activity: Activity, permission: String): Boolean {
        val refusedBefore = getShouldShowStatus(activity, permission)
        // The system shows no rationale both before the first request and after a permanent
        // refusal, and the stored flag tells the two apart.
        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        return refusedBefore && !showRationale
    }

    /**
     * Records that permission has been refused once.
     */
    fun setShouldShowStatus(context: Context, permission: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(permission, true).apply()
    }

    private fun getShouldShowStatus(context: Context, permission: String): Boolean {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(permission, false)
    }
}
