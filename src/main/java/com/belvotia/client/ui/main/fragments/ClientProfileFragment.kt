/*
 * Runs the client's profile screen. On setup it asks the view model to load the profile with the
 * stored auth token, then watches two result streams: profile data and logout. Both streams handle
 * results the same way: Loading shows the spinner, every other state hides it, and each error kind
 * goes to handleAllKindOfExceptions in its own argument slot. The menu rows open other screens.
 * Logout sends the auth and device tokens, and on success it clears the stored session and opens
 * the splash screen.
 */
package com.belvotia.client.ui.main.fragments

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.user.UserModel
import com.belvotia.client.models.user.requests.LogoutRequest
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.authentication.updateClientInfo.UpdateClientInfoActivity
import com.belvotia.client.ui.main.ClientProfileViewModel
import com.belvotia.client.ui.main.ProfileStateIntent
import com.belvotia.client.ui.profile.AboutAppActivity
import com.belvotia.client.ui.profile.ClientWalletActivity
import com.belvotia.client.ui.profile.ContactUsActivity
import com.belvotia.client.ui.profile.PrivacyPolicyActivity
import com.belvotia.client.ui.splash.SplashActivity
import com.belvotia.client.utils.CommonUtil
import com.belvotia.client.utils.CommonUtil.handleAllKindOfExceptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_client_profile.*

@AndroidEntryPoint
class ClientProfileFragment : Hilt_ClientProfileFragment() {

    // The view model is scoped to this fragment through viewModels(), so it outlives configuration
    // changes but not the fragment itself.
    private val viewModel: ClientProfileViewModel by viewModels()

    override fun getLayoutResource() = R.layout.fragment_client_profile

    override fun isRecycle() = false

    override fun initializeComponents(view: View) {
        // The !! throws if no auth token is stored, so this screen needs a signed-in session
        // before it is shown.
        viewModel.setStateEvent(ProfileStateIntent.Profile(mSharedPrefManager.authToken!!))
        setupObservers()
        setUpOnClicks()
    }

    private fun setUpOnClicks() {
        personalInfoLayoutItem.setOnClickListener {
            UpdateClientInfoActivity.startActivity(activity as AppCompatActivity)
        }

        // Tapping the avatar opens the same edit screen as the personal info row.
        CIProfile.setOnClickListener {
            UpdateClientInfoActivity.startActivity(activity as AppCompatActivity)
        }

        payementLayoutItem.setOnClickListener {
            // This row only shows a toast and starts no screen.
            CommonUtil.makeSuccessToast(activity as Context, "Open Payment SDK Activity")
        }

        walletLayoutItem.setOnClickListener {
            ClientWalletActivity.startActivity(activity as AppCompatActivity)
        }

        aboutLayoutItem.setOnClickListener {
            AboutAppActivity.startActivity(activity as AppCompatActivity)
        }

        privacyLayoutItem.setOnClickListener {
            PrivacyPolicyActivity.startActivity(activity as AppCompatActivity)
        }

        contactLayoutItem.setOnClickListener {
            ContactUsActivity.startActivity(activity as AppCompatActivity)
        }

        logoutLayoutItem.setOnClickListener {
            // The string templates turn a missing token into the text "null" rather than throwing,
            // unlike the profile request above.
            viewModel.setStateEvent(
                ProfileStateIntent.Logout(
                    "${mSharedPrefManager.authToken}",
                    LogoutRequest("${mSharedPrefManager.deviceToken}", "android")
                )
            )
        }
    }

    private fun setupObservers() {
        // The fragment itself is the lifecycle owner, so updates stop while it is not active.
        viewModel.user.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGettingUserInfo(it.body.data)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)

                    // ApiError fills the message and code slots, NetworkError fills the second
                    // slot, and UnknownError fills the first.
                    requireActivity().handleAllKindOfExceptions(null, null, it.body.message, it.code)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    requireActivity().handleAllKindOfExceptions(null, it.error, null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    requireActivity().handleAllKindOfExceptions(it.error, null, null, null)
                }
            }
        }

        // Handled like the profile stream, except that Success ends the session instead of
        // updating the view.
        viewModel.logout.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onLogout()
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)

                    requireActivity().handleAllKindOfExceptions(null, null, it.body.message, it.code)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    requireActivity().handleAllKindOfExceptions(null, it.error, null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    requireActivity().handleAllKindOfExceptions(it.error, null, null, null)
                }
            }
        }

    }

    private fun onGettingUserInfo(user: UserModel?) {
        // The user!! throws if a successful response carries no data, and ic_avatar shows while
        // the image loads or if it fails.
        Glide.with(this)
            .load(user!!.image)
            .placeholder(R.drawable.ic_avatar)
            .into(CIProfile)

        tvUserName.text = user.fullname

        // With points 12 and a point string of "Points", this shows "12 Points".
        tvPoints.text = "${user.points} ${this.getString(R.string.point)}"
    }

    private fun onLogout() {
        // Clears the stored session before the splash screen starts.
        mSharedPrefManager.logout()
        SplashActivity.startActivity(requireActivity() as AppCompatActivity)
    }

    private fun showAndHideProgress(show: Boolean) {
        // GONE is used rather than INVISIBLE, so the hidden spinner takes up no layout space.
        spin_kit_profile.visibility = if (show) View.VISIBLE else View.GONE
    }

}
