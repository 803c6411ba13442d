package com.belvotia.client.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvotia.client.app.Constant;

/**
 * The language the user selected, kept under Constant.SharedPrefKey.APP_LANGUAGE in the app's
 * preferences file.
 */
public class LanguagePrefManager {

    private final SharedPreferences mSharedPreferences;

    public LanguagePrefManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(
                Constant.SharedPrefKey.SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getAppLanguage() {
        return mSharedPreferences.getString(Constant.SharedPrefKey.APP_LANGUAGE, "");
    }

    public void setAppLanguage(String appLanguage) {
        mSharedPreferences.edit().putString(Constant.SharedPrefKey.APP_LANGUAGE, appLanguage).apply();
    }
}
