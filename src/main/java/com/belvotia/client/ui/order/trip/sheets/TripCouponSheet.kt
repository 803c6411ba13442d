/*
 * Collects a coupon code in a bottom sheet and hands it to an OnCouponAdded callback. After the
 * window setup in onCreate, initializeComponents wires the check button, which either passes on
 * the trimmed code and closes the sheet or marks the empty field with an error.
 */
package com.belvotia.client.ui.order.trip.sheets

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnCouponAdded
import kotlinx.android.synthetic.main.sheet_trip_coupon.*

class TripCouponSheet(private val mContext: Context, private val mCouponAdded: OnCouponAdded) :
    BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sheet_trip_coupon)
        window!!.setLayout((WindowManager.LayoutParams.MATCH_PARENT), (WindowManager.LayoutParams.MATCH_PARENT))
        window!!.setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setDismissWithAnimation(true)
        initializeComponents()
    }

    private fun initializeComponents() {
        btnTripCouponCheck.setOnClickListener {
            // Trimming means input of only spaces counts as empty and shows the error instead of
            // being sent.
            val couponCode = etTripCouponText.text.toString().trim()
            if (couponCode.isNotEmpty()) {
                mCouponAdded.onAddingCoupon(couponCode)
                // The sheet closes only after a non-empty code has been passed on; on error it
                // stays open for another try.
                dismiss()
            } else {
                etTripCouponText.error = mContext.getString(R.string.enter_coupon_label)
            }
        }
    }

    interface TripCouponListener {
        fun onTripCouponConfirm(couponCode: String)
    }
}
