/*
 * Shows a full-screen bottom sheet where the user picks how to pay for a trip, and reports the
 * choice through TripPaymentListener. onCreate sets up the window and then initializeComponents
 * wires three choices. Each choice sends a fixed payment type string to the listener and then
 * closes the sheet. The wallet balance passed in is shown as given, with no formatting.
 */
package com.belvotia.client.ui.order.trip.sheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R

class TripPaymentSheet(private val mContext: Context, private val mListener: TripPaymentListener, private val walletAmount: String) :
    BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme) {

    /**
     * Receives one of "cash", "wallet" or "credit". Nothing is sent if the sheet is cancelled with
     * back or by touching outside it.
     */
    interface TripPaymentListener {
        fun onTripPaymentConfirm(paymentType: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, so this call comes
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sheet_trip_payement)

        // Full-size layout on a transparent background lets the sheet layout itself define the
        // visible area.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setDismissWithAnimation(true)

        initializeComponents()
    }

    private fun initializeComponents() {
        findViewById<CardView>(R.id.cvTripPaymentCash)!!.setOnClickListener(View.OnClickListener {
            mListener.onTripPaymentConfirm("cash")
            dismiss()
        })

        findViewById<AppCompatTextView>(R.id.tvTripPaymentWalletValue)!!.text = walletAmount

        findViewById<AppCompatTextView>(R.id.tvTripPaymentWallet)!!.setOnClickListener(View.OnClickListener {
            mListener.onTripPaymentConfirm("wallet")
            dismiss()
        })

        findViewById<AppCompatTextView>(R.id.tvCredit)!!.setOnClickListener(View.OnClickListener {
            mListener.onTripPaymentConfirm("credit")
            dismiss()
        })
    }
}
