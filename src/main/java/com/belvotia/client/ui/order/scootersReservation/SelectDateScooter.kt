/*
 * Collects a scooter rental's start and end date and time plus a receiving and a delivering
 * station, then asks the view model to price that period and opens the order summary with the
 * result. On start it requests the stations for the bike near the saved location, and the stations
 * observer stores them so the two station sheets can offer them. The sheets report the user's
 * choice back through onConfirmStation. The confirm button runs isValid, checks that the end comes
 * after the start, and sends a CalcPeriod request. The calcPeriod observer then hands the server's
 * result to onCalcPeriod, which builds the BikeRentData. The four date/time strings and the two
 * lateinit stations are the shared state that the pickers fill and the checks read.
 */
package com.belvotia.client.ui.order.scootersReservation

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.belvotia.client.R
import com.belvotia.client.app.Constant
import com.belvotia.client.listners.OnConfirmStationListener
import com.belvotia.client.models.orders.BikeRentData
import com.belvotia.client.models.orders.requests.CalcPeriodRequest
import com.belvotia.client.models.orders.responses.CalcPeriodResponse
import com.belvotia.client.models.orders.responses.StationsResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.sheets.SelectStationSheet
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_select_date_scooter.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class SelectDateScooter: Hilt_SelectDateScooter(), OnConfirmStationListener {
    /**
     * Read lazily from the launching intent; the cast to a non-null Int throws if the extra is
     * absent, so the activity must be opened through startActivity below, which puts both extras.
     */
    private val bikeId by lazy { intent?.extras?.getSerializable(Constant.BundleData.BIKE_ID) as Int}
    private val pricePerHours by lazy { intent?.extras?.getSerializable(Constant.BundleData.BIKE_PRICE_PER_HOUR) as Int }
    private val viewModel by viewModels<ClientOrderViewModel>()

    /**
     * Empty until the stations request succeeds; a station sheet opened before then is given this
     * empty list.
     */
    private var mStations: List<StationsResponse.Station> = ArrayList()

    /**
     * Each of these stays blank until its picker sets it, and isValid rejects a blank one. Dates
     * are held as yyyy-MM-dd and times as zero-padded 24-hour HH:mm.
     */
    private var StartDate = ""
    private var StartTime = ""
    private var EndDate = ""
    private var EndTime = ""
    /**
     * Set only in onConfirmStation, so code that reads these must first check isInitialized, as
     * isValid and onCalcPeriod do.
     */
    private lateinit var mSelectedReceivingStation: StationsResponse.Station
    private lateinit var mSelectedDeliveringStation: StationsResponse.Station


    companion object {
        /**
         * Puts exactly the two extras that the lazy bikeId and pricePerHours properties read back.
         */
        fun startActivity(
            act: AppCompatActivity,
            bike_id: Int,
            pricePerHour: Int
        ) {
            val intent = Intent(act, SelectDateScooter::class.java)
            intent.putExtra(Constant.BundleData.BIKE_ID, bike_id)
            intent.putExtra(Constant.BundleData.BIKE_PRICE_PER_HOUR, pricePerHour)
            act.startActivity(intent)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_select_date_scooter
    }

    override fun getToolbar(): Toolbar {
        return toolbarView
    }

    override fun isEnableBack(): Boolean {
        return true
    }

    /**
     * Requests the stations first, then attaches observers and click handlers. The auth token is
     * asserted non-null, so this throws if no token is stored.
     */
    override fun initializeComponents() {
        tv_title.text = getString(R.string.complete_rent)
        viewModel.setStateEvent(
            OrderStateIntent.GetStationsForSelectedBike(
                mSharedPrefManager.authToken!!,
                mSharedPrefManager.location.latitude,
                mSharedPrefManager.location.longitude,
                bikeId
            )
        )
        setupObservers()
        setUpOnClicks()
    }

    /**
     * Both observers follow the same pattern: Loading shows the overlay, and every other state
     * hides it. Success passes the asserted non-null data on, and each error kind goes to
     * CommonUtil with either the API message and code or the throwable.
     */
    private fun setupObservers() {
        // A successful result replaces mStations, so a sheet opened after a later reload lists the
        // new stations.
        viewModel.stations.observe(this) { response ->
            when (response) {
                is com.belvotia.client.network.remote.NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGettingStations(response.body.data!!)
                }
                is com.belvotia.client.network.remote.NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is com.belvotia.client.network.remote.NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, message = response.body.message , code = response.code)
                }
                is com.belvotia.client.network.remote.NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, throwable = response.error)
                }
                is com.belvotia.client.network.remote.NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, response.error)
                }
            }
        }
        // Shares the same overlay as the stations request, so whichever request settles first
        // hides it even if the other is still loading.
        viewModel.calcPeriod.observe(this) { response ->
            when (response) {
                is com.belvotia.client.network.remote.NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onCalcPeriod(response.body.data!!)
                }
                is com.belvotia.client.network.remote.NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is com.belvotia.client.network.remote.NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, message = response.body.message , code = response.code)
                }
                is com.belvotia.client.network.remote.NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext,throwable = response.error)
                }
                is com.belvotia.client.network.remote.NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, response.error)

                }
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    private fun showAndHideProgress(b: Boolean) {
        if (b){
            loadingContainerDateScotter.visibility= View.VISIBLE
        }
        else
            loadingContainerDateScotter.visibility= View.GONE
    }

    private fun onGettingStations(data: List<StationsResponse.Station>) {
        mStations = data
    }

    /**
     * Runs after a successful period calculation, which is only requested once isValid() has
     * confirmed both stations were chosen; a result re-delivered to a recreated activity whose
     * station fields are not set is ignored.
     */
    private fun onCalcPeriod(period: CalcPeriodResponse.PeriodData) {
        if (!::mSelectedReceivingStation.isInitialized || !::mSelectedDeliveringStation.isInitialized) return
        val start_date = period.start_date
        val end_date = period.end_date
        val start_time = period.start_time
        val end_time = period.end_time
        val stationReceivingID = mSelectedReceivingStation.id
        val stationReceivingName = mSelectedReceivingStation.name
        val stationReceivingLat = mSelectedReceivingStation.lat
        val stationReceivingLng = mSelectedReceivingStation.lng
        val stationDeliveryID = mSelectedDeliveringStation.id
        val stationDeliveryName = mSelectedDeliveringStation.name
        val priceTotal = period.total_price
        val period_total = period.period
        val dayPeriod = period.day
        val hourPeriod = period.hour
        val minutesPeriod = period.minute

        // Dates, times, total price and the day/hour/minute split come from the server's
        // calculation rather than the locally picked strings. The payment method is fixed to cash,
        // and the hourly price is the one passed in the intent.
        val data = BikeRentData(bikeId, start_date, end_date, start_time, end_time, stationReceivingID, stationReceivingName, stationReceivingLat, stationReceivingLng, stationDeliveryID, stationDeliveryName, "cash", null, pricePerHours, priceTotal, period_total,dayPeriod,hourPeriod,minutesPeriod)
        ScooterRentOrderSummary.startActivity(this, data)

    }



    private fun setUpOnClicks() {
        // A request is sent only when every field is filled and the end falls after the start;
        // otherwise the user only sees a toast or a field error.
        btnConfirmScooterDate.setOnClickListener {
            if (isValid()) {
                // Locale.US keeps parsing in step with the pickers, which format dates with
                // Locale.US.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date1 = sdf.parse(StartDate)
                val date2 = sdf.parse(EndDate)
                // Zero-padded HH:mm strings compare in time order, for example "09:30" is less
                // than "14:00". On the same day an end time equal to or earlier than the start
                // time is rejected, so "10:00" to "10:00" fails.
                if (StartDate == EndDate && StartTime.compareTo(EndTime) >= 0) {
                    CommonUtil.makeFailToast(mContext, getString(R.string.date_must_after))
                    tvStartTime.error = getString(R.string.date_must_after)
                    tvEndTime.error = getString(R.string.date_must_after)
                } else if (date1.after(date2)) {
                    CommonUtil.makeFailToast(mContext, getString(R.string.date_must_after))
                } else {

                    viewModel.setStateEvent(
                        OrderStateIntent.CalcPeriod(
                            mSharedPrefManager.authToken!!, CalcPeriodRequest(
                                StartDate,
                                StartTime,
                                EndDate,
                                EndTime,
                                bikeId.toString() ?: "2"
                            )
                        )
                    )
                }
            }
        }
        // One calendar is shared by both date pickers, so after the start date is picked the
        // end-date picker opens on that same date instead of today.
        val myCalendar = Calendar.getInstance()
        layoutStartDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                mContext, R.style.myDateDialogTheme, { view, year, monthOfYear, dayOfMonth ->
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val dateSelected = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    tvStartDate.text = dateSelected.format(myCalendar.time)
                    StartDate = dateSelected.format(myCalendar.time).toString()
                    tvStartDate.error = null

                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(
                    Calendar.DAY_OF_MONTH
                )
            )
            // Uses the current instant as the minimum, so days before today cannot be picked in
            // the dialog.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis()

            datePickerDialog.show()
        }

        layoutEndDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                mContext, R.style.myDateDialogTheme, { view, year, monthOfYear, dayOfMonth ->
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val dateSelected = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    tvEndDate.text = dateSelected.format(myCalendar.time)
                    EndDate = dateSelected.format(myCalendar.time).toString()
                    tvEndDate.error = null

                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(
                    Calendar.DAY_OF_MONTH
                )
            )
            datePickerDialog.datePicker.minDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        layoutStartTime.setOnClickListener {
            // A fresh calendar on each tap means the time picker always opens at the current time,
            // not at the previously chosen one; the final true selects 24-hour mode.
            val cur_calender = Calendar.getInstance()
            val datePicker = TimePickerDialog(mContext, R.style.myDateDialogTheme,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    cur_calender.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    cur_calender.set(Calendar.MINUTE, minute)
                    // Locale.ENGLISH gives ASCII digits, which the string comparison above and the
                    // request both depend on.
                    tvStartTime.text =
                        SimpleDateFormat("HH:mm", Locale.ENGLISH).format(
                            cur_calender.time
                        )
                    // Both time errors are cleared because the same-day ordering check sets an
                    // error on both fields at once.
                    tvStartTime.error = null
                    tvEndTime.error = null
                    StartTime =
                        SimpleDateFormat(
                            "HH:mm",
                            Locale.ENGLISH
                        ).format(
                            cur_calender.time
                        ).toString()

                },
                cur_calender.get(Calendar.HOUR_OF_DAY), cur_calender.get(Calendar.MINUTE), true
            )//Yes 24 hour time
            datePicker.show()
        }

        layoutEndTime.setOnClickListener {
            val cur_calender = Calendar.getInstance()
            val datePicker = TimePickerDialog(mContext, R.style.myDateDialogTheme,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    cur_calender.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    cur_calender.set(Calendar.MINUTE, minute)
                    // Mirrors the start-time handler for the end time, with the same HH:mm format
                    // and the same clearing of both errors.
                    tvEndTime.text =
                        SimpleDateFormat("HH:mm", Locale.ENGLISH).format(
                            cur_calender.time
                        )
                    tvEndTime.error  = null
                    tvStartTime.error = null
                    EndTime =
                        SimpleDateFormat("HH:mm", Locale.ENGLISH).format(
                            cur_calender.time
                        ).toString()

                },
                cur_calender.get(Calendar.HOUR_OF_DAY), cur_calender.get(Calendar.MINUTE), true
            )//Yes 24 hour time
            datePicker.show()
        }

        // The third argument tells the sheet which slot it fills: 0 for receiving, 1 for
        // delivering. onConfirmStation receives it back as type.
        layoutRecivingStation.setOnClickListener {
            val bottomSheet = SelectStationSheet(mContext, mStations, 0, this)
            bottomSheet.show()
        }
        layoutDeleiveryStation.setOnClickListener {
            val bottomSheet = SelectStationSheet(mContext, mStations, 1, this)
            bottomSheet.show()
        }


    }

    /**
     * Checks the fields in order and stops at the first missing one, so only one field shows an
     * error per tap. Dates and times get field errors, while a missing station also raises a
     * toast.
     */
    private fun isValid(): Boolean {
        var isValid = true
        if (StartDate.trim().isEmpty()) {
            isValid = false
            tvStartDate.error = getString(R.string.please_select_start_date)
        } else if (StartTime.trim().isEmpty()) {
            isValid = false
            tvStartTime.error = getString(R.string.please_select_start_time)
        }  else if (EndDate.trim().isEmpty()) {
            isValid = false
            tvEndDate.error = getString(R.string.please_select_end_date)
        } else if (EndTime.trim().isEmpty()) {
            isValid = false
            tvEndTime.error = getString(R.string.please_select_end_time)
        } else if (!::mSelectedReceivingStation.isInitialized){
            isValid =false
            tvReceivingStation.error = getString(R.string.please_select_station)
            CommonUtil.makeShortFailToast(mContext
                ,getString(R.string.please_select_station))
        } else if (!::mSelectedDeliveringStation.isInitialized){
            isValid =false
            tvDeleiveryStation.error = getString(R.string.please_select_station)
            CommonUtil.makeShortFailToast(mContext
                ,getString(R.string.please_select_station))
        }

        return isValid
    }

    /**
     * Type 0 sets the receiving station and any other value sets the delivering one. Choosing
     * again overwrites the earlier pick and clears that field's error.
     */
    override fun onConfirmStation(station: StationsResponse.Station, type: Int) {
        if (type == 0) {
            mSelectedReceivingStation = station
            tvReceivingStation.text = mSelectedReceivingStation.name
            tvReceivingStation.error = null

        } else {
            mSelectedDeliveringStation = station
            tvDeleiveryStation.text = mSelectedDeliveringStation.name
            tvDeleiveryStation.error = null
        }
    }
}
