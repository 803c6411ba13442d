/*
 * A bottom sheet that collects a star rating and free-text notes and hands them to the listener as
 * a SubmittingUserRate when the confirm view is tapped. All setup happens in onCreate, which
 * configures the window and then wires the confirm click.
 */
package com.belvotia.client.ui.order.orderDetails.sheets

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnSheetItemClick
import com.belvotia.client.models.others.SubmittingUserRate

class ClientRateBikeSheet(
    private val mContext: Context,
    private val mListener: OnSheetItemClick<Any>
) : BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature is requested before super.onCreate and setContentView, because
        // Android rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sheet_clinet_rate_bike)
        // Full width with height following the content; the transparent background leaves only the
        // inflated layout's own drawing visible.
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window!!.setBackgroundDrawable(
            ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null)
        )
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setDismissWithAnimation(true)
        initializeComponents()
    }


    private fun initializeComponents() {
        // The click reads the rating and notes at the moment of the tap and passes them with two
        // null extra arguments; it does not dismiss the sheet itself.
        findViewById<AppCompatTextView>(R.id.btnConfirm)!!.setOnClickListener {
            val submittingUserRate = SubmittingUserRate(findViewById<AppCompatRatingBar>(R.id.rateUser)!!.rating,findViewById<AppCompatEditText>(R.id.etNotes)!!.text.toString())
            mListener.onBottomSheetCalled(
                submittingUserRate,null,null
            )
        }
    }

}
