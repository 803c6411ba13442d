/*
 * Shows a full-screen sheet that ends a room rent, with one button that notifies the listener and
 * closes. By default the sheet cannot be cancelled. When IsRequestedCaptain is true, the title
 * gives way to a request-location label, the button reads select_location, and back presses or
 * outside touches may close the sheet. In that case no listener call is made.
 */
package com.belvotia.client.ui.order.sheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnFinishRoomRentClickedListener

class FinishRoomRentSheet(
    private val mContext: Context,
    private val itemClicked: OnFinishRoomRentClickedListener,
    private val IsRequestedCaptain: Boolean
) : BottomSheetDialog(
    mContext, R.style.AppBottomSheetDialogTheme
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.finished_room_rent_sheet)

        window!!.setLayout(-1, -1)
        window!!.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.color.transparent,
                null
            )
        )

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setDismissWithAnimation(true)
        // Only in this branch do the label swap and the button text change; in the other branch
        // the layout's own visibility and text stay as they are.
        if (IsRequestedCaptain) {
            findViewById<AppCompatTextView>(R.id.tvRequestLocationLabel).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvRoomRentTitle).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btnFinishRoomRentOrder).text =
                mContext.getString(R.string.select_location)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        } else {
            // This repeats the defaults set above, which keeps the non-captain case
            // non-cancellable.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        findViewById<AppCompatButton>(R.id.btnFinishRoomRentOrder).setOnClickListener {
            // The listener is called before dismiss, whichever mode the sheet is in.
            itemClicked.onFinishRoomRent()
            dismiss()
        }
        initializeComponents()
    }

    private fun initializeComponents() {

    }
}
