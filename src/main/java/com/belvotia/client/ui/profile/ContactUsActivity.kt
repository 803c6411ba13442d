/*
 * Shows contact details and a contact form. On start it asks the view model for contact info. When
 * that succeeds it fills the address, phone and email views, sets the click handlers and requests
 * the map. The map callback styles the map, turns off gestures and, once the map has loaded,
 * places a marker at the contact location and moves the camera there. A second observer handles
 * sending the form, showing a spinner in place of the send button while it runs. mContactInfo is
 * set only in onGettingInfo, and everything that reads it is installed after that assignment.
 */
package com.belvotia.client.ui.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.belvotia.client.R
import com.belvotia.client.models.others.ContactInfoResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.main.MainActivity
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsActivity : Hilt_ContactUsActivity(), OnMapReadyCallback {

    /**
     * Requests go in through setStateEvent; results come back through the contactInfo and
     * sendContactMessage streams observed in setupObservers.
     */
    private val viewModel by viewModels<OthersViewModel>()
    private lateinit var mMap: GoogleMap
    /**
     * Reading this before onGettingInfo has run throws UninitializedPropertyAccessException, which
     * is why the click handlers and map setup wait for it.
     */
    private lateinit var mContactInfo: ContactInfoResponse.ContactInfo
    override fun getLayoutResource(): Int = R.layout.activity_contact_us

    override fun isEnableBack(): Boolean =true;

    companion object {
        fun startActivity(act: AppCompatActivity) {
            act.startActivity(Intent(act, ContactUsActivity::class.java))
        }
    }

    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.contact_us)
        // The info request is issued before setupObservers attaches the observer that drives the
        // rest of the screen setup.
        viewModel.setStateEvent(OtherStateIntent.ContactInfo)
        setupObservers()
    }

    /**
     * Runs on each successful info result; setOnClickListener keeps a single listener per view, so
     * repeated calls replace the listeners rather than adding to them.
     */
    private fun setUpOnClicks() {
        findViewById<AppCompatTextView>(R.id.btnSendContactUs).setOnClickListener {
            if (isValid())
                // The subject field is passed as content, so the order is name, subject text,
                // phone, matching SendContactInfo(name, content, phone).
                viewModel.setStateEvent(OtherStateIntent.SendContactInfo(
                    findViewById<AppCompatEditText>(R.id.etName).text.toString(),
                    findViewById<AppCompatEditText>(R.id.etSubject).text.toString(),
                    findViewById<AppCompatEditText>(R.id.etPhone).text.toString()))
        }

        findViewById<AppCompatTextView>(R.id.tvNumber).setOnClickListener{
            // A null phone is passed on as an empty string.
            CommonUtil.call(this,mContactInfo.phone?:"")
        }
        findViewById<AppCompatTextView>(R.id.tvEmail)
            .setOnClickListener {
                // A plain-text send intent with the recipient in EXTRA_EMAIL. The chooser lets the
                // user pick an app, and any exception from launching it is caught and ignored.
                val aEmail = Intent(Intent.ACTION_SEND)
                aEmail.type = "text/plain"
                aEmail.putExtra(Intent.EXTRA_EMAIL, arrayOf(mContactInfo.email))
                try {
                    startActivity(Intent.createChooser(aEmail, getString(R.string.contact_us)))
                } catch (e: Exception) {
                }
            }

        findViewById<AppCompatTextView>(R.id.tvLocation).setOnClickListener{
            // Builds a navigation URI from the coordinates; for example, lat 30.1 and lng 31.2
            // give "google.navigation:q=30.1,31.2". A null location throws at the !!.
            val gmmIntentUri = Uri.parse("google.navigation:q="+mContactInfo.location!!.lat+","+mContactInfo.location!!.lng)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Restricts the intent to the Google Maps app package.
            mapIntent.setPackage("com.google.android.apps.maps")
            mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(mapIntent)
        }
    }

    /**
     * Checks the fields in the order name, phone, subject. Only the first field that is empty
     * after trimming gets an error, and the method returns false. For example, a name of "  "
     * flags the name field, and the phone field is not checked.
     */
    private fun isValid(): Boolean {
        when {
            findViewById<AppCompatEditText>(R.id.etName).text.toString().trim().isEmpty() -> {
                findViewById<AppCompatEditText>(R.id.etName).error =
                    getString(R.string.please_write_your_name_here)
            }

            findViewById<AppCompatEditText>(R.id.etPhone).text.toString().trim().isEmpty() -> {
                findViewById<AppCompatEditText>(R.id.etPhone).error =
                    getString(R.string.please_write_your_mobile_here)
            }
            findViewById<AppCompatEditText>(R.id.etSubject).text.toString().trim().isEmpty() -> {
                findViewById<AppCompatEditText>(R.id.etSubject).error =
                    getString(R.string.please_write_your_message)
            }
            else -> return true
        }
        // Reached only through the three error branches, because else returns true directly.
        return false
    }

    /**
     * Both observers follow the same pattern: Loading shows progress, every other state hides it,
     * and error states go to CommonUtil.handleAllKindOfExceptions.
     */
    private fun setupObservers() {
        viewModel.contactInfo.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // A success carrying null data throws at the !!.
                    onGettingInfo(it.body.data!!)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this@ContactUsActivity,
                        errorMessage = it.body.message,
                        errorCode = it.code
                    )
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this@ContactUsActivity,
                        exception = it.error
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)

                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this@ContactUsActivity,
                        it.error
                    )
                }
            }
        }

        // Sending uses its own indicator, the spinner in place of the button, separate from the
        // full-screen container used for loading info.
        viewModel.sendContactMessage.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgressForSend(false)
                    CommonUtil.makeSuccessToast(mContext, getString(R.string.your_message_sent))
                    // mContext must be an AppCompatActivity for this cast to succeed.
                    MainActivity.startActivity(mContext as AppCompatActivity)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgressForSend(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this@ContactUsActivity,
                        errorMessage = it.body.message,
                        errorCode = it.code
                    )
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgressForSend(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this@ContactUsActivity,
                        exception = it.error
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgressForSend(true)

                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgressForSend(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this@ContactUsActivity,
                        it.error
                    )
                }
            }
        }
    }

    private fun showAndHideProgress(status: Boolean) {
        if (status)
            findViewById<RelativeLayout>(R.id.loadingContainerContactInfo).visibility = View.VISIBLE
        else
            findViewById<RelativeLayout>(R.id.loadingContainerContactInfo).visibility = View.GONE
    }
    /**
     * While loading, the send button is GONE, so it cannot be tapped again until a result arrives.
     */
    private fun showAndHideProgressForSend(status: Boolean) {
        if (status){
            findViewById<AppCompatTextView>(R.id.btnSendContactUs).visibility = View.GONE
            findViewById<SpinKitView>(R.id.spin_kit_send_contact).visibility = View.VISIBLE
        }else{
            findViewById<SpinKitView>(R.id.spin_kit_send_contact).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.btnSendContactUs).visibility = View.VISIBLE
        }
    }

    /**
     * The data is stored first because the click handlers and the map callbacks read mContactInfo.
     */
    private fun onGettingInfo(data: ContactInfoResponse.ContactInfo) {
        mContactInfo = data
        setUpOnClicks()
        findViewById<AppCompatTextView>(R.id.tvLocation).text = data.address
        findViewById<AppCompatTextView>(R.id.tvNumber).text = data.phone
        findViewById<AppCompatTextView>(R.id.tvEmail).text = data.email
        val mapFragment = supportFragmentManager.findFragmentById(R.id.clientTripCityMapCycle) as SupportMapFragment
        // Calls back onMapReady on this activity when the map is available.
        mapFragment.getMapAsync(this)
    }

    override fun getToolbar(): Toolbar = findViewById(R.id.toolbarView)
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Applies the style from the raw silver resource.
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this, R.raw.silver
            )
        );
        // Disable map gestures
        mMap.uiSettings.setAllGesturesEnabled(false)
        mMap.uiSettings.setScrollGesturesEnabled(false)
        mMap.uiSettings.setZoomGesturesEnabled(false)
        mMap.setOnMapClickListener { }
        mMap.setOnCameraIdleListener {

        }
        mMap.setOnMapLoadedCallback {


            val latLng = LatLng(mContactInfo.location!!.lat!!.toDouble(),mContactInfo.location!!.lng!!.toDouble())
            setMarker(latLng)

            // Starts right after the bounds animation in setMarker and ends at zoom 14, centred on
            // the same point.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f))
        }
    }
    /**
     * Adds the location marker and animates the camera to bounds that contain only this one point.
     */
    private fun setMarker(latLng: LatLng) {
        val builder = LatLngBounds.Builder()
        builder.include(latLng)
        val marker = mMap.addMarker(
            MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_map))
        )

        // addMarker can return null, hence the safe call; the tag keeps the position on the
        // marker.
        marker?.tag = latLng;


        val bounds = builder.build()
        val padding = 80 // offset from edges of the map in pixels

        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        mMap.animateCamera(cu)
    }
}
