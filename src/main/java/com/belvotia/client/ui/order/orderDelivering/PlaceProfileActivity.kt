/*
 * Shows a place's profile, collects order details, up to ten picked images and a payment type,
 * then hands a filled CreateDeliveryRequest to SelectReceivingLocation. initializeComponents asks
 * ClientOrderViewModel for the place details and ClientProfileViewModel for the wallet, then wires
 * the image list, the observers and the click handlers. The observers fill the views and write
 * place fields into the shared createDeliveryRequest. The payment sheet, the image adapter and the
 * picker callbacks add their parts to the same request, and the receive-location button copies in
 * the typed details and the current image list before starting the next screen.
 */
package com.belvotia.client.ui.order.orderDelivering

import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.registerImagePicker
import com.rishabhharit.roundedimageview.RoundedImageView
import com.belvotia.client.R
import com.belvotia.client.app.Constant.BundleData
import com.belvotia.client.listners.OnConfirmImagesList
import com.belvotia.client.listners.OnConfirmPayementTypeClickedListener
import com.belvotia.client.models.orders.requests.CreateDeliveryRequest
import com.belvotia.client.models.orders.responses.PlaceDetailsResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.main.ClientProfileViewModel
import com.belvotia.client.ui.main.ProfileStateIntent
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.adapters.SelectedImagesAdapter
import com.belvotia.client.ui.order.sheets.SelectPayementTypeSheet
import com.belvotia.client.utils.CommonUtil
import com.belvotia.client.utils.UploadImages
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

@AndroidEntryPoint
class PlaceProfileActivity : Hilt_PlaceProfileActivity(), OnConfirmPayementTypeClickedListener,
    OnConfirmImagesList {

    /**
     * Both extras are read on first use and cast without a check, so the activity must be started
     * through startActivity in the companion below, which puts both keys.
     */
    private val placeName: String by lazy { intent?.extras?.getSerializable(BundleData.PLACE_Name) as String }
    private val placeId: Int by lazy { intent?.extras?.getSerializable(BundleData.PLACE_ID) as Int }
    private val viewModel: ClientOrderViewModel by viewModels()
    /**
     * One request object collects data from the place-details response, the payment callback and
     * the button click, and is passed along as a whole.
     */
    private var createDeliveryRequest: CreateDeliveryRequest = CreateDeliveryRequest()
    private lateinit var mOpenTimes: List<String>
    private val profileViewModel: ClientProfileViewModel by viewModels()
    /**
     * Stays "0" until the wallet request succeeds, so a payment sheet opened earlier gets "0".
     */
    private var CurrentWalletAmmount = "0"
    private lateinit var selectedImages: ArrayList<String>
    private lateinit var selectedImagesAdapter: SelectedImagesAdapter
    private lateinit var horizontalLayout: LinearLayoutManager
    /**
     * Registered while the activity is being constructed, because activity result launchers must
     * be registered before the activity reaches STARTED.
     */
    private val imagePickerLauncher = registerImagePicker(this) { images ->
        selectedImages.clear()
        for (image in images) selectedImages.add(
            if (image.path != null) UploadImages().resizeAndCompressImageBeforeSend(
                this,
                image.path,
                File(image.path!!).name
            ) else image.path
        )
        // The adapter is given the same list instance that it was built with, so the new contents
        // are shown.
        selectedImagesAdapter.updateList(selectedImages)
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_place_profile
    }

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbarTransparent)
    }

    override fun isEnableBack(): Boolean {
        return true
    }

    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tvPlaceName).text = placeName
        // Empty until place details arrive, so tapping the times link before then shows the "no
        // times" toast.
        mOpenTimes = ArrayList()
        viewModel.setStateEvent(
            OrderStateIntent.GetPlaceDetails(
                mSharedPrefManager.authToken!!,
                placeId,
                mSharedPrefManager.location.latitude,
                mSharedPrefManager.location.longitude
            )
        )
        profileViewModel.setStateEvent(ProfileStateIntent.Wallet(mSharedPrefManager.authToken!!))
        // Must be created before setUpImagesRecycler, which hands this list to the adapter, and
        // before any picker result calls clear() on it.
        selectedImages = ArrayList()
        setUpImagesRecycler()
        setupObservers()
        setUpOnClicks()
    }

    private fun setUpOnClicks() {

        findViewById<AppCompatButton>(R.id.btnSelectReciveLocation).setOnClickListener {
            // Whitespace-only input counts as empty, but the text stored below is the untrimmed
            // value.
            if (findViewById<AppCompatEditText>(R.id.et_order_details).text!!.trim().isEmpty()) {
                CommonUtil.makeFailToast(
                    mContext,
                    getString(R.string.please_write_details)
                )
                findViewById<AppCompatEditText>(R.id.et_order_details).error =
                    getString(R.string.please_write_details)
            } else {
                createDeliveryRequest.order_details =
                    findViewById<AppCompatEditText>(R.id.et_order_details).text.toString()
                // The request keeps a reference to the list, not a copy of it.
                createDeliveryRequest.order_images = selectedImages
                SelectReceivingLocation.startActivity(this@PlaceProfileActivity, createDeliveryRequest)
            }
        }
        findViewById<AppCompatTextView>(R.id.tvShowTimes).setOnClickListener {
            if (mOpenTimes.isNotEmpty()) {
                ShowingTimesDialog(R.layout.showing_times_dialog, mOpenTimes).show(
                    supportFragmentManager,
                    "tag"
                )
            } else {
                CommonUtil.makeShortFailToast(
                    mContext,
                    getString(R.string.sorry_we_havnt_times)
                )
            }
        }
        findViewById<RelativeLayout>(R.id.layoutChangePayementType).setOnClickListener {
            // The activity passes itself as the listener, so the chosen type comes back through
            // onConfirmPayementTypeClickedListener.
            SelectPayementTypeSheet(
                mContext,
                this,
                CurrentWalletAmmount
            ).show()
        }
        findViewById<AppCompatImageView >(R.id.ivSelectOrderImage).setOnClickListener {
            imagePickerLauncher.launch(createConfig())
        }

    }

    /**
     * Builds picker settings for multiple images only: at most 10, no video and no camera button,
     * with the picker language taken from the saved app language.
     */
    private fun createConfig() = ImagePickerConfig {
        mode = ImagePickerMode.MULTIPLE
        theme = R.style.ImagePicker
        language = mSharedPrefManager.appLanguage
        includeVideo = false
        arrowColor = Color.RED
        folderTitle = "Folder"
        imageTitle = getString(R.string.tab_to_select)
        doneButtonText = getString(R.string.done_selected)
        showDoneButtonAlways = true
        limit = 10
        showCamera = false
        savePath = ImagePickerSavePath("Camera") // Image capture folder name
        savePath = ImagePickerSavePath(Environment.getExternalStorageDirectory().path, false)
    }
    /**
     * Both observers toggle the same loading overlay: Loading shows it and every other state hides
     * it. Errors go to handleAllKindOfExceptions, with the argument slot chosen by kind: an
     * unknown error goes first, a network error second, and an API message and code fourth and
     * fifth.
     */
    private fun setupObservers() {
        viewModel.placeDetails.observe(this, { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // Success assumes data and details are both present.
                    onGettingPlaceDetails(response.body.data!!.details!!)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        null,
                        null,
                        response.body.message,
                        response.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        null,
                        response.error,
                        null,
                        null
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        response.error,
                        null,
                        null,
                        null
                    )
                }
            }
        })
        profileViewModel.wallet.observe(this, { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // The balance is reduced with toInt() and kept as text for the payment sheet.
                    CurrentWalletAmmount = response.body.data!!.wallet!!.toInt().toString()
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        null,
                        null,
                        response.body.message,
                        response.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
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
     * Shows the overlay when b is true and hides it with GONE otherwise.
     */
    private fun showAndHideProgress(b: Boolean) {
        if (b) findViewById<RelativeLayout>(R.id.loadingContainerPlaceDetails).visibility =
            View.VISIBLE else findViewById<RelativeLayout>(R.id.loadingContainerPlaceDetails).visibility =
            View.GONE
    }

    private fun onGettingPlaceDetails(placeDetails: PlaceDetailsResponse.Details?) {

        // A null details object leaves every view and every request field unchanged.
        if (placeDetails != null) {

            // A missing rating is shown as "0".
            if (placeDetails.rates != null) findViewById<AppCompatTextView>(R.id.tvPlaceRate).text =
                placeDetails.rates.toString() else findViewById<AppCompatTextView>(R.id.tvPlaceRate).text =
                "0"


            findViewById<AppCompatTextView>(R.id.tvPlaceSlogan).text = placeDetails.slogan


            // toInt() truncates, so any distance below 1 km is shown in metres with one decimal
            // place. For example, 0.4567 becomes 456.7 m, while 3.8 becomes "3 km".
            if (placeDetails.distance!!.toInt() in 0..0) {
                findViewById<AppCompatTextView>(R.id.tvPlaceDistance).text = BigDecimal(
                    placeDetails.distance!! * 1000
                ).setScale(1, RoundingMode.HALF_EVEN).toString() + " " + mContext!!.getString(R.string.m)
            } else findViewById<AppCompatTextView>(R.id.tvPlaceDistance).text =
                placeDetails.distance!!.toInt()
                    .toString() + " " + mContext!!.getString(R.string.km)

            if (placeDetails.is_open == true) findViewById<AppCompatTextView>(R.id.tvPlaceStatues).text =
                getString(R.string.open_now)
            else findViewById<AppCompatTextView>(R.id.tvPlaceStatues).text =
                getString(R.string.closed)


            // The large header shows the first gallery image, or the place icon if the gallery is
            // empty. The small icon view always shows the icon.
            if (placeDetails.images!!.isNotEmpty()) Glide.with(mContext)
                .load(placeDetails.images!![0].image)
                .into(findViewById<RoundedImageView>(R.id.ivPlaceImageProfile)) else Glide.with(
                mContext
            ).load(placeDetails.icon)
                .into(findViewById<RoundedImageView>(R.id.ivPlaceImageProfile))
            Glide.with(mContext).load(placeDetails.icon)
                .into(findViewById<AppCompatImageView>(R.id.ivPlaceIconProfile))

            //Get the Open Times
            if (placeDetails.opening_hours != null) mOpenTimes = placeDetails.opening_hours!!
            // These fields must be filled after the distance text is set, because place_distance
            // copies the already formatted text from that view.
            createDeliveryRequest.place_name = placeDetails.name!!
            createDeliveryRequest.place_id = placeDetails.id.toString()
            createDeliveryRequest.place_image = placeDetails.icon!!
            createDeliveryRequest.place_distance =
                findViewById<AppCompatTextView>(R.id.tvPlaceDistance).text.toString()
            createDeliveryRequest.place_category = placeDetails.category!!.name!!
            createDeliveryRequest.place_rate = placeDetails.rates.toString()
            // Latitude and longitude are converted to Double for the request.
            createDeliveryRequest.place_lat = placeDetails.lat!!.toDouble()
            createDeliveryRequest.place_lng = placeDetails.lng!!.toDouble()
        }
    }


    companion object {
        /**
         * Puts the place id and name under the keys that placeName and placeId read.
         */
        fun startActivity(act: AppCompatActivity, placeName: String, placeId: Int) {
            act.startActivity(
                Intent(act, PlaceProfileActivity::class.java).putExtra(
                    BundleData.PLACE_ID,
                    placeId
                ).putExtra(BundleData.PLACE_Name, placeName)
            )
        }
    }
    /**
     * Stores the chosen type in the request and shows it on the profile.
     */
    override fun onConfirmPayementTypeClickedListener(payementType: String) {
        createDeliveryRequest.payment_type = payementType
        findViewById<AppCompatTextView>(R.id.tvPayementTypeProfile).text = payementType
    }

    /**
     * Receives a list from SelectedImagesAdapter, which is given this activity as its listener.
     * That list becomes the one attached to the request on the next button click.
     */
    override fun onGetNewImagesListener(images: ArrayList<String>) {
        selectedImages = images
    }

    /**
     * Sets up a horizontal list that shares selectedImages with the adapter, so the picker
     * callback can refill the list in place and then call updateList.
     */
    fun setUpImagesRecycler() {
        horizontalLayout = LinearLayoutManager(
            mContext,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        findViewById<RecyclerView>(R.id.rvSelectedImages).layoutManager = horizontalLayout
        selectedImagesAdapter =
            SelectedImagesAdapter(selectedImages, true, this)
        findViewById<RecyclerView>(R.id.rvSelectedImages).adapter =
            selectedImagesAdapter

    }

}
