/*
 * A bottom-sheet dialog that asks for an amount to charge and passes it, as an Int, to the given
 * OnChargeClickedListener. onCreate sets up the window and then wires the charge button. Clicking
 * the button with an empty field shows an error and keeps the sheet open. Otherwise it parses the
 * text, calls the listener and dismisses the sheet.
 */
package com.belvotia.client.ui.payement.sheet

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnChargeClickedListener

class ChargeWalletSheet(
    private val mContext: Context,
    private val itemClicked: OnChargeClickedListener,
) :
        BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this call comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charge_wallet_sheet)

        this.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A transparent window background leaves only the inflated layout visible over the
        // full-screen window.
        this.window!!.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                        mContext.resources,
                        R.color.transparent,
                        null
                )
        )
        // Back press and a tap outside the sheet both close it without calling the listener.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setDismissWithAnimation(true)
        initializeComponents()
    }

    private fun initializeComponents() {
        findViewById<AppCompatButton>(R.id.btnCharge)!!.setOnClickListener {
            // Only an empty field is rejected; the field takes digits only, so toInt() throws only
            // on a number beyond Int range.
            if (findViewById<AppCompatEditText>(R.id.etAmount)!!.text.toString().isEmpty()) {
                findViewById<AppCompatEditText>(R.id.etAmount)!!.error =
                        mContext.getString(R.string.please_enter_ammount_to_charg)
            } else {
                // The listener runs before dismiss(), so it is called while the sheet is still
                // showing.
                itemClicked.onChargeClicked(
                        findViewById<AppCompatEditText>(R.id.etAmount)!!.text.toString().toInt()
                )
                dismiss()
            }
        }
    }

}
