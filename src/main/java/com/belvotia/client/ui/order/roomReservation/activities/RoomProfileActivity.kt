/*
 * Shows one room: its name from the launching intent, then price, description and image slider
 * loaded through ClientOrderViewModel. initializeComponents sends a GetRoomDetails request with
 * the stored auth token and room id, registers the roomDetails observer, and makes pull-to-refresh
 * send the same request. The observer shows or hides the loading overlay for each NetworkResponse
 * state and hands errors to CommonUtil. On success it stores the room in mRoom and only then wires
 * the rent button, which opens SelectDateActivity with the hotel's coordinates and location.
 */
package com.belvotia.client.ui.order.roomReservation.activities

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.smarteist.autoimageslider.SliderView
import com.belvotia.client.R
import com.belvotia.client.models.orders.RoomLocation
import com.belvotia.client.models.orders.responses.RoomsResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.adapters.SliderAdapter
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoomProfileActivity : Hilt_RoomProfileActivity() {


    companion object {
        /**
         * The extras are stored under "Room_Name" and "Room_ID", the same keys the lazy fields
         * below read, so the two places must stay in step.
         */
        fun startActivity(act: AppCompatActivity, roomName: String, roomId: Int) {
            act.startActivity(Intent(act, RoomProfileActivity::class.java).apply {
                putExtra("Room_Name", roomName)
                putExtra("Room_ID", roomId)
            })
        }
    }

    private lateinit var sliderAdapter: SliderAdapter
    /**
     * Assigned only in onGettingRoomDetails, before the rent button gets its listener, so the
     * click handler cannot read it uninitialized.
     */
    private lateinit var mRoom: RoomsResponse.RoomModel

    private val roomName: String by lazy {
        // Read on first access; if the extra is absent, casting null to String throws there.
        intent?.extras?.getSerializable("Room_Name") as String
    }
    private val roomId: Int by lazy {
        intent?.extras?.getSerializable("Room_ID") as Int
    }


    private val viewModel by viewModels<ClientOrderViewModel>()


    override fun isEnableBack(): Boolean = true
    override fun getLayoutResource(): Int = R.layout.activity_room_profile
    override fun getToolbar(): Toolbar = findViewById(R.id.toolbarTransparent)

    override fun initializeComponents() {

        findViewById<AppCompatTextView>(R.id.tvRoomNameProfile).text = roomName

        // checkNotNull throws IllegalStateException when no auth token is stored, before any
        // request is sent.
        viewModel.setStateEvent(
                OrderStateIntent.GetRoomDetails(
                        checkNotNull(mSharedPrefManager.authToken),
                        roomId
                )
        )

        setupObservers()


        // Pull-to-refresh reloads the room details
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshRoomProfile)
                .setOnRefreshListener {
                    viewModel.setStateEvent(
                            OrderStateIntent.GetRoomDetails(
                                    checkNotNull(mSharedPrefManager.authToken),
                                    roomId
                            )
                    )

                }

    }


    private fun setUpOnClicks() {
        findViewById<AppCompatButton>(R.id.btnRoomRent).setOnClickListener {
            // The hotel's lat and lng must be non-null at click time or checkNotNull throws;
            // location is turned into text through a string template.
            SelectDateActivity.startActivity(this@RoomProfileActivity, roomName, roomId,
                    RoomLocation(checkNotNull(mRoom.hotel?.lat), checkNotNull(mRoom.hotel?.lng),"${mRoom.hotel?.location}"))
        }
    }


    private fun setupObservers() {
        viewModel.roomDetails.observe(this) { roomDetailsResponse ->
            when (roomDetailsResponse) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)

                    // A Success with null data throws here, after the progress overlay and the
                    // swipe spinner are hidden.
                    onGettingRoomDetails(checkNotNull(roomDetailsResponse.body.data))
                }

                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)

                    // Each error kind fills a different argument slot of
                    // handleAllKindOfExceptions: ApiError passes the body message and HTTP code,
                    // NetworkError the second slot, UnknownError the first.
                    CommonUtil.handleAllKindOfExceptions(mContext, null, null, roomDetailsResponse.body.message, roomDetailsResponse.code)
                }

                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)

                }

                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)

                    CommonUtil.handleAllKindOfExceptions(mContext, null, roomDetailsResponse.error, null, null)
                }

                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)

                    CommonUtil.handleAllKindOfExceptions(mContext, roomDetailsResponse.error, null, null, null)
                }
            }
        }

    }

    /**
     * true only shows the overlay; false also stops the swipe spinner, so every finished response
     * ends a pull-to-refresh.
     */
    private fun showAndHideProgress(b: Boolean) {
        if (b) findViewById<RelativeLayout>(R.id.loadingContainerRoomDetails).visibility =
            View.VISIBLE
        else {
            findViewById<RelativeLayout>(R.id.loadingContainerRoomDetails).visibility = View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshRoomProfile).isRefreshing = false
        }
    }

    private fun onGettingRoomDetails(mRoomModel: RoomsResponse.RoomModel) {
        mRoom = mRoomModel
        // Runs on every successful load, so after a refresh the button's listener is replaced and
        // reads the latest mRoom.
        setUpOnClicks()

        // For example, a price of 120 gives "120 " followed by the per_day_label string.
        findViewById<AppCompatTextView>(R.id.tvRoomCostProfile).text =
            "${mRoomModel.price} ${checkNotNull(mContext).getString(R.string.per_day_label)}"
        findViewById<AppCompatTextView>(R.id.tvRoomDetails).text = mRoomModel.desc

        // A null sliders list throws here; the reviews argument is passed as null and the method
        // does not use it.
        setUpRatesAndSliderRecyclers(checkNotNull(mRoomModel.sliders), null)

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshRoomProfile).isRefreshing = false

    }


    private fun setUpRatesAndSliderRecyclers(
        sliderItems: List<RoomsResponse.Slider>,
        reviewsList: List<Any>?
    ) {
        // A new adapter is built on each successful load, replacing the slider's previous images.
        sliderAdapter = SliderAdapter(sliderItems)
        findViewById<SliderView>(R.id.imageSlider).sliderAdapter = sliderAdapter

    }


}
