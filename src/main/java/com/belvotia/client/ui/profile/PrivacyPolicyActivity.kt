/*
 * Shows the privacy policy text. Setup titles the toolbar, asks the view model to load the policy,
 * then observes its policy stream to toggle a loading overlay and either show the text or pass
 * failure details to a common handler.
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
import com.belvotia.client.base.ParentActivity
import com.belvotia.client.models.others.PolicyResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyPolicyActivity : Hilt_PrivacyPolicyActivity() {
    private val viewModel: OthersViewModel by viewModels()

    /**
     * Starts this screen from the given activity, with no extras.
     */
    companion object {
        fun startActivity(act: AppCompatActivity) {
            act.startActivity(Intent(act, PrivacyPolicyActivity::class.java))
        }
    }

    override fun getLayoutResource() = R.layout.activity_privacy_policy

    override fun getToolbar(): Toolbar? = findViewById(R.id.toolbarView)
    override fun initializeComponents() {

        // tv_title
        val toolbar: AppCompatTextView = findViewById(R.id.tv_title)
        toolbar.text = getString(R.string.policy_label)
        // Fires the policy request. The result arrives through the observer registered in
        // setupObservers, which maps each response state to the UI.
        viewModel.setStateEvent(OtherStateIntent.PolicyApp)
        setupObservers()
    }

    private fun setupObservers() {
        // Every non-loading branch hides the overlay before acting, so a finished or failed
        // request does not leave the spinner visible.
        viewModel.policy.observe(this, {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGettingInfo(it.body.data!!)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    // Each failure kind fills a different argument slot of the handler: API errors
                    // pass the server message and code, network errors the third slot, and unknown
                    // errors the second.
                    CommonUtil.handleAllKindOfExceptions(this, null, null, it.body.message, it.code)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, null, it.error, null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, it.error, null, null, null)
                }
            }
        })
    }

    /**
     * Looks the overlay up by id on each call. True makes it visible, and false sets it to GONE,
     * which removes it from layout rather than just hiding it.
     */
    private fun showAndHideProgress(withShow: Boolean) {
        if (withShow) {
            findViewById<RelativeLayout>(R.id.loadingContainerPrivacy).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.loadingContainerPrivacy).visibility = View.GONE
        }
    }

    private fun onGettingInfo(data: PolicyResponse.Policy) {
        findViewById<AppCompatTextView>(R.id.textPolicy).text = data.policy
    }

    override fun isEnableBack(): Boolean {
        return true
    }
}
