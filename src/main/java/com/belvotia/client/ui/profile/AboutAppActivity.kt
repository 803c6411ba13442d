/*
 * An activity that shows an "about" text fetched through OthersViewModel. It overrides the base
 * activity's hooks for layout, toolbar and back navigation. In initializeComponents it sets the
 * title, sends the AboutApp event and then observes aboutApp. Every NetworkResponse variant sets
 * the loading overlay. A success writes the returned text into the screen. Each error variant goes
 * to CommonUtil.handleAllKindOfExceptions, with its error in a different argument position.
 */
package com.belvotia.client.ui.profile

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.belvotia.client.R
import com.belvotia.client.models.others.AboutAppResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutAppActivity : Hilt_AboutAppActivity() {
    private val viewModel: OthersViewModel by viewModels()

    companion object {
        // This helper starts the screen from any AppCompatActivity and passes no extras.
        fun startActivity(act: AppCompatActivity) {
            val mRestorantListIntent = Intent(act, AboutAppActivity::class.java)
            act.startActivity(mRestorantListIntent)
        }
    }

    override fun getLayoutResource(): Int = R.layout.activity_about_app

    override fun getToolbar(): Toolbar = findViewById(R.id.toolbarView)

    override fun isEnableBack(): Boolean = true

    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.about_app)
        // The event is sent before the observer is attached. LiveData gives a newly active
        // observer its latest value, so a result that arrives early is not lost.
        viewModel.setStateEvent(OtherStateIntent.AboutApp)
        setupObservers()
    }

    private fun setupObservers() {
        // The observer is bound to this activity's lifecycle, so updates reach it only while the
        // activity is started.
        viewModel.aboutApp.observe(this, { response ->
            when (response) {
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // `data!!` throws if a successful response carries no data.
                    onGettingInfo(response.body.data!!)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    // An API error passes the server message and the status code in the last two
                    // slots and leaves the exception slots null.
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        null,
                        null,
                        response.body.message,
                        response.code
                    )
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        null,
                        response.error,
                        null,
                        null
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        response.error,
                        null,
                        null,
                        null
                    )
                }
            }
        })
    }

    /**
     * When b is true the overlay is shown; when false it is set to GONE, so it takes no layout
     * space.
     */
    private fun showAndHideProgress(b: Boolean) {
        if (b) {
            findViewById<RelativeLayout>(R.id.loadingContainerAbout).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.loadingContainerAbout).visibility = View.GONE
        }
    }

    private fun onGettingInfo(about: AboutAppResponse.About) {
        findViewById<AppCompatTextView>(R.id.textAbout).text = about.about
    }
}
