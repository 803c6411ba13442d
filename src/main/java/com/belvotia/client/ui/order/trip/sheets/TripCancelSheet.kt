/*
 * Shows a full-screen bottom sheet where the user picks one cancellation reason from a number
 * picker and confirms it. onCreate sets up the window, then initializeComponents fills the picker
 * with reason names and wires confirm to report the chosen reason's id and close.
 */
package com.belvotia.client.ui.order.trip.sheets

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.models.orders.responses.CancelReasonsResponse
import kotlinx.android.synthetic.main.sheet_trip_cancel.*

class TripCancelSheet(
    private val mContext: Context,
    private val mReasons: ArrayList<CancelReasonsResponse.CancelReasonsModel>,
    private val mListener: TripCancelListener
) : BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate and setContentView, or the
        // platform rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sheet_trip_cancel)
        window!!.setLayout((WindowManager.LayoutParams.MATCH_PARENT), (WindowManager.LayoutParams.MATCH_PARENT))
        window!!.setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setDismissWithAnimation(true)
        initializeComponents()
    }

    private fun initializeComponents() {
        npTripCancelReasons.minValue = 0
        if (!mReasons.isEmpty()) {
            // Picker positions match list indexes, so three reasons give the range 0 to 2 and the
            // selected value indexes mReasons directly.
            npTripCancelReasons.maxValue = mReasons.lastIndex
            npTripCancelReasons.wrapSelectorWheel = true

            // Slot 0 starts as the first name and the loop overwrites slots 1 onward, so each slot
            // holds the name at its own index.
            val pickerValues = Array(mReasons.size) { mReasons.first().name }
            for (i in 1..mReasons.lastIndex) {
                pickerValues[i] = mReasons[i].name
            }
            npTripCancelReasons.displayedValues = pickerValues

            etTripCancelConfirm.setOnClickListener {
                mListener.onTripCancelConfirm(mReasons[npTripCancelReasons.value].id)
                dismiss()
            }
        }
    }

    interface TripCancelListener {
        fun onTripCancelConfirm(reasonId: Int)
    }
}
