/*
 * Shows the user's saved places and returns the one they tap to the caller, or lets them add a new
 * place. initializeComponents attaches the observers, then asks TripViewModel for the list. The
 * add button sets mIsClicked and opens GetLocationActivity. Its result arrives in onActivityResult
 * and becomes an AddSavedLocation request. When that save succeeds, the list is requested again
 * and rebuilt. Tapping a row finishes with RESULT_OK and the place's lat, lng, loc and nam extras.
 * The flag mIsClicked is shared between the click handler and showAndHideProgress, and it picks
 * which loader is shown.
 */
package com.belvotia.client.ui.order.trip

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.belvotia.client.R
import com.belvotia.client.models.orders.requests.AddSavedPlaceRequest
import com.belvotia.client.models.orders.responses.SavedLocationsResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class SavedAddressesActivity() : Hilt_SavedAddressesActivity(), SavedLocationsAdapter.SavedLocationListener {
    /**
     * Read from the launching intent on first use; it is -1 if no "code" extra was given. It is
     * passed on unchanged as the request code for GetLocationActivity.
     */
    private val mRequestCode by lazy {intent.getIntExtra("code", -1)}
    /**
     * These four hold the last place returned by GetLocationActivity and are used only to build
     * the add request.
     */
    private var mLat = 0.0
    private var mLng = 0.0
    private var mNam = ""
    private var mLoc = ""
    /**
     * Set by the add button and cleared by the next non-loading response, so only that one request
     * uses the button spinner.
     */
    private var mIsClicked = false
    private val viewModel: TripViewModel by viewModels()

    override fun getToolbar(): Toolbar = findViewById(R.id.toolbarOrder)

    override fun isEnableBack(): Boolean = true

    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tv_title).setText(getString(R.string.saved_palace))
        setupObservers()
        // The list is requested with the stored auth token as a string and the literal type
        // "saved".
        viewModel.setStateEvent(TripStateIntent.GetSavedLocations(mSharedPrefManager.authToken.toString(),"saved"))
        findViewById<AppCompatButton>(R.id.btnSavedAddressesAdd).setOnClickListener {
            mIsClicked = true
            GetLocationActivity.startActivity(this, mRequestCode)}
    }

    override fun getLayoutResource(): Int = R.layout.activity_saved_addresses

    private fun setupObservers() {
        // Every state except Loading hides the progress first, and each error kind passes only its
        // matching argument to CommonUtil.
        viewModel.savedLocations.observe(this) {response ->
            when(response) {
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGetSavedLocations(response.body.data)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, response.body.message, response.code)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, response.error as Throwable, null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, response.error, null, null, null)
                }
            }
        }

        viewModel.saveLocation.observe(this) {response ->
            when(response) {
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // The list is fetched again instead of being updated locally. mIsClicked was
                    // already cleared by this Success, so the reload uses the full-screen loader.
                    viewModel.setStateEvent(TripStateIntent.GetSavedLocations(mSharedPrefManager.authToken.toString(),"saved"))
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, response.body.message, response.code)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, response.error as Throwable, null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, response.error, null, null, null)
                }
            }
        }
    }

    private fun onGetSavedLocations(savedPlaces: ArrayList<SavedLocationsResponse.SavedLocationModel>) {
        // A new adapter is built on each load, which replaces the whole previous list.
        findViewById<RecyclerView>(R.id.rvSavedAddresses).adapter = SavedLocationsAdapter(mContext, savedPlaces, this)
    }

    override fun onSavedLocationClicked(locationModel: SavedLocationsResponse.SavedLocationModel) {
        val intent = Intent()
        // These extra keys match the ones this screen reads back from GetLocationActivity in
        // onActivityResult.
        intent.putExtra("lat", locationModel.lat)
        intent.putExtra("lng", locationModel.lng)
        intent.putExtra("loc", locationModel.location)
        intent.putExtra("nam", locationModel.title)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the presence of data is checked here; neither resultCode nor requestCode is
        // examined. Missing extras fall back to 0.0 and "".
        if(data != null){
            mLat = data.getDoubleExtra("lat", 0.0)
            mLng = data.getDoubleExtra("lng", 0.0)
            mNam = data.getStringExtra("nam") ?: ""
            mLoc = data.getStringExtra("loc") ?: ""

            // Coordinates are sent as their string forms, so 24.5 becomes "24.5".
            viewModel.setStateEvent(TripStateIntent.AddSavedLocation(mSharedPrefManager.authToken.toString(), AddSavedPlaceRequest(mNam, mLat.toString(), mLng.toString(), mLoc)))
        }
    }

    // After the add button was tapped the button itself shows the spinner, otherwise the full-screen loader is used
    private fun showAndHideProgress(flag: Boolean) {
        if(flag) {
            if(mIsClicked)
            {
                findViewById<AppCompatButton>(R.id.btnSavedAddressesAdd).visibility = View.GONE
                findViewById<SpinKitView>(R.id.skvSavedAddressesAdd).visibility = View.VISIBLE
            }
            else
                findViewById<RelativeLayout>(R.id.relSavedAddresses).visibility = View.VISIBLE
        }
        else {
            if(mIsClicked)
            {
                findViewById<AppCompatButton>(R.id.btnSavedAddressesAdd).visibility = View.VISIBLE
                findViewById<SpinKitView>(R.id.skvSavedAddressesAdd).visibility = View.GONE
                // Example: tapping add sets the flag and the save's Loading shows the button
                // spinner. The save's Success restores the button and clears the flag, so the
                // reload's Loading shows the full-screen loader.
                mIsClicked = false
            }
            else
                findViewById<RelativeLayout>(R.id.relSavedAddresses).visibility = View.GONE
        }
    }

    companion object {
        fun startActivity(act : AppCompatActivity, requestCode: Int) {
            // The request code is sent both as the "code" extra and as the result request code, so
            // this screen can pass it on to GetLocationActivity.
            act.startActivityForResult(Intent(act, SavedAddressesActivity::class.java).putExtra("code", requestCode), requestCode)
        }
    }
}
