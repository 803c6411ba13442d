/*
 * Shows a full-screen sheet that ends a bike rent, where one button notifies the listener and
 * closes the sheet. By default back presses and outside touches are ignored, so the button is the
 * only way out. When IsRequestedCaptain is true, the button reads select_location and the sheet
 * can be cancelled normally.
 */
package com.belvotia.client.ui.order.sheets

import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnFinishRoomRentClickedListener

class FinishBikeRentSheet(
    private val mContext: Context,
    private val itemClicked: OnFinishRoomRentClickedListener,
    private val IsRequestedCaptain: Boolean
) : BottomSheetDialog(
    mContext, R.style.AppBottomSheetDialogTheme
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.finish_bike_rent_sheet)

        window!!.setLayout(-1, -1)
        window!!.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.color.transparent,
                null
            )
        )

        // These settings are the default, which the IsRequestedCaptain branch below may loosen.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setDismissWithAnimation(true)
        if (IsRequestedCaptain) {
            findViewById<AppCompatButton>(R.id.btnFinishRoomRentOrder).text =
                mContext.getString(R.string.select_location)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

        findViewById<AppCompatButton>(R.id.btnFinishRoomRentOrder).setOnClickListener {
            // The listener is told first, and dismiss follows.
            itemClicked.onFinishRoomRent()
            dismiss()
        }
        initializeComponents()
    }

    private fun initializeComponents() {

    }
}
