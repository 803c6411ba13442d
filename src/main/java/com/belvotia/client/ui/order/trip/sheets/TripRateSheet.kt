/*
 * Shows a full-screen bottom sheet that displays the trip amount, lets the user score the trip and
 * add a note, and hands both to TripRateListener. The rating bar callback keeps the latest score
 * in mRateValue. The finish button reads that score together with the note text at click time.
 * Because the sheet cannot be cancelled, the finish button is the only way it closes.
 */
package com.belvotia.client.ui.order.trip.sheets

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.utils.views.CustomRatingBar

class TripRateSheet(private val mContext: Context, private val mListener: TripRateListener, private val sallary: String) :
    BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme) {

    /**
     * This is sent as the rating if the user never moves the bar. Each change replaces it with the
     * score's toString.
     */
    private var mRateValue: String? = "1.5"

    interface TripRateListener {
        fun onTripRateConfirm(rate: String, note: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sheet_trip_rate)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setDismissWithAnimation(true)
        initializeComponents()
    }

    private fun initializeComponents() {
        // When sallary is "120", this shows "120 " followed by the R.string.sar text.
        findViewById<AppCompatTextView>(R.id.tvTripRateAmount)!!.text = sallary + " " + context.getString(R.string.sar)

        findViewById<CustomRatingBar>(R.id.rbTripRateValue)!!.setOnScoreChanged {
            mRateValue = it.toString()
        }

        findViewById<AppCompatButton>(R.id.btnTripRateFinish)!!.setOnClickListener {
            // Read the note when the user finishes, so the typed text is sent
            var mNote = ""
            // The trim drops leading and trailing whitespace and control characters, so a note
            // made only of spaces is sent as an empty string.
            val noteText = findViewById<AppCompatEditText>(R.id.etTripRateNote)!!.text.toString().trim { it <= ' ' }
            if (noteText.isNotEmpty()) {
                mNote = noteText
            }
            mListener.onTripRateConfirm(mRateValue!!, mNote)
            dismiss()
        }
    }
}
