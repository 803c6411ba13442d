/*
 * Shows a non-cancellable full-screen sheet that ends an order delivery; its single button reports
 * onFinishOrderDelivering and closes the sheet. It shares the finished_order_delivering_sheet
 * layout and btnFinishOrder button with FinishCallingTripSheet, so edits to that layout reach both
 * sheets.
 */
package com.belvotia.client.ui.order.sheets

import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnFinishOrderDeliveringClickedListener

class FinishOrderDeliveringSheet(
    private val mContext: Context,
    private val itemClicked: OnFinishOrderDeliveringClickedListener
) : BottomSheetDialog(
    mContext, R.style.AppBottomSheetDialogTheme
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.finished_order_delivering_sheet)

        window!!.setLayout(-1, -1)
        window!!.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.color.transparent,
                null
            )
        )

        // Back presses and outside touches are ignored, leaving the button as the only exit.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setDismissWithAnimation(true)



        findViewById<AppCompatButton>(R.id.btnFinishOrder).setOnClickListener {
            itemClicked.onFinishOrderDelivering()
            dismiss()
        }
        initializeComponents()
    }

    private fun initializeComponents() {

    }
}
