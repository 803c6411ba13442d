/*
 * Shows a full-screen bottom sheet with two payment choices, cash and wallet. Tapping either card
 * sends the string "cash" or "wallet" to the supplied listener and then dismisses the sheet. The
 * wallet card's value label shows the passed-in wallet amount followed by the localized sar
 * string, and it is set once in onCreate after the layout is inflated.
 */
package com.belvotia.client.ui.order.sheets

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnConfirmPayementTypeClickedListener

class SelectPayementTypeSheet(
    private val mContext: Context,
    private val itemClicked: OnConfirmPayementTypeClickedListener,
    private val walletAmount : String
) : BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before any content view is set, so this call comes
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_payement_type)
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window!!.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.color.transparent,
                null
            )
        )
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setDismissWithAnimation(true)

        // The listener is told about the choice before dismiss() runs, so the caller gets the
        // value while the sheet is still showing.
        findViewById<CardView>(R.id.cvTripPaymentCash)!!.setOnClickListener {
            itemClicked.onConfirmPayementTypeClickedListener("cash")
            dismiss()
        }

        findViewById<CardView>(R.id.cvTripPaymentWallet)!!.setOnClickListener {
            itemClicked.onConfirmPayementTypeClickedListener("wallet")
            dismiss()
        }

        initializeComponents()
    }

    private fun initializeComponents() {
        // The text is built by plain concatenation: a walletAmount of "150" becomes "150 "
        // followed by the sar string.
        findViewById<AppCompatTextView>(R.id.tvTripPaymentWalletValue)!!.text = walletAmount  + " "+ mContext.getString(R.string.sar)

    }
}
