/*
 * Shows a summary of a scooter rent taken from the launching intent, and finishes that rent
 * through the order view model. On start it requests the wallet balance, which is kept as text and
 * handed to the payment-type sheet. The confirm button takes one of three routes: the
 * car-continuation sheet when the checkbox is ticked, the payment-type sheet while no payment type
 * is set, or a FinishBikeRent request otherwise. Both observed responses drive one shared progress
 * toggle. A successful finish stores the order id before showing the completion sheet, whose home
 * callback opens the main screen and the rent details for that id.
 */
package com.belvotia.client.ui.order.scootersReservation

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.github.ybq.android.spinkit.SpinKitView
import com.belvotia.client.R
import com.belvotia.client.app.Constant
import com.belvotia.client.listners.OnConfirmPayementTypeClickedListener
import com.belvotia.client.listners.OnFinishRoomRentClickedListener
import com.belvotia.client.listners.OnGotoHomeClicked
import com.belvotia.client.models.orders.BikeRentData
import com.belvotia.client.models.orders.requests.BikeRentRequest
import com.belvotia.client.models.orders.responses.BikeReserveResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.main.ClientProfileViewModel
import com.belvotia.client.ui.main.MainActivity
import com.belvotia.client.ui.main.ProfileStateIntent
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.orderDetails.BikesRentDetailsActivity
import com.belvotia.client.ui.order.sheets.FinishBikeRentSheet
import com.belvotia.client.ui.order.sheets.FinishReserveScooterSheet
import com.belvotia.client.ui.order.sheets.SelectPayementTypeSheet
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScooterRentOrderSummary : Hilt_ScooterRentOrderSummary(),
    OnGotoHomeClicked, OnConfirmPayementTypeClickedListener, OnFinishRoomRentClickedListener {

    /**
     * Stays 0 until a successful finish response supplies the id that onGoingToHomeClicked opens.
     */
    private var mOrderId = 0
    /**
     * Read once from the launch extras on first use, and checkNotNull throws if the extra is
     * absent. Payment and note changes later mutate this same instance, so the next request sees
     * them.
     */
    private val bikeRentData: BikeRentData by lazy { checkNotNull(intent?.extras?.getSerializable(Constant.BundleData.bike_rent_data)) as BikeRentData }

    private val viewModel: ClientOrderViewModel by viewModels()
    private val profileViewModel: ClientProfileViewModel by viewModels()
    /**
     * Kept as text for the payment sheet, and stays "0" until the wallet request succeeds.
     */
    private var currentWalletAmmount = "0"

    override fun getLayoutResource() = R.layout.activity_scooter_rent_order_summary
    override fun getToolbar(): androidx.appcompat.widget.Toolbar = findViewById(R.id.toolbarView)
    override fun isEnableBack() = true

    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.complete_rent)
        findViewById<AppCompatTextView>(R.id.tvPeriodDays).text = "${bikeRentData.totalPeriod}"
        findViewById<AppCompatTextView>(R.id.tvTotalCost).text = "${bikeRentData.totalPrice} ${getString(R.string.sar)}"
        // The auth token must be stored, otherwise checkNotNull throws before any request is made.
        profileViewModel.setStateEvent(ProfileStateIntent.Wallet(checkNotNull(mSharedPrefManager.authToken)))
        setupObservers()
        setUpOnClicks()
    }

    private fun setUpOnClicks() {
        findViewById<AppCompatButton>(R.id.btnConfirmScooterReserveOrder).setOnClickListener {
            val notes = "${findViewById<AppCompatEditText>(R.id.etNotesConfirmScooterRent).text}"
            // The checkbox takes priority over payment. A ticked box hands control to the
            // car-continuation sheet, which calls back into onFinishRoomRent instead of finishing
            // the rent here.
            if (findViewById<AppCompatCheckBox>(R.id.cbContinueToRequestCar).isChecked) {
                FinishBikeRentSheet(mContext, itemClicked = this, true).show()
            } else if (bikeRentData.paymentType == null) {
                SelectPayementTypeSheet(mContext, itemClicked = this, currentWalletAmmount).show()
            } else {
                // Station ids are sent as strings and end_station_name is empty. paymentType
                // cannot be null here because the branch above handles null.
                viewModel.setStateEvent(
                    OrderStateIntent.FinishBikeRent(
                        checkNotNull(mSharedPrefManager.authToken),
                        BikeRentRequest(
                            "${bikeRentData.bike_id}", "${bikeRentData.receivingStationID}",
                            "${bikeRentData.deliveringStationID}", end_station_name = "",
                            checkNotNull(bikeRentData.paymentType), notes,
                            bikeRentData.startDate, bikeRentData.startTime,
                            bikeRentData.endDate, bikeRentData.endTime,
                        )
                    )
                )
            }
        }

        // Lets the user change the payment type at any time, and the choice arrives in
        // onConfirmPayementTypeClickedListener.
        findViewById<LinearLayoutCompat>(R.id.layoutPaymentType).setOnClickListener { SelectPayementTypeSheet(mContext, itemClicked = this, currentWalletAmmount).show() }
    }

    override fun onGoingToHomeClicked() {
        MainActivity.startActivity(this)
        // The details screen is started after the main screen so it ends up on top. finishAffinity
        // then closes this activity and those beneath it with the same affinity.
        BikesRentDetailsActivity.startActivity(mContext as AppCompatActivity, mOrderId)
        finishAffinity()
    }

    override fun onConfirmPayementTypeClickedListener(payementType: String) {
        // Storing the choice on the shared rent data makes the next confirm press take the request
        // branch.
        bikeRentData.paymentType = payementType
        findViewById<AppCompatTextView>(R.id.tvSelectedPayementType).text = payementType
    }


    private fun setupObservers() {
        // Loading hides the confirm button behind the spinner, so it cannot be pressed again while
        // a request runs. Every other outcome shows the button again.
        viewModel.finishBikeRent.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onFinishBikeRent(response.body)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, responseBody = response.body.message, code = response.code)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, throwable = response.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, exception = response.error)
                }
            }
        }
        profileViewModel.wallet.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // The balance is converted with toInt() before it is turned into text. A null
                    // data or wallet throws through the double-bang operators.
                    currentWalletAmmount = "${response.body.data!!.wallet!!.toInt()}"
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, responseBody = response.body.message, code = response.code)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, throwable = response.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, exception = response.error)
                }
            }
        }
    }

    private fun onFinishBikeRent(finishBikesResponse: BikeReserveResponse?) {
        // The nullable equals returns false on a null response or status. So only an exact
        // "success" proceeds, and any other outcome just leaves the confirm button shown.
        if (finishBikesResponse?.status.equals("success")) {

            // A success response without an order id throws here.
            mOrderId = checkNotNull(finishBikesResponse?.data?.id)
            FinishReserveScooterSheet(mContext, this).show()
        }

    }

    /**
     * Both observers call this on the same button and spinner, so whichever response arrives last
     * decides what is shown.
     */
    private fun showAndHideProgress(isShow: Boolean) {
        if (isShow) {
            findViewById<AppCompatButton>(R.id.btnConfirmScooterReserveOrder).visibility = View.GONE
            findViewById<SpinKitView>(R.id.spin_kit_finish_bike_rent).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatButton>(R.id.btnConfirmScooterReserveOrder).visibility = View.VISIBLE
            findViewById<SpinKitView>(R.id.spin_kit_finish_bike_rent).visibility = View.GONE
        }

    }

    /**
     * Called from the car-continuation sheet. It copies the current notes onto the rent data and
     * passes the data on to location selection, leaving this screen open.
     */
    override fun onFinishRoomRent() {
        val notes = "${findViewById<AppCompatEditText>(R.id.etNotesConfirmScooterRent).text}"
        bikeRentData.note = notes
        SelectLocationActivityForBikeRent.startActivity(this, bikeRentData)
    }

    companion object {

        /**
         * Launches this screen with the rent data under the key that bikeRentData reads back with
         * getSerializable, so the data must be Serializable.
         */
        fun startActivity(act: AppCompatActivity, data: BikeRentData) {
            act.startActivity(Intent(act, ScooterRentOrderSummary::class.java).putExtra(Constant.BundleData.bike_rent_data, data))
        }
    }


}
