/*
 * Shows a summary of a room rent request passed in through the intent. The user can add notes and
 * choose a payment type, then either submit the rent or pass the request on to location selection
 * for a car. At start it requests the wallet balance, wires the clicks and observes the
 * finish-rent, directions and wallet streams. The click handlers, the payment sheet callback and
 * the directions observer all write into the one roomRentRequest object before it is sent or
 * forwarded. A successful submission stores the order id and shows the finish sheet, whose
 * callback then navigates.
 */
package com.belvotia.client.ui.order.roomReservation.activities

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.maps.model.LatLng
import com.belvotia.client.R
import com.belvotia.client.listners.OnConfirmPayementTypeClickedListener
import com.belvotia.client.listners.OnFinishRoomRentClickedListener
import com.belvotia.client.models.orders.requests.RoomRentRequest
import com.belvotia.client.models.orders.responses.RoomReserveResponse
import com.belvotia.client.models.others.LatLngPostOrder
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.main.ClientProfileViewModel
import com.belvotia.client.ui.main.ProfileStateIntent
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.orderDetails.RoomsDetailsRentActivity
import com.belvotia.client.ui.order.sheets.FinishRoomRentSheet
import com.belvotia.client.ui.order.sheets.SelectPayementTypeSheet
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_room_reservation_summary.*
import java.io.Serializable

@AndroidEntryPoint
class RoomReservationSummaryActivity : Hilt_RoomReservationSummaryActivity(), OnFinishRoomRentClickedListener,
    OnConfirmPayementTypeClickedListener {
    companion object {
        /**
         * The extra key must match the one read by roomRentRequest's lazy initializer; the cast to
         * Serializable selects the Serializable overload of putExtra.
         */
        fun startActivity(act: AppCompatActivity, roomRentRequest: RoomRentRequest) {
            act.startActivity(
                Intent(act, RoomReservationSummaryActivity::class.java)
                    .putExtra("room_rent_request", roomRentRequest as Serializable)
            )
        }

    }

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbarView)
    }

    //extra
    private val roomRentRequest: RoomRentRequest by lazy { intent?.extras?.getSerializable("room_rent_request")!! as RoomRentRequest }
    private val viewModel: ClientOrderViewModel by viewModels()
    private val profileViewModel: ClientProfileViewModel by viewModels()

    /**
     * Wallet balance as text, "0" until the wallet request succeeds; handed to the payment type
     * sheet.
     */
    private var currentWalletAmmount: String = "0"
    /**
     * Set only from a successful finish-rent response and 0 before that; the unchecked branch of
     * onFinishRoomRent opens order details with this id.
     */
    private var mOrderId: Int = 0

    override fun getLayoutResource(): Int {
        return R.layout.activity_room_reservation_summary
    }

    /**
     * The wallet event is dispatched before the observers are registered; LiveData still delivers
     * its latest value to an observer that attaches while the activity is active.
     */
    override fun initializeComponents() {
        tv_title.text = getString(R.string.complete_rent)
        // For period_days 3 this reads "3 " followed by the localized day string; the total cost
        // line has the same pattern with the currency string.
        tvPeriodDays.text = "${roomRentRequest.period_days} ${getString(R.string.day)}"
        tvTotalCost.text = "${roomRentRequest.period_total_salary} ${getString(R.string.sar)}"
        // authToken is force-unwrapped, so a missing stored token throws here.
        profileViewModel.setStateEvent(ProfileStateIntent.Wallet(mSharedPrefManager.authToken!!))
        setOnClicks()
        setupObservers()
    }

    private fun setOnClicks() {
        // When the car checkbox is checked, nothing is sent and the finish sheet opens with true.
        // Otherwise the notes and is_hotel_trip 0 are written into the request and the finish-rent
        // event is dispatched.
        btnConfirmReserveOrder.setOnClickListener {
            if (cbContinueToRequestCar.isChecked) {
                FinishRoomRentSheet(mContext!!, this, true).show()
            } else {
                roomRentRequest.note = etNotesConfirmRoomRent.text.toString()
                roomRentRequest.is_hotel_trip = 0
                viewModel.setStateEvent(
                    OrderStateIntent.FinishRoomRent(
                        mSharedPrefManager.authToken!!, roomRentRequest
                    )
                )
            }
        }

        layoutSelectPaymentType.setOnClickListener {
            // Receives whatever balance text is current, which is "0" if the wallet response has
            // not arrived yet.
            SelectPayementTypeSheet(mContext!!, this, currentWalletAmmount).show()

        }
    }

    /**
     * Callback from FinishRoomRentSheet. It branches on the checkbox state at the moment of the
     * callback, not on the flag the sheet was built with. Checked copies the notes and opens
     * location selection with the same request object. Unchecked opens order details for mOrderId,
     * and finishAffinity closes this activity and those below it in the task.
     */
    override fun onFinishRoomRent() {
        if (cbContinueToRequestCar.isChecked) {
            //no network call
            roomRentRequest.note = etNotesConfirmRoomRent.text.toString()
            SelectLocationActivityForRoomRent.startActivity(this, roomRentRequest)
        } else {
            RoomsDetailsRentActivity.startActivity(mContext as AppCompatActivity, mOrderId)
            finishAffinity()
        }
    }

    /**
     * Callback from SelectPayementTypeSheet; the same string is stored in the request and
     * displayed unchanged.
     */
    override fun onConfirmPayementTypeClickedListener(payementType: String) {
        roomRentRequest.payment_type = payementType
        tvSelectedPayementType.text = payementType
    }


    /**
     * In the finish-rent and wallet observers, only Loading shows the progress and every other
     * case hides it. Error cases go to CommonUtil.handleAllKindOfExceptions with the error body
     * and code, the network error or the unknown error.
     */
    private fun setupObservers() {

        //finishRoomRent
        viewModel.finishRoomRent.observe(this) { finishRoomRentResponse ->
            when (finishRoomRentResponse) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // A Success is not yet a completed rent; the body's status is checked next.
                    onFinishRoomRentNetworkCall(finishRoomRentResponse.body)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)

                    CommonUtil.handleAllKindOfExceptions(
                        mContext!!, body = finishRoomRentResponse.body.message,
                        code = finishRoomRentResponse.code
                    )

                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }

                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)

                    CommonUtil.handleAllKindOfExceptions(
                        mContext!!, networkError = finishRoomRentResponse.error
                    )

                }

                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)

                    CommonUtil.handleAllKindOfExceptions(
                        mContext!!, unknownError = finishRoomRentResponse.error
                    )

                }
            }
        }

        // Only the first route is used. Its decoded overview polyline becomes expected_route. The
        // first leg's distance and duration fill the minimum fields and the last leg's fill the
        // maximum fields, all as strings, so a single-leg route gives equal min and max. This
        // observer never toggles the progress view.
        viewModel.directions.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    val roomPostLocationList = ArrayList<LatLngPostOrder>()

                    // The size check protects routes[0]; legs.get(0) needs at least one leg.
                    if (it.body.routes != null && it.body.routes.size > 0) {
                        val directionPolyLines = CommonUtil.decodePoly(it.body.routes[0].overview_polyline.points)

                        // map is used here only for its side effect of appending each decoded
                        // point as a LatLngPostOrder.
                        directionPolyLines.map {
                            roomPostLocationList.add(LatLngPostOrder(it.latitude, it.longitude))
                        }

                        roomRentRequest.expected_route = roomPostLocationList

                        val legs = it.body.routes[0].legs
                        roomRentRequest.min_expected_distance = legs.get(0).distance.value.toString()
                        roomRentRequest.max_expected_distance = legs.get(legs.size - 1).distance.value.toString()
                        roomRentRequest.min_expected_time = legs.get(0).duration.value.toString()
                        roomRentRequest.max_expected_time = legs.get(legs.size - 1).duration.value.toString()

                    } else {
                        val directionPolyLines = ArrayList<LatLng>()
                        it.body.routes?.map {
                            directionPolyLines.addAll(CommonUtil.decodePoly(it.overview_polyline.points))
                        }
                    }
                }
                is NetworkResponse.ApiError -> {
                    // Unlike the other observers, API errors here pass body.toString() rather than
                    // a message field.
                    CommonUtil.handleAllKindOfExceptions(
                        this, body = it.body.toString(), code = it.code
                    )
                }
                is NetworkResponse.Loading -> {}
                is NetworkResponse.NetworkError -> {
                    CommonUtil.handleAllKindOfExceptions(
                        this, networkError = it.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    CommonUtil.handleAllKindOfExceptions(
                        this, unknownError = it.error
                    )
                }
            }
        }

        //wallet
        profileViewModel.wallet.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // data and wallet are force-unwrapped, so a null in either throws; the value
                    // is converted with toInt() and stored back as text.
                    currentWalletAmmount = it.body.data!!.wallet!!.toInt().toString()
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)

                    CommonUtil.handleAllKindOfExceptions(
                        this, body = it.body.message,
                        code = it.code
                    )

                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }

                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)

                    CommonUtil.handleAllKindOfExceptions(
                        this, networkError = it.error
                    )

                }

                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)

                    CommonUtil.handleAllKindOfExceptions(
                        this, unknownError = it.error
                    )
                }
            }
        }
    }

    /**
     * Only a non-null body with status "success" stores the force-unwrapped id and shows the
     * finish sheet with false; any other body leaves the screen as it is.
     */
    private fun onFinishRoomRentNetworkCall(body: RoomReserveResponse?) {
        if (body != null) {
            if (body.status == "success") {
                mOrderId = body.data.id!!
                FinishRoomRentSheet(mContext!!, this, false).show()
            }
        }
    }

    /**
     * The confirm button and the spinner always swap visibility, so the button is hidden for as
     * long as a request shows as loading.
     */
    private fun showAndHideProgress(show: Boolean) {
        if (show) {
            btnConfirmReserveOrder.visibility = View.GONE
            spin_kit_finish_room_rent.visibility = View.VISIBLE

        } else {
            btnConfirmReserveOrder.visibility = View.VISIBLE
            spin_kit_finish_room_rent.visibility = View.GONE
        }

    }

    override fun isEnableBack(): Boolean {
        return true
    }
}
