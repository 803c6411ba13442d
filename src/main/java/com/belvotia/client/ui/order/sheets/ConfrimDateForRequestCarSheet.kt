/*
 * Asks the user to confirm a date passed in from outside and to pick a time, then reports the
 * result to a listener. The date is shown and stored when the sheet is created, and SelectedTime
 * is only filled by the time picker. The confirm button checks both values before it sends statues
 * = true. A cancel sends statues = false instead.
 */
package com.belvotia.client.ui.order.sheets

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnConfirmRequestCarRoomRentClickedListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ConfrimDateForRequestCarSheet(
    private val mContext: Context,
    private val itemClicked: OnConfirmRequestCarRoomRentClickedListener,
    private val entryDate: String,
) : BottomSheetDialog(
    mContext, R.style.AppBottomSheetDialogTheme
) {

    /**
     * SelectedDate is only ever set from entryDate, and an empty SelectedTime keeps the confirm
     * button from succeeding until a time is picked.
     */
    private var SelectedDate = ""
    private var SelectedTime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.confirm_date_room_rent_sheet)

        window!!.setLayout(-1, -1)
        window!!.setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null))

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setDismissWithAnimation(true)
        // Cancelling (back or outside touch) reports statues = false with the literal strings
        // "Date" and "Time" instead of real values.
        setOnCancelListener {
            itemClicked.onConfirmDate(
                statues = false,
                date = "Date",
                time = "Time"
            )
        }
        // If entryDate is empty, the confirm button shows the select_date error instead of
        // confirming.
        findViewById<AppCompatTextView>(R.id.tvSelectedDate).text = entryDate
        SelectedDate = entryDate
        initializeComponents()
    }

    private fun initializeComponents() {




        // The date is checked before the time, so only the first missing value gets an error mark.
        findViewById<AppCompatButton>(R.id.btnConfirmTripRoomRent).setOnClickListener {

            if (SelectedDate.isEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvSelectedDate).error = mContext.getString(R.string.select_date)
            } else if (SelectedTime.isEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvSelectedTime).error = mContext.getString(R.string.select_time)
            } else {
                // entryDate is sent here, which equals SelectedDate because nothing else changes
                // SelectedDate.
                itemClicked.onConfirmDate(
                    statues = true,
                    date = entryDate,
                    time = SelectedTime
                )
                // dismiss() does not fire the OnCancelListener, so a confirmed sheet does not also
                // report statues = false.
                dismiss()
            }
        }
        findViewById<RelativeLayout>(R.id.layoutSelectTime).setOnClickListener {

            // Fresh calendar per click so the picker opens at the current time
            val calendar = Calendar.getInstance()
            // The last argument turns on 24-hour mode, and the picker opens at the calendar's
            // current hour and minute.
            val timePickerDialog = TimePickerDialog(
                mContext,
                R.style.myDateDialogTheme,
                { _, hourOfDay, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)
                    // HH:mm with an English locale gives zero-padded ASCII digits: picking 9:05
                    // yields "09:05" both on screen and in SelectedTime.
                    findViewById<AppCompatTextView>(R.id.tvSelectedTime).text = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(calendar.time)
                    SelectedTime = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(calendar.time).toString()
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
            )
            timePickerDialog.show()
        }
    }
}
