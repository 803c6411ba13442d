/*
 * Shows a non-cancellable full-screen sheet that ends a scooter reservation and whose single
 * button sends the user toward home through onGoingToHomeClicked before closing. It uses its own
 * finished_reserve_scooter_sheet layout, but takes the same listener type as
 * FinishCallingTripSheet.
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

class FinishReserveScooterSheet(
    private val mContext: Context,
    private val itemClicked: OnGotoHomeClicked
) : BottomSheetDialog(
    mContext, R.style.AppBottomSheetDialogTheme
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.finished_reserve_scooter_sheet)

        window!!.setLayout(-1, -1)
        window!!.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.color.transparent,
                null
            )
        )

        // Back presses and outside touches are disabled, so the sheet stays up until its button is
        // pressed.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setDismissWithAnimation(true)



        findViewById<AppCompatButton>(R.id.btnFinishScooterOrder).setOnClickListener {
            itemClicked.onGoingToHomeClicked()
            dismiss()
        }
        initializeComponents()
    }

    private fun initializeComponents() {

    }
}
