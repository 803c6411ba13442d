/*
 * Drives the phone-number login screen. It asks the view model for the country list on start and
 * again when the code picker is tapped, and sends a login request built from the typed phone and
 * the selected country's key. Both results arrive as NetworkResponse values on two LiveData
 * streams, and their observers toggle the progress spinner and pass failures to CommonUtil. The
 * countriesClicked flag decides whether a country result fills the default code or opens the
 * picker dialog. mCountry holds the chosen country, which the login request and the OTP screen
 * both read.
 */
package com.belvotia.client.ui.authentication.login

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.general.CountryResponse.CountryModel
import com.belvotia.client.models.user.requests.LoginRequest
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.authentication.clientRegister.RegisterActivity
import com.belvotia.client.ui.authentication.otpVerify.VerificationOTPActivity
import com.belvotia.client.ui.generalAdapters.AllCountriesAdapter
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.dialog_countries.*
import java.util.ArrayList

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Routes the next countries success: true sends it to the picker dialog, false makes its first
     * entry the default. Only a success clears it, so after a failed picker request the next
     * success still opens the dialog.
     */
    private var countriesClicked = false
    /**
     * Set only when countries arrive; login and picker confirm check it is set before reading
     * it, since reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mCountry: CountryModel

    companion object {
        /**
         * Opens this screen on top of the given activity with no extras.
         */
        fun startActivity(act: AppCompatActivity) {
            val intent = Intent(act, LoginActivity::class.java)
            act.startActivity(intent)
        }
    }

    override fun getLayoutResource(): Int = R.layout.activity_login

    override fun getToolbar(): Toolbar? = null

    override fun isEnableBack(): Boolean = false

    /**
     * Observers attach right after the first countries request is posted; LiveData still hands
     * them the latest value once the activity is active.
     */
    override fun initializeComponents() {
        CommonUtil.getDeviceToken(mContext, mSharedPrefManager)
        viewModel.setStateEvent(AuthStateIntent.GetAllCountries)
        setupObservers()
        setupClicks()
    }

    private fun setupClicks() {
        btnLogin.setOnClickListener {
            // isValid runs first because of short-circuiting, so the phone error shows even before
            // any country has loaded; a null key becomes an empty phonecode.
            if (isValid() && ::mCountry.isInitialized) {
                val loginRequest = LoginRequest(
                    phonecode = mCountry.key ?: "",
                    phone = phone_et_login.text.toString()
                )
                viewModel.setStateEvent(AuthStateIntent.Login(loginRequest))
            }
        }
        create_account_tv.setOnClickListener {
            RegisterActivity.startActivity(this)
        }
        codeLayout.setOnClickListener {
            // Set before the request so the matching success opens the picker instead of
            // overwriting the default country.
            countriesClicked = true
            viewModel.setStateEvent(AuthStateIntent.GetAllCountries)
        }
    }

    private fun setupObservers() {
        // Success passes body.data on. Every other non-loading state hides the spinner and reports
        // through handleAllKindOfExceptions, with the failure placed in the argument slot for its
        // kind: the API message and code, the network error, or the unknown error.
        viewModel.countries.observe(this) { searchCountries ->
            when (searchCountries) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGetCountries(searchCountries.body.data)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, null, null, searchCountries.body.message,
                        searchCountries.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, searchCountries.error, null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, searchCountries.error, null, null, null)
                }
            }
        }
        // Handles states the same way as the countries stream; a success goes on to OTP
        // verification.
        viewModel.code.observe(this) { checkPhone ->
            when (checkPhone) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onLogin(checkPhone.body)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, null, null, checkPhone.body.message,
                        checkPhone.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, checkPhone.error, null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, checkPhone.error, null, null, null)
                }
            }
        }
    }

    private fun onLogin(sendLoginCodeResponse: BaseResponse?) {
        // A null body does nothing, which leaves the user here with the login button already shown
        // again.
        sendLoginCodeResponse?.let {
            // The field is read again when the response arrives, so an edit made while the request
            // was pending reaches the OTP screen instead of the number that was sent.
            val phoneNumber = phone_et_login.text.toString()
            // mCountry is set here, because the login click needed it before sending.
            VerificationOTPActivity.startActivity(this, "sign_in", phoneNumber, mCountry.key ?: "")
        }
    }

    private fun onGetCountries(countries: ArrayList<CountryModel>) {
        if (countriesClicked) {
            countriesClicked = false
            showCountriesDialog(countries)
        } else {
            // The first entry becomes the default; an empty list makes first() throw
            // NoSuchElementException.
            mCountry = countries.first()
            // The placeholder drawable shows until the flag image loads.
            Glide.with(this)
                .load(mCountry.flag)
                .placeholder(R.drawable.ic_saudi_arabia)
                .into(ivCountryCodeLogin)
            tvCountryCodeLogin.text = mCountry.key
        }
    }

    private fun showCountriesDialog(countries: ArrayList<CountryModel>) {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_countries)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.CENTER)

        // Local to each dialog, so every opening starts with nothing staged.
        var picked: CountryModel? = null
        val adapter = AllCountriesAdapter(
            mContext, countries,
            object : AllCountriesAdapter.OnCountryListener {
                override fun onCountryClicked(country: CountryModel) {
                    // Tapping a row only stages the country; closing the dialog without confirm
                    // keeps the one before.
                    picked = country
                }
            }
        )
        dialog.rvCountries.adapter = adapter
        // mCountry, the flag and code views change together, only here.
        dialog.btnCountriesConfirm.setOnClickListener {
            dialog.dismiss()
            // With nothing staged, mCountry keeps its value; if it was never set, the flag and
            // code views are left unchanged.
            picked?.let { mCountry = it }
            if (!::mCountry.isInitialized) return@setOnClickListener
            Glide.with(mContext)
                .load(mCountry.flag)
                .placeholder(R.drawable.ic_saudi_arabia)
                .into(ivCountryCodeLogin)
            tvCountryCodeLogin.text = mCountry.key
        }

        dialog.show()
    }

    /**
     * Swaps the login button for the spinner while a request runs, so the button can't send a
     * second request meanwhile.
     */
    private fun showAndHideProgress(b: Boolean) {
        if (b) {
            btnLogin.visibility = View.GONE
            spin_kit_login.visibility = View.VISIBLE
        } else {
            btnLogin.visibility = View.VISIBLE
            spin_kit_login.visibility = View.GONE
        }
    }

    private fun isValid(): Boolean {
        // Whitespace-only input counts as empty, but the untrimmed text is what the request sends.
        if (phone_et_login.text.toString().trim().isEmpty()) {
            phone_et_login.error = getString(R.string.please_write_your_mobile_here)
            return false
        }
        return true
    }
}
