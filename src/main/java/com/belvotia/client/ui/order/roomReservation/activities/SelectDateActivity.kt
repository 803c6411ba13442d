/*
 * Lets the user choose an entry and exit date for one room, asks the server to price that stay,
 * and on success opens the reservation summary. The room's name, id and location arrive as intent
 * extras written by startActivity. Pressing the confirm button checks that both dates are set and
 * that exit comes after entry, then sends a period-calculation intent to the shared order view
 * model. The result comes back through the calcPeriod observer, which swaps a spinner with the
 * button while loading. On success, the picked dates, the room data and the returned price are
 * packed into a rent request for the next screen.
 */
package com.belvotia.client.ui.order.roomReservation.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.github.ybq.android.spinkit.SpinKitView
import com.belvotia.client.R
import com.belvotia.client.models.orders.RoomLocation
import com.belvotia.client.models.orders.requests.CalcPeriodRequest
import com.belvotia.client.models.orders.requests.RoomRentRequest
import com.belvotia.client.models.orders.responses.CalcPeriodResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class SelectDateActivity : Hilt_SelectDateActivity() {
    /**
     * Each extra is read from the launch intent on first use, so the keys here must match the ones
     * written in startActivity.
     */
    private val roomName: String by lazy { intent?.extras?.getSerializable("Room_Name")!! as String }
    private val roomLocation:RoomLocation  by lazy { intent?.extras?.getSerializable("Room_Location")!! as RoomLocation}
    private val roomId: Int by lazy { intent?.extras?.getSerializable("Room_ID")!! as Int }

    private val viewModel: ClientOrderViewModel by viewModels()
    /**
     * These hold yyyy-MM-dd strings set by the two date pickers. An empty string means no date has
     * been picked yet, which isValid rejects.
     */
    private var mEntryDate: String = ""
    private var mExitDate: String = ""

    companion object {
        /**
         * The location is put as Serializable so that the roomLocation property can read it back
         * with getSerializable and cast it.
         */
        fun startActivity(act: AppCompatActivity,roomName:String,roomId:Int,roomLocation: RoomLocation) {
            act.startActivity(Intent(act, SelectDateActivity::class.java)
                .putExtra("Room_Name",roomName)
                .putExtra("Room_ID",roomId)
                .putExtra("Room_Location",roomLocation as Serializable)
            )
        }
    }

    override fun getLayoutResource(): Int=R.layout.activity_select_date

    override fun getToolbar(): Toolbar?= findViewById(R.id.toolbarView)

    /**
     * Listeners and the observer are attached once here, before any confirm press can reach the
     * view model.
     */
    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tv_title).text=getString(R.string.complete_rent)
        setUpOnClicks()
        setupObservers()
    }

    override fun isEnableBack(): Boolean = true

    private fun setUpOnClicks() {
        findViewById<AppCompatButton>(R.id.btnConfirmDate).setOnClickListener {
            if (isValid()) {

                // parse the dates to check that the exit date comes after the entry date
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val dateStart = sdf.parse(mEntryDate)
                val dateEnd = sdf.parse(mExitDate)
                // The same day for both dates is rejected with the same message as a reversed
                // range, so a stay spans at least one day. For example, entry on the 5th and exit
                // on the 3rd fails the after check below.
                if(mEntryDate==mExitDate){
                    CommonUtil.makeFailToast(mContext,getString(R.string.date_must_correct))

                }else if(dateStart.after(dateEnd)){
                    CommonUtil.makeFailToast(mContext,getString(R.string.date_must_correct))
                }
                else {
                    // The server result is not returned here. It arrives later through
                    // viewModel.calcPeriod and is handled in setupObservers. The room id is sent
                    // as a string.
                    viewModel.setStateEvent(OrderStateIntent.RoomRentCalcPeriod(
                    mSharedPrefManager.getAuthToken()!!,CalcPeriodRequest(start_date = mEntryDate,end_date = mExitDate,id = roomId.toString())))

                }
            }
        }



        // Both pickers share this one Calendar. Each dialog opens on whatever date was last picked
        // in either one, or on today if none was picked yet.
        val myCalendar = Calendar.getInstance()
        findViewById<RelativeLayout>(R.id.layoutEntryDate).setOnClickListener {
            val dp = DatePickerDialog(
                mContext,
                R.style.myDateDialogTheme,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val myFormat = "yyyy-MM-dd"
                    val sdf = SimpleDateFormat(myFormat, Locale.US)
                    findViewById<AppCompatTextView>(R.id.tvEntryDate).text=sdf.format(myCalendar.time)
                    // The label and the field get the same formatted text, so what the user sees
                    // is exactly what is validated and sent.
                    mEntryDate = sdf.format(myCalendar.time)

                },
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            )
            // Days before today cannot be selected. The same limit is set on the exit picker.
            dp.datePicker.minDate = System.currentTimeMillis()
            dp.show()
        }

        findViewById<RelativeLayout>(R.id.layoutExitDate).setOnClickListener {
            val dp = DatePickerDialog(
                mContext,
                R.style.myDateDialogTheme,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val myFormat = "yyyy-MM-dd"
                    val sdf = SimpleDateFormat(myFormat, Locale.US)
                    findViewById<AppCompatTextView>(R.id.tvExitDate).setText(sdf.format(myCalendar.time))
                    mExitDate=sdf.format(myCalendar.time)
                },
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            )
            dp.datePicker.minDate = System.currentTimeMillis()
            dp.show()
        }

    }


    /**
     * The entry date is checked first, so when both dates are empty only the entry-date toast
     * appears.
     */
    private fun isValid(): Boolean {
        if (mEntryDate.trim().isEmpty()) {
            CommonUtil.makeFailToast(
                mContext,
                getString(R.string.please_select_entry_date)
            )
            return false
        } else if (mExitDate.trim().isEmpty()) {
            CommonUtil.makeFailToast(
                mContext,
                getString(R.string.please_select_exit_date)
            )
            return false
        }
        return true
    }


    private fun setupObservers() {
        // The observer is tied to this activity's lifecycle. The Loading state hides the confirm
        // button, so it cannot be pressed again while a request is pending.
        viewModel.calcPeriod.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onCalcPeriod(response.body.data!!)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    // For an API error, the server message and code are passed. Network and
                    // unknown errors pass the exception in a different argument slot instead.
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        null,
                        null,
                        response.body.message,
                        response.code
                    )
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, response.error, null, null)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, response.error, null, null, null)
                }
            }
        }
    }

    /**
     * The spinner and the confirm button always have opposite visibility, so exactly one of them
     * is shown.
     */
    private fun showAndHideProgress(showHide: Boolean) {
        if (showHide) {

            findViewById<SpinKitView>(R.id.spin_kit_finish_room_calc_period).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.btnConfirmDate).visibility = View.GONE
        } else {

            findViewById<SpinKitView>(R.id.spin_kit_finish_room_calc_period).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btnConfirmDate).visibility = View.VISIBLE
        }
    }
    /**
     * The request uses the locally picked dates, not dates from the response, together with the
     * server's day count and price converted to strings. Room location, latitude and longitude are
     * copied from the launch extras.
     */
    private fun onCalcPeriod(period: CalcPeriodResponse.PeriodData){
        RoomReservationSummaryActivity.startActivity(this,
            RoomRentRequest(
                entry_date = mEntryDate,
                exist_date = mExitDate,
                room_id = roomId.toString(),
                period_total_salary = period.total_price?.toInt().toString(),
                period_days = period.diff_days.toString(),
                room_location = roomLocation.location,
                room_lat=roomLocation.lat,
                room_lng=roomLocation.lng
            )
        )
    }
}
