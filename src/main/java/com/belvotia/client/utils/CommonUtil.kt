package com.belvotia.client.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.provider.Settings
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.belvotia.client.R
import com.belvotia.client.app.Constant
import com.belvotia.client.fcm.MyFirebaseInstanceIDService
import com.belvotia.client.models.general.SelectedLocationData
import com.belvotia.client.preferences.SharedPrefManager
import com.belvotia.client.utils.views.Toaster
import java.io.IOException
import java.util.Locale

/**
 * App-wide helpers for toasts, error reporting, calls, language, geocoding and permissions.
 */
object CommonUtil {

    /**
     * Shows one failure of a NetworkResponse to the user. An API error passes the body's message
     * (its HTTP code is not shown); a network or unknown error passes its throwable in
     * either throwable slot. An IOException shows its own message, any other throwable the
     * generic error text. With nothing given the generic error text is shown.
     */
    fun handleAllKindOfExceptions(
        mContext: Context?,
        error: Throwable? = null,
        t: Throwable? = null,
        message: String? = null,
        code: Int? = null
    ) {
        // Without a context nothing can be shown, so the report is dropped.
        if (mContext == null) return
        // When both are given, error wins over t.
        val throwable = error ?: t
        val shown = when {
            // A non-blank message wins over any throwable; the code never changes what is shown.
            !message.isNullOrBlank() -> message
            // Only an IOException's own message reaches the user; every other throwable gets the
            // generic text.
            throwable is IOException && !throwable.message.isNullOrBlank() -> throwable.message!!
            else -> mContext.getString(R.string.error)
        }
        makeFailToast(mContext, shown)
    }

    /**
     * The same report under the other argument names the screens use; every throwable, message
     * and code name lands in the matching slot of the function above.
     */
    fun handleAllKindOfExceptions(
        mContext: Context?,
        exception: Throwable? = null,
        networkError: Throwable? = null,
        msg: String? = null,
        code: Int? = null,
        throwable: Throwable? = null,
        unknownError: Throwable? = null,
        unknownErr: Throwable? = null,
        mError: Throwable? = null,
        e: Throwable? = null,
        errorString: Throwable? = null,
        message: String? = null,
        apiError: String? = null,
        baseMessage: String? = null,
        body: String? = null,
        errorMessage: String? = null,
        responseBody: String? = null,
        strMessage: String? = null,
        errorCode: Int? = null,
        errorCODE: Int? = null,
        httpCode: Int? = null,
        statusCode: Int? = null,
        intErrorCode: Int? = null,
        lErrorCode: Int? = null
    ) {
        // In each group the first non-null name in the listed order wins, so exception beats
        // throwable. networkError fills only the second slot, so it is used only when every
        // first-slot name is null.
        handleAllKindOfExceptions(
            mContext,
            exception ?: throwable ?: unknownError ?: unknownErr ?: mError ?: e ?: errorString,
            networkError,
            msg ?: message ?: apiError ?: baseMessage ?: body ?: errorMessage ?: responseBody
            ?: strMessage,
            code ?: errorCode ?: errorCODE ?: httpCode ?: statusCode ?: intErrorCode ?: lErrorCode
        )
    }

    /**
     * Receiver form, for callers that import this function: context.handleAllKindOfExceptions(...).
     */
    @JvmName("handleAllKindOfExceptionsOn")
    fun Context.handleAllKindOfExceptions(
        t: Throwable?,
        error: Throwable?,
        message: String?,
        code: Int?
    ) = handleAllKindOfExceptions(this, t, error, message, code)

    fun makeFailToast(mContext: Context, message: String) {
        Toaster(mContext).makeErrorToast(message)
    }

    fun makeShortFailToast(mContext: Context, message: String) {
        Toaster(mContext).makeShowErrorToast(message)
    }

    fun makeSuccessToast(mContext: Context, message: String) {
        Toaster(mContext).makeSuccessToast(message)
    }

    /**
     * The two parts are joined with nothing between them, so "+1" and "5550100" dial "+15550100".
     */
    fun call(activity: Activity, phoneCode: String, phone: String) {
        call(activity, phoneCode + phone)
    }

    /**
     * Calls the number directly when CALL_PHONE is held. Otherwise the permission is asked for
     * (Constant.RequestPermission.REQUEST_CALL) and the dialer opens with the number filled in.
     */
    fun call(activity: Activity, phone: String) {
        // Trimmed so that surrounding spaces never reach the tel: URI.
        val number = Uri.parse("tel:${phone.trim()}")
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            activity.startActivity(Intent(Intent.ACTION_CALL, number))
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CALL_PHONE),
                Constant.RequestPermission.REQUEST_CALL
            )
            // The dialer opens while the permission request is still pending, and the user must
            // press call there. A later grant does not place the call.
            activity.startActivity(Intent(Intent.ACTION_DIAL, number))
        }
    }

    fun changeLanguage(mContext: Context, language: String) {
        LocaleHelper.setLocale(mContext, language)
    }

    /**
     * Decodes an encoded polyline (5 decimal places, zig-zag encoded deltas in 5-bit chunks) into
     * its points, in order.
     */
    fun decodePoly(encoded: String): ArrayList<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Each character holds 5 bits plus the 0x20 continuation flag, offset by 63.
                b = encoded[index++].code - 63
                // Infix calls share one precedence and run left to right, so this is (b and 0x1f)
                // shl shift.
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20 && index < len)
            // Zig-zag decoding: a set low bit means negative, so 3 gives -2 and 4 gives 2.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20 && index < len)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // lat and lng hold running totals of the deltas, and dividing by 1E5 gives degrees, so
            // 3850000 becomes 38.5.
            poly.add(LatLng(lat / 1E5, lng / 1E5))
        }
        return poly
    }

    /**
     * Reverse-geocodes one result into SelectedLocationData: streetName is the text before the
     * first comma, fullPlaceName all address lines. On no result or any failure it returns lat/lng
     * 0.0 with empty names.
     */
    fun getCompleteAddressWithStreetNameArray(
        mContext: Context,
        latitude: Double,
        longitude: Double
    ): SelectedLocationData {
        // A result of 0.0, 0.0 with empty names means no address was found.
        val empty = SelectedLocationData(0.0, 0.0, "", "")
        return try {
            val addresses: List<Address>? =
                Geocoder(mContext, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            val address = addresses?.firstOrNull() ?: return empty
            // With no address lines, maxAddressLineIndex is -1, so the range is empty and lines is
            // "".
            val lines = (0..address.maxAddressLineIndex).joinToString("\n") { address.getAddressLine(it) ?: "" }
            // With no comma, substringBefore returns all of lines, so the street name becomes the
            // full text.
            SelectedLocationData(latitude, longitude, lines.substringBefore(","), lines)
        } catch (e: Exception) {
            empty
        }
    }

    /**
     * Keeps the screen on for as long as the activity's window is shown.
     */
    fun lockDisplayEver(activity: Activity) {
        // Nothing here clears the flag; it holds for as long as this window lives.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Shows the translated name of a payment type ("cash" or "wallet"); any other type is shown as
     * sent.
     */
    fun setPaymentTypeTitle(mContext: Context, textView: TextView, paymentType: String) {
        // Matching is exact and case-sensitive, so "Cash" is shown as sent.
        textView.text = when (paymentType) {
            "cash" -> mContext.getString(R.string.cash)
            "wallet" -> mContext.getString(R.string.wallet)
            else -> paymentType
        }
    }

    /**
     * Asks for a fresh messaging token; it is stored in preferences when it arrives.
     */
    fun getDeviceToken(mContext: Context, sharedPrefManager: SharedPrefManager) {
        // This returns before the token arrives, so preferences may still hold the old token.
        MyFirebaseInstanceIDService.getToken(mContext, sharedPrefManager)
    }

    /**
     * Opens this app's system settings page so location permission can be granted there; the
     * result comes back to the activity as request 103.
     */
    fun getLocationSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, 103)
    }

    /**
     * A mobile number is 9 to 15 digits, with no plus sign or other characters.
     */
    fun isValidMobile(phone: String): Boolean {
        // \d matches ASCII digits only, so "123456789" passes and "+123456789" fails.
        return phone.trim().matches(Regex("\\d{9,15}"))
    }

    /**
     * True when both storage permissions are held; otherwise they are requested with
     * Constant.RequestPermission.STORAGE and false is returned.
     */
    fun checkStoragePermission(context: Context, activity: Activity): Boolean {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (PermissionUtils.hasPermissions(context, permissions)) return true
        ActivityCompat.requestPermissions(activity, permissions, Constant.RequestPermission.STORAGE)
        // Returns false while the request is still pending; the caller must act again once the
        // permission result comes back.
        return false
    }
}
