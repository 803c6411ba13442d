/*
 * Launch screen that forces the app language to Arabic, plays a two-step logo animation and then
 * routes the user. The logo fades out, then the view swaps in a fuller drawable and fades it back
 * in. When that fade-in ends, the saved login status picks the main screen or the login screen,
 * and the task's activities are finished.
 */
package com.belvotia.client.ui.splash

import android.content.Intent
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.belvotia.client.R
import com.belvotia.client.base.ParentActivity
import com.belvotia.client.ui.authentication.login.LoginActivity
import com.belvotia.client.ui.main.MainActivity
import com.belvotia.client.utils.LocaleHelper

class SplashActivity : ParentActivity() {

    companion object {
        fun startActivity(act: AppCompatActivity) {
            act.startActivity(Intent(act, SplashActivity::class.java))
        }
    }

    override fun getLayoutResource() = R.layout.activity_splash

    override fun getToolbar(): Toolbar? = null

    override fun isEnableBack() = false

    private fun setFlags() {
        // let the window extend behind the system bars
        val window = this.window
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    override fun initializeComponents() {
        setFlags()

        // Sets both the stored preference and the current context's locale to "ar". This
        // overwrites any previously saved language each time the splash runs.
        mSharedPrefManager.setAppLanguage("ar")
        LocaleHelper.setLocale(mContext, "ar")

        val animation =
            AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        val animIn =
            AnimationUtils.loadAnimation(this, android.R.anim.fade_in)

        // Chaining through listeners fixes the order: the image swap and fade-in begin only after
        // the fade-out ends, and navigation happens only after the fade-in ends.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {

                findViewById<AppCompatImageView>(R.id.imvU).setImageDrawable(
                    ContextCompat.getDrawable(
                        this@SplashActivity,
                        R.drawable.ic_u_full
                    )
                )

                animIn.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    // finishAffinity closes this activity and those beneath it in the task, so
                    // pressing back from the next screen does not return to the splash.
                    override fun onAnimationEnd(animation: Animation) {
                        finishAffinity()
                        // Logged-in users go to the main screen; everyone else goes to login.
                        if (mSharedPrefManager.getLoginStatus())
                            MainActivity.startActivity(this@SplashActivity)
                        else
                            LoginActivity.startActivity(this@SplashActivity)
                        finishAffinity()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                findViewById<AppCompatImageView>(R.id.imvU).startAnimation(animIn)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        findViewById<AppCompatImageView>(R.id.imvU).startAnimation(animation)
    }
}
