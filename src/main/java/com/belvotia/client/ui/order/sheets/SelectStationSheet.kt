/*
 * Shows a full-screen bottom sheet that lists stations in a vertical RecyclerView. Pressing the
 * confirm button passes the adapter's currently selected station to the listener, together with
 * the type value given at construction, and then dismisses the sheet. The adapter is created in
 * initializeComponents, which onCreate calls before it wires the button. The type integer is not
 * interpreted here; it only goes back to the listener unchanged.
 */
package com.belvotia.client.ui.order.sheets

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnConfirmStationListener
import com.belvotia.client.models.orders.responses.StationsResponse
import com.belvotia.client.ui.order.adapters.StationsSheetAdapter

class SelectStationSheet(
    private val mContext: Context,
    private val stationsList: List<StationsResponse.Station>,
    private val type: Int,
    private val itemClicked: OnConfirmStationListener
) : BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme) {


    /**
     * Both lateinit fields are assigned only in initializeComponents, and reading either one
     * before onCreate has run throws UninitializedPropertyAccessException.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var stationsSheetAdapter: StationsSheetAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_station_sheet)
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

        initializeComponents()

        findViewById<AppCompatButton>(R.id.btnConfirmStation)!!.setOnClickListener {
            // The adapter is asked for the selection when the button is clicked, not when the
            // sheet opens, so it reflects whatever row the user last picked. What it returns when
            // nothing was picked is up to StationsSheetAdapter.
            itemClicked.onConfirmStation(stationsSheetAdapter.getCurrentSelectedItem(), type)
            dismiss()
        }

    }

    private fun initializeComponents() {
        // The list scrolls vertically and is not reversed, so stations appear in the same order as
        // stationsList.
        linearLayoutManager= LinearLayoutManager(mContext,RecyclerView.VERTICAL,false)
        val stationsRecycler = findViewById<RecyclerView>(R.id.rvStationsSheet)!!
        stationsRecycler.layoutManager = linearLayoutManager
        stationsSheetAdapter = StationsSheetAdapter(stationsList)
        stationsRecycler.adapter = stationsSheetAdapter

    }
}
