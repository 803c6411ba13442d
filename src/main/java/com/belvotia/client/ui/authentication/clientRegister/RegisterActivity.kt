/*
 * Runs the client sign-up screen: it loads countries and cities through ClientRegisterViewModel,
 * lets the user pick them in dialogs, validates the form and sends a ClientRegisterRequest. Every
 * request goes out through viewModel.setStateEvent, and its result comes back on one of the
 * LiveData observers set in setupObservers. Those observers toggle the progress spinner and hand
 * successful data to onGetCountries, onGetAvailableCities or the OTP screen. mCountry and mCity
 * hold the chosen values shared between the dialogs and the register button. A country must be
 * chosen before the city dialog can open, and a city before registration passes validation.
 */
package com.belvotia.client.ui.authentication.clientRegister

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.models.general.CitiesResponse
import com.belvotia.client.models.general.CountryResponse
import com.belvotia.client.models.user.requests.ClientRegisterRequest
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.authentication.otpVerify.VerificationOTPActivity
import com.belvotia.client.ui.generalAdapters.AllCitiesAdapter
import com.belvotia.client.ui.generalAdapters.AllCountriesAdapter
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_register.*
import kotlinx.android.synthetic.main.dialog_cities.*
import kotlinx.android.synthetic.main.dialog_countries.*

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {

    // Scoped to this activity by viewModels(), so the same instance and its LiveData survive
    // configuration changes.
    private val viewModel by viewModels<ClientRegisterViewModel>()

    // Tells onGetCountries whether a countries result was asked for by a tap on the country
    // selector (open the picker) or by the initial load (preselect the first country).
    private var countriesClicked: Boolean = false
    private lateinit var countryDialog: Dialog
    private lateinit var cityDialog: Dialog

    // Set either to the first country on the initial load or by confirming the country dialog.
    // Reading it before either has happened throws UninitializedPropertyAccessException.
    private lateinit var mCountry: CountryResponse.CountryModel
    // Assigned only when a city is confirmed in the city dialog.
    private lateinit var mCity: CitiesResponse.CityModel

    override fun getLayoutResource(): Int {
        return R.layout.activity_register
    }

    override fun getToolbar(): Toolbar? {
        return null
    }

    override fun isEnableBack(): Boolean {
        return false
    }

    // Both dialogs are created before any result can arrive, so the isShowing checks in
    // onGetCountries and onGetAvailableCities never touch an uninitialized lateinit.
    override fun initializeComponents() {
        countryDialog = Dialog(mContext)
        cityDialog = Dialog(mContext)
        // countriesClicked is still false here, so this first result fills in the default country
        // instead of opening the picker.
        viewModel.setStateEvent(AuthStateIntent.GetAllCountries)
        setupObservers()
        setupClicks()
    }

    private fun setupObservers() {
        // Each observer follows the same pattern. Loading hides the register button behind the
        // spinner, and every other state restores the button. Errors go to
        // CommonUtil.handleAllKindOfExceptions with either the API message and code or the caught
        // throwable.
        viewModel.countries.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGetCountries(it.body.data)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        baseMessage = it.body.message,
                        code = it.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, t = it.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, e = it.error)
                }
            }
        }
        // A successful city list opens the city picker through onGetAvailableCities.
        viewModel.availableCities.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGetAvailableCities(it.body.data)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        baseMessage = it.body.message,
                        code = it.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, t = it.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, e = it.error)
                }
            }
        }
        // A successful registration moves on to OTP verification, passing the phone text and the
        // selected country's key.
        viewModel.user.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // The country key may be null, so an empty code is used instead
                    val tempCode = mCountry.key?:""
                    VerificationOTPActivity.startActivity(
                        this,
                        "register",
                        phone_et.text.toString(),
                        tempCode
                    )
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        baseMessage = it.body.message,
                        code = it.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, t = it.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, e = it.error)
                }
            }
        }
        viewModel.availableCities.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGetAvailableCities(it.body.data)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        baseMessage = it.body.message,
                        code = it.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, t = it.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, e = it.error)
                }
            }
        }
    }

    private fun setupClicks() {
        // Nothing is sent unless isValid passes. Because the spinner replaces the button during
        // Loading, a second tap can't be made until the response arrives.
        btnRegister.setOnClickListener {
            if (isValid()) {
                // The city id can be read here because isValid requires a non-empty city field.
                // That field is only filled by confirming a city, which sets mCity. The city
                // dialog can only be opened once mCountry is set, so mCountry is initialized as
                // well. Gender is "female" whenever the male radio button is not checked.
                val clientRegisterRequest = ClientRegisterRequest(
                    etUserName.text.toString().trim(),
                    mCountry.key.toString(),
                    phone_et.text.toString().trim(),
                    null,
                    city_id = mCity.id!!.toString(),
                    gender = if (rbMaleRegister.isChecked) "male" else "female",
                )
                viewModel.setStateEvent(AuthStateIntent.Register(clientRegisterRequest))
            }
        }
        // Countries are fetched again on every tap rather than cached. The picker opens only when
        // that response succeeds.
        LLSelectCountry.setOnClickListener {
            // if Countries list success, it will show Dialog automatically.
            countriesClicked = true
            viewModel.setStateEvent(AuthStateIntent.GetAllCountries)
        }
        etCity.setOnClickListener {
            // mCountry is only set once countries load successfully, so taps on the city field
            // before that are ignored. A null country id throws here too.
            if (::mCountry.isInitialized) {
                // The result arrives on the availableCities observer, which opens the city picker.
                viewModel.setStateEvent(AuthStateIntent.GetAvailableCities(mCountry.id!!.toInt()))
            }
        }
    }

    // The checks run in order and stop at the first failure, so only one problem is reported per
    // tap. For example, a blank name sets only the name error and the phone isn't checked. The
    // phone must not start with "+", since the dial code comes from the selected country's key
    // shown in tvCountryCode.
    private fun isValid(): Boolean {
        if (etUserName.text.toString().trim().isEmpty()) {
            etUserName.error = getString(R.string.please_write_your_name_here)
        } else if (phone_et.text.toString().trim().isEmpty()) {
            phone_et.error = getString(R.string.please_write_your_mobile_here)
        } else if (!CommonUtil.isValidMobile(phone_et.text.toString())) {
            phone_et.error = getString(R.string.please_write_your_mobile_here)
        } else if (phone_et.text.toString().startsWith("+")) {
            phone_et.error = getString(R.string.please_write_your_mobile_here)
        } else if (etCity.text.toString().trim().isEmpty()) {
            // The city field is filled by the picker rather than typed, so a toast is shown
            // instead of a field error.
            CommonUtil.makeFailToast(this, getString(R.string.please_choose_city))
        } else {
            return true
        }
        return false
    }

    // Either opens the picker or, on the initial load, preselects the first country and shows its
    // flag and key in the header.
    private fun onGetCountries(countriesList: ArrayList<CountryResponse.CountryModel>) {

        if (countriesClicked) {
            countriesClicked = false
            // A second result arriving while the picker is open is dropped, so only one country
            // dialog shows at a time.
            if (!countryDialog.isShowing) {
                Log.v("ShowingDialog", "showww")
                showCountriesDialog(countriesList)
            }
        } else {
            mCountry = countriesList.first()
            // The placeholder drawable stays in place while the flag image loads, or if it can't
            // be loaded.
            Glide.with(this).load(mCountry.flag)
                .placeholder(R.drawable.ic_saudi_arabia)
                .into(ivClientRegisterCountries)
            tvCountryCode.text = mCountry.key
        }
    }

    private fun showCountriesDialog(countriesList: ArrayList<CountryResponse.CountryModel>) {
        // A new dialog on every country click: a window feature can't be requested once content
        // is set.
        countryDialog = Dialog(mContext)
        countryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        countryDialog.setCancelable(true)
        countryDialog.setContentView(R.layout.dialog_countries)
        countryDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // There are some transparent space around dialog, to remove it
        countryDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        countryDialog.window?.setGravity(Gravity.CENTER)

        // Local to this dialog instance, so each opening starts with nothing staged.
        var picked: CountryResponse.CountryModel? = null
        val listener: AllCountriesAdapter.OnCountryListener =
            object : AllCountriesAdapter.OnCountryListener {
                override fun onCountryClicked(country: CountryResponse.CountryModel) {
                    // Taps only stage the choice. mCountry, the header flag and code change on
                    // confirm.
                    picked = country
                }
            }
        countryDialog.rvCountries.adapter = AllCountriesAdapter(mContext, countriesList, listener)
        countryDialog.btnCountriesConfirm.setOnClickListener {
            countryDialog.dismiss()
            // A city belongs to its country, so picking a different country clears the city field
            picked?.let {
                // Example: the current country has id 1 and the user confirms country 2, so the
                // city field is cleared and registration fails validation until a city is chosen
                // again. Confirming country 1 again keeps the city. mCity itself is not cleared;
                // only the field is.
                if (!::mCountry.isInitialized || it.id != mCountry.id) etCity.setText("")
                mCountry = it
            }
            // If the dialog is confirmed with nothing picked and no country was ever set, the
            // header is left as it is.
            if (::mCountry.isInitialized) {
                Glide.with(mContext).load(mCountry.flag).placeholder(R.drawable.ic_saudi_arabia)
                    .into(ivClientRegisterCountries)
                tvCountryCode.text = mCountry.key
            }
        }
        countryDialog.show()
    }

    // Builds and shows the city picker for the given list. Like the country dialog, a tap only
    // stages a city, and confirming commits it to mCity and the city field.
    private fun onGetAvailableCities(citiesList: ArrayList<CitiesResponse.CityModel>?) {
        // If the picker is already open, a new result is ignored rather than replacing it.
        if (!cityDialog.isShowing) {
            // requestWindowFeature must be called before setContentView, so each opening builds
            // a new dialog.
            cityDialog = Dialog(mContext)
            cityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            cityDialog.setCancelable(true)
            cityDialog.setContentView(R.layout.dialog_cities)
            cityDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // There are some transparent space around dialog, to remove it
            cityDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            cityDialog.window?.setGravity(Gravity.CENTER)

            // Reset on every new dialog, so a choice from an earlier opening is never carried
            // over.
            var picked: CitiesResponse.CityModel? = null
            val listener: AllCitiesAdapter.OnCityListener =
                object : AllCitiesAdapter.OnCityListener {
                    override fun onCityClicked(city: CitiesResponse.CityModel) {
                        picked = city
                    }
                }
            cityDialog.rvCities.adapter = AllCitiesAdapter(mContext, citiesList!!, listener)
            cityDialog.btnCityConfirm.setOnClickListener {
                cityDialog.dismiss()
                picked?.let { mCity = it }
                // Confirming without picking a city leaves the field unchanged
                if (picked != null) {
                    etCity.setText(mCity.name)
                }
            }
            cityDialog.show()
        }

    }

    // The button and the spinner are always swapped together, so exactly one of them is visible.
    private fun showAndHideProgress(isShow: Boolean) {
        if (isShow) {
            btnRegister.visibility = View.GONE
            spin_kit_register.visibility = View.VISIBLE
        } else {
            btnRegister.visibility = View.VISIBLE
            spin_kit_register.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Launches this screen from the given activity with no extras.
         */
        fun startActivity(act: AppCompatActivity) {
            act.startActivity(Intent(act, RegisterActivity::class.java))
        }
    }

}
