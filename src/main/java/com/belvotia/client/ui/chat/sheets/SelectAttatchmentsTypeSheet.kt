/*
 * Shows a full-screen bottom sheet that lets the user pick an attachment type and reports the pick
 * through the listener. The window is set up before the layout is inflated, then both rows get
 * click handlers that send a fixed code to the listener and close the sheet. The caller learns the
 * choice only through that callback, not through a return value.
 */
package com.belvotia.client.ui.chat.sheets

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnAttatchmentTypeSelected

class SelectAttatchmentsTypeSheet(
    private val mContext: Context,
    private val itemClicked: OnAttatchmentTypeSelected
) : BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this has to run before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_attatchment_sheet)
        // Sizing the window to match the parent in both directions, with a transparent background,
        // leaves only the sheet layout itself visible over the screen.
        this.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.window!!.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.color.transparent,
                null
            )
        )
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setDismissWithAnimation(true)
        // This runs after setContentView, because the view lookups in initializeComponents need
        // the inflated layout.
        initializeComponents()
    }

    private fun initializeComponents() {

        // 0 = location attachment
        findViewById<LinearLayoutCompat>(R.id.llSendLocation)!!.setOnClickListener {
            // The listener is called before dismiss, so the caller gets the code while the sheet
            // is still showing.
            itemClicked.onAttatchSelected(0)
            dismiss()
        }

        // 1 = image attachment
        findViewById<LinearLayoutCompat>(R.id.llSendImage)!!.setOnClickListener {
            itemClicked.onAttatchSelected(1)
            dismiss()
        }
    }
}
