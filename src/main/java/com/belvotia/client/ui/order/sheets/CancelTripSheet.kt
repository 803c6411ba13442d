/*
 * Shows a full-screen bottom sheet where the user picks a cancellation reason on a wheel picker
 * and may type a note, then hands the reason's id and the note to a listener and closes. onCreate
 * sets up the window and the cancel behaviour, then initializeComponents fills the picker with
 * reason names in list order. Because of that order, the picker's value is used directly as an
 * index into mReasons. An empty note is replaced by the selected reason's name.
 */
package com.belvotia.client.ui.order.sheets

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnCancelTripClickedListener
import com.belvotia.client.models.orders.responses.CancelReasonsResponse

class CancelTripSheet(
    private val mContext: Context,
    private val mReasons: ArrayList<CancelReasonsResponse.CancelReasonsModel>,
    private val itemClicked: OnCancelTripClickedListener
) : BottomSheetDialog(
    mContext, R.style.AppBottomSheetDialogTheme
) {

    /**
     * requestWindowFeature has to run before super.onCreate and setContentView, because Android
     * rejects window features requested after content is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cancel_trip_sheet)

        // -1 is MATCH_PARENT for both sizes, so the sheet fills the screen, and the transparent
        // background lets the layout draw its own shape.
        window!!.setLayout(-1, -1)
        window!!.setBackgroundDrawable(
            ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null)
        )

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setDismissWithAnimation(true)
        initializeComponents()
    }

    private fun initializeComponents() {

        findViewById<NumberPicker>(R.id.npCancelReason).minValue = 0
        // With an empty list maxValue stays at 0, and no reason can be picked; the button
        // listener is only attached when the list has entries.
        findViewById<NumberPicker>(R.id.npCancelReason).maxValue = (mReasons.size -1).coerceAtLeast(0)
        findViewById<NumberPicker>(R.id.npCancelReason).wrapSelectorWheel = true
        if (mReasons.isNotEmpty()) {
            // The array starts filled with the first name, and the loop then overwrites from index
            // 1; with one reason, 1..0 is empty and only the first name is kept.
            val values = Array(mReasons.size) { mReasons.first().name.toString() }
            for (i in 1..values.lastIndex) {
                values[i] = mReasons[i].name.toString()
            }

            // The label count equals maxValue + 1, which NumberPicker needs: three reasons give
            // labels for values 0, 1 and 2.
            findViewById<NumberPicker>(R.id.npCancelReason).displayedValues = values

            findViewById<AppCompatButton>(R.id.btnCancelTrip).setOnClickListener {
                // The note is read when the button is clicked, not when the sheet is built.
                var note = findViewById<AppCompatEditText>(R.id.etCancelNote).text.toString()

                if (note.isEmpty()) {
                    note = mReasons[findViewById<NumberPicker>(R.id.npCancelReason).value].name.toString()
                }
                itemClicked.onCancelTripClicked(
                    reason = mReasons[findViewById<NumberPicker>(R.id.npCancelReason).value].id,
                    note = note.toString()
                )
                // The listener is called before the sheet closes.
                dismiss()
            }

        }

    }
}
