/*
 * Base screen that makes "ar" the default locale and then applies the saved app language. It
 * inflates the subclass layout, sets up an optional toolbar and finally calls
 * initializeComponents. It has the same toolbar, home-button, status-bar and transition handling
 * as LocationActivity but no location logic.
 */
package com.belvotia.client.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import com.belvotia.client.R
import com.belvotia.client.preferences.SharedPrefManager
import com.belvotia.client.utils.CommonUtil
import java.util.Locale

abstract class ParentActivity : AppCompatActivity(){


    /**
     * Set to this activity in onCreate and then used to build the preference manager and to change
     * the language.
     */
    lateinit var mContext: Context
    lateinit var mSharedPrefManager: SharedPrefManager
    protected abstract fun getLayoutResource(): Int
    protected abstract fun getToolbar(): Toolbar?
    protected abstract fun initializeComponents()
    /**
     * Only gates the navigation click listener; the up arrow is shown whenever a toolbar exists.
     */
    protected abstract fun isEnableBack(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration: Configuration = this.resources.configuration
        // "ar" is set as the JVM default and written into the resources' configuration before the
        // saved language is read, so it stays in effect unless changeLanguage replaces it.
        val locale = Locale("ar")
        Locale.setDefault(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The context returned here is not kept, so only the updateConfiguration call below
            // changes these resources.
            this.createConfigurationContext(configuration)
        }
        this.resources.updateConfiguration(configuration, this.resources.displayMetrics)

        mContext = this
        mSharedPrefManager = SharedPrefManager(mContext)
        // A null or empty saved language falls back to "ar".
        if (mSharedPrefManager.appLanguage != null && mSharedPrefManager.appLanguage!!.isNotEmpty()) {
            CommonUtil.changeLanguage(
                mContext, mSharedPrefManager.appLanguage.toString()
            )
        } else {
            CommonUtil.changeLanguage(mContext, "ar")
        }
        setContentView(getLayoutResource())
        // configureToolbar calls getToolbar again and uses !!, so it must return the same non-null
        // toolbar on every call.
        if (getToolbar() != null) configureToolbar()
        initializeComponents()
    }

    private fun configureToolbar() {
        setSupportActionBar(getToolbar())
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        getToolbar()?.setTitleTextColor( Color.BLACK)
        if (isEnableBack()) {
            getToolbar()!!.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
            window.statusBarColor = Color.WHITE
        }
    }

    override fun onStop(){
        super.onStop()
        overridePendingTransition(
            R.anim.enter_from_right,
            R.anim.exit_out_left
        )
    }

    override fun onResume() {
        super.onResume()
        // Uses the same transition pair as onStop.
        overridePendingTransition(
            R.anim.enter_from_right,
            R.anim.exit_out_left
        )
    }
}
