package com.belvotia.client.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvotia.client.app.Constant;
import com.belvotia.client.models.user.UserModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

/**
 * The app's stored session and settings, kept in one SharedPreferences file under the keys of
 * Constant.SharedPrefKey. Written with getX/setX so Kotlin can use both property and call syntax.
 */
public class SharedPrefManager {

    private final SharedPreferences mSharedPreferences;

    public SharedPrefManager(Context context) {
        // MODE_PRIVATE: only this app can read the file.
        mSharedPreferences = context.getSharedPreferences(
                Constant.SharedPrefKey.SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    // auth token, stored as "Bearer <token>"; null when logged out
    public String getAuthToken() {
        // Missing reads as null, not as an empty string.
        return mSharedPreferences.getString(Constant.SharedPrefKey.TOKEN, null);
    }

    public void setAuthToken(String authToken) {
        // apply() writes to disk in the background; a read right after already sees the new value.
        mSharedPreferences.edit().putString(Constant.SharedPrefKey.TOKEN, authToken).apply();
    }

    // device (push) token
    public String getDeviceToken() {
        return mSharedPreferences.getString(Constant.SharedPrefKey.DEVICE_TOKEN, null);
    }

    public void setDeviceToken(String deviceToken) {
        mSharedPreferences.edit().putString(Constant.SharedPrefKey.DEVICE_TOKEN, deviceToken).apply();
    }

    // the logged in user, stored as JSON; null when none is stored
    public UserModel getUserData() {
        String json = mSharedPreferences.getString(Constant.SharedPrefKey.USER, null);
        if (json == null) {
            return null;
        }
        // A new Gson on each read; stored JSON that does not fit UserModel throws
        // JsonSyntaxException.
        return new Gson().fromJson(json, UserModel.class);
    }

    public void setUserData(UserModel userData) {
        // A null userData is stored as the text "null", which fromJson reads back as null.
        mSharedPreferences.edit().putString(Constant.SharedPrefKey.USER, new Gson().toJson(userData)).apply();
    }

    public boolean getLoginStatus() {
        return mSharedPreferences.getBoolean(Constant.SharedPrefKey.LOGIN_STATUS, false);
    }

    public void setLoginStatus(boolean loginStatus) {
        mSharedPreferences.edit().putBoolean(Constant.SharedPrefKey.LOGIN_STATUS, loginStatus).apply();
    }

    // app language code ("ar", "en"); empty when none was chosen
    public String getAppLanguage() {
        return mSharedPreferences.getString(Constant.SharedPrefKey.App_LANGUAGE, "");
    }

    public void setAppLanguage(String appLanguage) {
        mSharedPreferences.edit().putString(Constant.SharedPrefKey.App_LANGUAGE, appLanguage).apply();
    }

    // last known user location; 0,0 until one is stored
    public LatLng getLocation() {
        // Coordinates are stored as text so the full double survives, since putFloat would cut it
        // to float precision. Missing keys read as "0"; non-numeric text throws
        // NumberFormatException.
        double lat = Double.parseDouble(mSharedPreferences.getString(Constant.SharedPrefKey.MY_LAT, "0"));
        double lng = Double.parseDouble(mSharedPreferences.getString(Constant.SharedPrefKey.MY_LNG, "0"));
        return new LatLng(lat, lng);
    }

    /**
     * Both coordinates go in one edit, so they are never stored half-updated.
     */
    public void setLocation(LatLng location) {
        mSharedPreferences.edit()
                .putString(Constant.SharedPrefKey.MY_LAT, String.valueOf(location.latitude))
                .putString(Constant.SharedPrefKey.MY_LNG, String.valueOf(location.longitude))
                .apply();
    }

    public String getLocationName() {
        return mSharedPreferences.getString(Constant.SharedPrefKey.LOCATION_NAME, "");
    }

    public void setLocationName(String locationName) {
        mSharedPreferences.edit().putString(Constant.SharedPrefKey.LOCATION_NAME, locationName).apply();
    }

    // category type selected in the orders list; MainActivity resets it to 1 on every tab change
    public Integer getCurrentSelectedCategoryType() {
        // 1 when nothing is stored.
        return mSharedPreferences.getInt(Constant.SharedPrefKey.CURRENT_CATEGORY, 1);
    }

    public void setCurrentSelectedCategoryType(Integer currentSelectedCategoryType) {
        // A null Integer throws NullPointerException when it is unboxed for putInt.
        mSharedPreferences.edit().putInt(Constant.SharedPrefKey.CURRENT_CATEGORY, currentSelectedCategoryType).apply();
    }

    /**
     * Ends the session: the user, its token and the login status are removed. The device token,
     * language and location stay, as they belong to the device, not to the user.
     */
    public void logout() {
        // One edit, so the three keys are removed together.
        mSharedPreferences.edit()
                .remove(Constant.SharedPrefKey.USER)
                .remove(Constant.SharedPrefKey.TOKEN)
                .remove(Constant.SharedPrefKey.LOGIN_STATUS)
                .apply();
    }
}
