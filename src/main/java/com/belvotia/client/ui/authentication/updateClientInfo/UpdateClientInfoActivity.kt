/*
 * Lets a signed-in client view and edit their name, phone, country code, city, gender and photo,
 * then submit them through ClientProfileViewModel. Loading runs as a chain. The profile result
 * fills the form and requests the countries. The country whose key matches the user's phone code
 * is chosen and its cities are requested. The city matching the profile's city id then becomes
 * mCity. The citiesClicked and countriesClicked flags let the same observers tell this startup
 * chain apart from a user tap, which opens a picker dialog instead. Submitting validates name,
 * phone and city, then sends UpdateInfo or UpdateInfoWithImage depending on whether a photo was
 * picked.
 */
package com.belvotia.client.ui.authentication.updateClientInfo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.jackandphantom.circularimageview.CircleImage
import com.belvotia.client.R
import com.belvotia.client.models.general.CitiesResponse
import com.belvotia.client.models.general.CountryResponse
import com.belvotia.client.models.user.UserModel
import com.belvotia.client.models.user.UserResponse
import com.belvotia.client.models.user.requests.ClientUpdateInfoRequest
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.generalAdapters.AllCitiesAdapter
import com.belvotia.client.ui.generalAdapters.AllCountriesAdapter
import com.belvotia.client.ui.main.ClientProfileViewModel
import com.belvotia.client.ui.main.MainActivity
import com.belvotia.client.ui.main.ProfileStateIntent
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateClientInfoActivity : Hilt_UpdateClientInfoActivity() {

    /**
     * Activity-scoped view model. Every request goes through setStateEvent, and all four LiveData
     * streams observed in setupObservers come from it.
     */
    private val viewModel: ClientProfileViewModel by viewModels()

    /**
     * Set just before a user-initiated city fetch and cleared when its result arrives, so
     * onGetCitiesForCountry shows the picker instead of auto-selecting the profile's city.
     */
    private var citiesClicked = false
    /**
     * Set just before a user-initiated country fetch and cleared in onGetCountries, so that result
     * opens the picker instead of repeating the startup lookup.
     */
    private var countriesClicked = false

    /**
     * Layout and toolbar hooks for the base activity; back navigation is turned on.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_update_client_infro
    }

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbarView)
    }

    override fun isEnableBack(): Boolean {
        return true
    }

    /**
     * Starts the load chain. authToken must be present, or the !! throws before any request is
     * posted.
     */
    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.personal_info)
        viewModel.setStateEvent(ProfileStateIntent.Profile(mSharedPrefManager.authToken!!))
         setUpOnClicks()
         setupObservers()
    }

    private fun setUpOnClicks() {
        // Each tap refetches the full country list; the flag routes the result to
        // showCountriesDialog.
        findViewById<LinearLayoutCompat>(R.id.LLSelectCountryCode).setOnClickListener {
            countriesClicked = true
            viewModel.setStateEvent(ProfileStateIntent.GetAllCountries)
        }
        findViewById<AppCompatTextView>(R.id.tvCityUpdateProfile).setOnClickListener {
            if (!::mCountry.isInitialized) return@setOnClickListener
            citiesClicked = true
            // This reads mCountry, so a tap before the country lookup finishes is ignored.
            viewModel.setStateEvent(ProfileStateIntent.GetAvailableCities(mCountry.id!!.toInt()))
        }
        // The chosen file comes back through onActivityResult under SELECT_IMAGE_REQUEST_CODE.
        findViewById<CircleImage>(R.id.CIProfileUpdate).setOnClickListener {
            pickImages(SELECT_IMAGE_REQUEST_CODE)
        }
        findViewById<AppCompatButton>(R.id.btnUpdateClientInfo).setOnClickListener {
            // isValid may open the city picker itself when no city is chosen yet, in which case
            // nothing is submitted on this tap.
            if (isValid()) {
                viewModel.setStateEvent(
                    if (imagePath.isEmpty()) {
                        ProfileStateIntent.UpdateInfo(
                            ClientUpdateInfoRequest(
                                mSharedPrefManager.authToken!!,
                                findViewById<AppCompatEditText>(R.id.etUserNameUpdateProfile).text.toString(),
                                mCountry.key.toString(),
                                findViewById<AppCompatEditText>(R.id.phone_etUpdateProfile).text.toString(),
                                mCity.id!!,
                                gender = if (findViewById<RadioButton>(R.id.rbMale).isChecked) "male" else "female"
                            )
                        )
                    } else {
                        ProfileStateIntent.UpdateInfoWithImage(
                            ClientUpdateInfoRequest(
                                mSharedPrefManager.authToken!!,
                                findViewById<AppCompatEditText>(R.id.etUserNameUpdateProfile).text.toString(),
                                mCountry.key.toString(),
                                findViewById<AppCompatEditText>(R.id.phone_etUpdateProfile).text.toString(),
                                mCity.id!!, imagePath,
                                if (findViewById<RadioButton>(R.id.rbMale).isChecked) "male" else "female"
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one error shows per
     * tap. Example: with both name and phone empty, only the name field is marked. The blank test
     * trims the text, but the untrimmed text is what gets submitted.
     */
    private fun isValid(): Boolean {
        var isValid = false
        if (findViewById<AppCompatEditText>(R.id.etUserNameUpdateProfile).text.toString().trim().isEmpty()) {
            findViewById<AppCompatEditText>(R.id.etUserNameUpdateProfile).error = getString(R.string.please_write_your_name_here)
        } else if (findViewById<AppCompatEditText>(R.id.phone_etUpdateProfile).text.toString().trim().isEmpty()) {
            findViewById<AppCompatEditText>(R.id.phone_etUpdateProfile).error = getString(R.string.please_write_your_mobile_here)
        } else if (!::mCity.isInitialized) {
            // With no city chosen, this simulates a tap on the city label, which opens the city
            // picker once a country is known; validation still returns false.
            findViewById<AppCompatTextView>(R.id.tvCityUpdateProfile).performClick()
        } else isValid = true
        return isValid
    }

    /**
     * All four observers share one pattern. Loading shows the overlay and every other state hides
     * it. Errors go to CommonUtil.handleAllKindOfExceptions with only the argument for their kind
     * filled in.
     */
    private fun setupObservers() {
        with(viewModel) {
            // Profile result; on success, onGettingUserInfo fills the form and continues the load
            // chain.
            user.observe(this@UpdateClientInfoActivity, {
                when (it) {
                    is NetworkResponse.Loading -> showAndHideProgress(true)
                    is NetworkResponse.Success -> {
                        showAndHideProgress(false)
                        onGettingUserInfo(it.body.data)
                    }
                    is NetworkResponse.ApiError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                    }
                    is NetworkResponse.NetworkError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, null, it.error, null, null)
                    }
                    is NetworkResponse.UnknownError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, it.error, null, null, null)
                    }
                }
            })
            // Serves both the startup lookup and the country picker; onGetCountries decides which
            // from countriesClicked.
            countries.observe(this@UpdateClientInfoActivity, {
                when (it) {
                    is NetworkResponse.Loading -> showAndHideProgress(true)
                    is NetworkResponse.Success -> {
                        showAndHideProgress(false)
                        onGetCountries(it.body.data)
                    }
                    is NetworkResponse.ApiError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                    }
                    is NetworkResponse.NetworkError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, null, it.error, null, null)
                    }
                    is NetworkResponse.UnknownError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, it.error, null, null, null)
                    }
                }
            })
            // Serves both the startup city auto-selection and the city picker;
            // onGetCitiesForCountry decides which from citiesClicked.
            availableCities.observe(this@UpdateClientInfoActivity, {
                when (it) {
                    is NetworkResponse.Loading ->
                        showAndHideProgress(true)
                    is NetworkResponse.Success -> {
                        showAndHideProgress(false)
                        onGetCitiesForCountry(it.body.data)
                    }
                    is NetworkResponse.ApiError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                    }
                    is NetworkResponse.NetworkError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, null, it.error, null, null)
                    }
                    is NetworkResponse.UnknownError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, it.error, null, null, null)
                    }
                }
            })
            // A successful update opens MainActivity and then shows the success toast.
            updateInfo.observe(this@UpdateClientInfoActivity, {
                when (it) {
                    is NetworkResponse.Loading ->
                        showAndHideProgress(true)
                    is NetworkResponse.Success -> {
                        showAndHideProgress(false)
                        MainActivity.startActivity(mContext as AppCompatActivity)
                        CommonUtil.makeSuccessToast(mContext, getString(R.string.successUpdatedInfo))
                    }
                    is NetworkResponse.ApiError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, null, null, it.body.message, it.code)
                    }
                    is NetworkResponse.NetworkError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, null, it.error, null, null)
                    }
                    is NetworkResponse.UnknownError -> {
                        showAndHideProgress(false)
                        CommonUtil.handleAllKindOfExceptions(mContext, it.error, null, null, null)
                    }
                }
            })
        }
    }

    /**
     * During startup (flag clear), the list is kept and the profile's city is picked from it as
     * mCity, so validation passes without the user touching the city field. After a user tap, the
     * flag is cleared and the picker is shown, and mCity stays untouched until confirm.
     */
    private fun onGetCitiesForCountry(cities: ArrayList<CitiesResponse.CityModel>?) {
        if (!citiesClicked) {
            // A null list throws here; the picker path also requires a non-null list.
            mCities = cities!!
            //Select the user's current city
            for (i in mCities) {
                // If no city id matches, mCity stays uninitialized and the update button opens
                // the city picker instead of submitting.
                if (i.id == mUser.city!!.id) {
                    mCity = i
                    break
                }
            }
        } else {
            citiesClicked = false
            showCitiesDialog(cities)
        }
    }

    /**
     * mUser must be stored before the countries request below, because the country lookup compares
     * against mUser.phonecode and the city lookup against mUser.city.
     */
    private fun onGettingUserInfo(user: UserModel?) {
        mUser = user!!

        Glide.with(this).load(user.image).placeholder(R.drawable.ic_avatar)
            .into(findViewById<CircleImage>(R.id.CIProfileUpdate))
        findViewById<AppCompatEditText>(R.id.etUserNameUpdateProfile).setText(user.fullname)
        findViewById<AppCompatTextView>(R.id.tvUserNameUpdate).text = user.fullname
        findViewById<AppCompatTextView>(R.id.phoneCodeTVUpdate).text = user.phonecode
        // Example: a wallet of 120 shows as 120, then a space, then the localized point string.
        findViewById<AppCompatTextView>(R.id.tvPointsUpdate).text = user.wallet.toString() + " " + getString(R.string.point)
        findViewById<AppCompatEditText>(R.id.phone_etUpdateProfile).setText(user.phone)
        // The profile must carry a city; a null city throws here.
        findViewById<AppCompatTextView>(R.id.tvCityUpdateProfile).text = user.city!!.name
        // A gender other than male or female leaves both radio buttons as the layout sets them.
        when {
            user.gender == "male" -> {
                findViewById<RadioButton>(R.id.rbMale).isChecked = true
                findViewById<RadioButton>(R.id.rbFemale).isChecked = false
            }
            user.gender == "female" -> {
                findViewById<RadioButton>(R.id.rbFemale).isChecked = true
                findViewById<RadioButton>(R.id.rbMale).isChecked = false
            }
        }

        // Next step of the chain. If the user taps the country row before this result arrives, the
        // shared flag sends the result to the picker instead of the lookup.
        viewModel.setStateEvent(ProfileStateIntent.GetAllCountries)
    }

    /**
     * The flag is reset before the dialog opens, so the next fetch the user did not trigger goes
     * back to the lookup path.
     */
    private fun onGetCountries(countries: ArrayList<CountryResponse.CountryModel>) {
        if (countriesClicked) {
            countriesClicked = false
            showCountriesDialog(countries)
        } else {
            gettingCountryDataForSelectedCode(countries)
        }
    }

    /**
     * Linear search for the first country whose key equals the profile's phone code. mCountry is
     * read right after the loop, so it must be set by a match or an earlier pick. Its id,
     * converted to Int, then requests the city list, which normally arrives with citiesClicked
     * false and so auto-selects the user's city.
     */
    private fun gettingCountryDataForSelectedCode(countries: ArrayList<CountryResponse.CountryModel>) {
        for (i in countries) {
            if (i.key == mUser.phonecode) {
                mCountry = i
                break
            }
        }
        Glide.with(this).load(mCountry.flag).placeholder(R.drawable.ic_saudi_arabia)
            .into(findViewById<AppCompatImageView>(R.id.countryCodeFlagIV))

        viewModel.setStateEvent(ProfileStateIntent.GetAvailableCities(mCountry.id!!.toInt()))
    }

    /**
     * The dialog is cancelable, so backing out leaves mCountry and the phone code label unchanged.
     */
    private fun showCountriesDialog(countries: ArrayList<CountryResponse.CountryModel>) {

        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_countries)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.CENTER)

        val rvCountries = dialog.findViewById<RecyclerView>(R.id.rvCountries)

        // Tapping a row only stages the country; mCountry and the phone code label change
        // together on confirm.
        var picked: CountryResponse.CountryModel? = null
        rvCountries.adapter = AllCountriesAdapter(mContext, countries, object : AllCountriesAdapter.OnCountryListener {
            override fun onCountryClicked(country: CountryResponse.CountryModel) {
                picked = country
            }
        })

        // Confirming with no row tapped keeps the current mCountry and only redraws its flag and
        // code, which requires mCountry to be set already.
        dialog.findViewById<AppCompatButton>(R.id.btnCountriesConfirm).setOnClickListener {
            dialog.dismiss()
            picked?.let { mCountry = it }
            Glide.with(mContext).load(mCountry.flag).placeholder(R.drawable.ic_saudi_arabia)
                .into(findViewById<AppCompatImageView>(R.id.countryCodeFlagIV))
            findViewById<AppCompatTextView>(R.id.phoneCodeTVUpdate).text = mCountry.key
        }

        dialog.show()
    }

    /**
     * Same staging pattern as the country dialog: a tapped city is held in picked and only becomes
     * mCity on confirm.
     */
    private fun showCitiesDialog(cities: ArrayList<CitiesResponse.CityModel>?) {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_cities)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.CENTER)

        var picked: CitiesResponse.CityModel? = null
        dialog.findViewById<RecyclerView>(R.id.rvCities).adapter =
            AllCitiesAdapter(mContext, cities!!, object : AllCitiesAdapter.OnCityListener {
                override fun onCityClicked(city: CitiesResponse.CityModel) {
                    picked = city
                }
            })

        dialog.findViewById<AppCompatButton>(R.id.btnCityConfirm).setOnClickListener {
            dialog.dismiss()
            picked?.let { mCity = it }
            // Confirming without a tap keeps the earlier mCity and redraws its name.
            findViewById<AppCompatTextView>(R.id.tvCityUpdateProfile).text = mCity.name
        }
        dialog.show()
    }

    /**
     * One overlay serves every request, so when requests overlap, the first to finish hides it
     * while the others are still running.
     */
    private fun showAndHideProgress(isLoading: Boolean) {
        if (isLoading) findViewById<RelativeLayout>(R.id.relLoadingUpdateInfo).visibility = View.VISIBLE
        else findViewById<RelativeLayout>(R.id.relLoadingUpdateInfo).visibility = View.GONE
    }

    /**
     * File path of the picked photo; empty means keep the current image. It is only ever assigned
     * in onActivityResult and is not cleared after a successful submit.
     */
    private var imagePath = ""
    /**
     * Set by the startup lookup or the country picker. Its key is sent as the country, and its id
     * selects the city list.
     */
    private lateinit var mCountry: CountryResponse.CountryModel
    private lateinit var mCities: ArrayList<CitiesResponse.CityModel>
    /**
     * Stays uninitialized until a city is matched or picked; isValid checks that state before
     * allowing a submit.
     */
    private lateinit var mCity: CitiesResponse.CityModel
    /**
     * Set once the profile loads; both the country and the city lookups compare against it.
     */
    private lateinit var mUser: UserModel

    companion object {
        /**
         * Request code that lets onActivityResult recognise the image picker's result.
         */
        private const val SELECT_IMAGE_REQUEST_CODE = 66
        /**
         * Launches this screen without extras; all data is fetched on start.
         */
        fun startActivity(act: AppCompatActivity) {
            act.startActivity(Intent(act, UpdateClientInfoActivity::class.java))
        }
    }

    /**
     * The request code given to start comes back unchanged in onActivityResult.
     */
    private fun pickImages(requestCode: Int) {
        ImagePicker.with(this)
            .crop()                    //Crop image
            .compress(1024)            //Final image size will be less than 1 MB
            .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080
            .start(requestCode)
    }

    /**
     * Dispatches first on resultCode. RESULT_OK is then split by request code,
     * ImagePicker.RESULT_ERROR shows the picker's error, and any other result is treated as a
     * cancel with a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    ImagePicker.RESULT_ERROR -> CommonUtil.makeFailToast(mContext, ImagePicker.getError(data))
                    SELECT_IMAGE_REQUEST_CODE -> {
                        // The picker returns the file URI in data. Its path, not the full URI
                        // string, is stored, and a null path leaves imagePath unchanged.
                        val uri: Uri = data?.data!!
                        if (uri.path != null) {
                            imagePath = uri.path ?: ""
                            Glide.with(mContext).load(imagePath).placeholder(R.drawable.not_selected_user_image_icon)
                                .into(findViewById<CircleImage>(R.id.CIProfileUpdate))
                        }
                    }
                    else -> CommonUtil.makeFailToast(mContext, getString(R.string.action_cancel))
                }
            }
            ImagePicker.RESULT_ERROR -> CommonUtil.makeFailToast(mContext, ImagePicker.getError(data))
            else -> CommonUtil.makeFailToast(mContext, getString(R.string.action_cancel))

        }
    }
}
