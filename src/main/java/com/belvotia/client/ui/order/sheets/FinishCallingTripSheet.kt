/*
 * Shows a non-cancellable full-screen sheet that ends a call trip and whose single button calls
 * onGoingToHomeClicked and closes the sheet. It reuses the finished_order_delivering_sheet layout
 * and its btnFinishOrder button, the same pair FinishOrderDeliveringSheet uses, so layout changes
 * affect both sheets.
 */
package com.belvotia.client.ui.order.sheets

import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnGotoHomeClicked

class FinishCallingTripSheet(
    private val mContext: Context,
    private val itemClicked: OnGotoHomeClicked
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

        // With back and outside touch disabled, only the button can close the sheet.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setDismissWithAnimation(true)



        findViewById<AppCompatButton>(R.id.btnFinishOrder).setOnClickListener {
            itemClicked.onGoingToHomeClicked()
            dismiss()
        }
        initializeComponents()
    }

    private fun initializeComponents() {

    }
}
