/*
 * Presents the assigned driver and trip actions in a bottom sheet that back presses and outside
 * taps cannot close. initializeComponents fills a driver card from the optional TripModel.Driver,
 * shows chat and cancel controls according to noChat and canCancel, and forwards every tap to
 * TripDriverListener; none of these handlers dismiss the sheet themselves.
 */
package com.belvotia.client.ui.order.trip.sheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.models.orders.responses.TripModel
import kotlinx.android.synthetic.main.sheet_trip_driver.*

class TripDriverSheet(
    private val mContext: Context,
    private val mDriver: TripModel.Driver? = null,
    private val noChat : Boolean,
    private val canCancel: Boolean,
    private val mListener: TripDriverListener
) : BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sheet_trip_driver)
        window!!.setLayout((WindowManager.LayoutParams.MATCH_PARENT), (WindowManager.LayoutParams.MATCH_PARENT))
        window!!.setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null))
        // Unlike the other trip sheets, this one stays up until code calls dismiss, since neither
        // back nor outside taps close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setDismissWithAnimation(true)
        initializeComponents()
    }

    private fun initializeComponents() {
        // With no driver the whole card is hidden and only the cancel and connect buttons can act.
        if (mDriver != null) {
            cvTripDriver.visibility = View.VISIBLE
            Glide.with(mContext).load(mDriver.avatar).placeholder(R.drawable.ic_avatar).into(ivTripDriverImage)
            tvTripDriverName.text = mDriver.fullName
            tvTripDriverRate.text = mDriver.rate.toString()

            Glide.with(mContext).load(mDriver.car_data.car_package.image).placeholder(R.drawable.economy).into(ivTripDriverCarImage)
            tvTripDriverCarName.text = mDriver.car_data.car_package.name
            // The plate number is appended straight after the label text with no separator added
            // here.
            tvTripDriverCarPlate.text = mContext.getString(R.string.car_plate) + mDriver.car_data.plate_number

            if (noChat) {
                // INVISIBLE keeps the chat icon's space in the layout so neighbouring views don't
                // shift, and no click handler is set.
                ivTripDriverChat.visibility = View.INVISIBLE
            } else {
                ivTripDriverChat.visibility = View.VISIBLE
                ivTripDriverChat.setOnClickListener {
                    mListener.onTripDriverChat(mDriver.id, mDriver.fullName)
                }
            }
            ivTripDriverCall.setOnClickListener {
                mListener.onTripDriverCall(mDriver.phoneCode, mDriver.phone)
            }

        } else {
            cvTripDriver.visibility = View.GONE
        }

        if (canCancel) {
            btnTripDriverCancel.visibility = View.VISIBLE
            btnTripDriverCancel.setOnClickListener {
                mListener.onTripDriverCancel()
            }
        } else {
            // GONE removes the button from layout entirely, unlike the hidden chat icon.
            btnTripDriverCancel.visibility = View.GONE
        }

        // Connect is wired whatever the driver or cancel state.
        btnTripDriverConnect.setOnClickListener {
            mListener.onTripDriverConnect()
        }
    }

    interface TripDriverListener {
        fun onTripDriverCall(phoneCode: String, phone: String)
        fun onTripDriverChat(driverId: Int, driverName: String)
        fun onTripDriverCancel()
        fun onTripDriverConnect()
    }
}
