/*
 * Lets the user pick a trip start or end point from a server list of saved locations, or through
 * SavedAddressesActivity or GetLocationActivity, and returns the chosen coordinates, address and
 * name to the caller as an activity result. Callers launch it with the companion startActivity and
 * a request code. That code, read once from the "code" extra, sets the title and which start/end
 * rows are visible, and is passed on to both child screens. Each onResume asks the view model for
 * saved locations, and the observer toggles the progress overlay and fills the list. A tap on a
 * saved item and any data returned from a child screen both set RESULT_OK with the same four keys
 * and finish.
 */
package com.belvotia.client.ui.order.trip

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.belvotia.client.R
import com.belvotia.client.models.orders.responses.SavedLocationsResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_trip_addresses.*

@AndroidEntryPoint
class TripAddressesActivity : Hilt_TripAddressesActivity(),
    SavedLocationsAdapter.SavedLocationListener {

    private val viewModel: TripViewModel by viewModels()
    // Read lazily so the intent is available when first used; a missing extra gives -1, which
    // falls to the else branch in initializeComponents.
    private val mRequestCode: Int by lazy { intent.getIntExtra("code", -1) }
    // These hold the values last received from a child screen until they are copied into this
    // screen's result.
    private var mLat: Double = LAT_ZERO
    private var mLng: Double = LNG_ZERO
    private var mNam: String = ""
    private var mLoc: String = ""

    companion object {
        const val LAT_ZERO = 0.0
        const val LNG_ZERO = 0.0
        /**
         * Callers pass one of these request codes; it picks the layout mode here and comes back
         * with the result.
         */
        const val CODE_POINT_START = 1111
        const val CODE_POINT_END = 2222
        /**
         * These extra keys are used both in this screen's result and when reading child screens'
         * results in onActivityResult.
         */
        const val LAT_KEY = "lat"
        const val LNG_KEY = "lng"
        const val NAM_KEY = "nam"
        const val LOC_KEY = "loc"

        /**
         * The request code is sent both as the "code" extra and as the result request code, so the
         * caller can tell a start pick from an end pick.
         */
        fun startActivity(act: AppCompatActivity, requestCode: Int) {
            act.startActivityForResult(Intent(act, TripAddressesActivity::class.java).apply {
                putExtra("code", requestCode)
            }, requestCode)
        }
    }

    override fun getLayoutResource(): Int = R.layout.activity_trip_addresses

    override fun getToolbar(): Toolbar = findViewById(R.id.toolbarOrder)

    override fun isEnableBack(): Boolean = true

    override fun initializeComponents() {
        setupObservers()

        // Child screens get the same request code as this screen.
        tvTripAddressesSaved.setOnClickListener {
            SavedAddressesActivity.startActivity(
                this, mRequestCode
            )
        }
        tvTripAddressesMap.setOnClickListener { GetLocationActivity.startActivity(this, mRequestCode) }

        // For example, 2222 shows the end-point title with only the end icon and text, while -1
        // hides every route row and shows the saved-places title.
        when (mRequestCode) {
            CODE_POINT_START -> {
                tv_title.text = getString(R.string.start_point_label)
                ivTripAddressesStart.visibility = View.VISIBLE
                tvTripAddressesStart.visibility = View.VISIBLE
                ivTripAddressesLine.visibility = View.VISIBLE
                ivTripAddressesEnd.visibility = View.VISIBLE
                tvTripAddressesEnd.visibility = View.VISIBLE
            }
            CODE_POINT_END -> {
                tv_title.text = getString(R.string.end_point_label)
                ivTripAddressesStart.visibility = View.GONE
                tvTripAddressesStart.visibility = View.GONE
                ivTripAddressesLine.visibility = View.GONE
                ivTripAddressesEnd.visibility = View.VISIBLE
                tvTripAddressesEnd.visibility = View.VISIBLE
            }
            else -> {
                tv_title.text = getString(R.string.saved_palace)
                ivTripAddressesStart.visibility = View.GONE
                tvTripAddressesStart.visibility = View.GONE
                ivTripAddressesLine.visibility = View.GONE
                ivTripAddressesEnd.visibility = View.GONE
                tvTripAddressesEnd.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the list is fetched again each time the screen returns to
        // the foreground.
        viewModel.setStateEvent(TripStateIntent.GetSavedLocations(mSharedPrefManager.authToken.toString()))
    }

    private fun setupObservers() {
        // Loading shows the overlay, and every other state hides it; the error states pass their
        // details to CommonUtil.handleAllKindOfExceptions.
        viewModel.savedLocations.observe(this) { it ->
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGetSavedLocations(it.body.data)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        apiError = it.body.message,
                        code = it.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        throwable = it.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        it.error
                    )
                }
            }
        }
    }

    private fun onGetSavedLocations(savedPlaces: ArrayList<SavedLocationsResponse.SavedLocationModel>) {
        // A new adapter is built for each successful response, with this activity as its click
        // listener.
        rvTripAddresses.adapter =
            SavedLocationsAdapter(
                mContext,
                savedPlaces,
                this
            )
    }

    override fun onSavedLocationClicked(locationModel: SavedLocationsResponse.SavedLocationModel) {
        // The tapped saved location is returned directly under the same four keys, without opening
        // a child screen.
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra(LAT_KEY, locationModel.lat)
                putExtra(LNG_KEY, locationModel.lng)
                putExtra(LOC_KEY, locationModel.location)
                putExtra(NAM_KEY, locationModel.title)
            }
        )
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only non-null data is handled, so a child screen that closes with no Intent leaves this
        // screen open. Missing extras default to 0.0 coordinates and empty strings.
        data?.let {
            mLat = it.getDoubleExtra(LAT_KEY, LAT_ZERO)
            mLng = it.getDoubleExtra(LNG_KEY, LNG_ZERO)
            mNam = it.getStringExtra(NAM_KEY) ?: ""
            mLoc = it.getStringExtra(LOC_KEY) ?: ""

            // The chosen address is shown in the row that matches the request code; other codes
            // skip this step.
            when (mRequestCode) {
                CODE_POINT_START -> tvTripAddressesStart.text = mLoc
                CODE_POINT_END -> tvTripAddressesEnd.text = mLoc
            }

            // The child screen's values are passed back to this screen's caller under the same
            // keys.
            setResult(
                RESULT_OK,
                Intent().apply {
                    putExtra(LAT_KEY, mLat)
                    putExtra(LNG_KEY, mLng)
                    putExtra(LOC_KEY, mLoc)
                    putExtra(NAM_KEY, mNam)
                }
            )
            finish()
        }
    }

    private fun showAndHideProgress(b: Boolean) {
        // relTripAddresses serves as the progress overlay.
        if (b) relTripAddresses.visibility = View.VISIBLE
        else relTripAddresses.visibility = View.GONE
    }

}
