/*
 * Gathers the trip choices before ordering: a car package, an optional coupon and a payment type,
 * then reports them through TripDataListener. The sheet listens to its own child pieces: the
 * package adapter calls onCarPackageClicked, the coupon sheet calls onAddingCoupon and the payment
 * sheet calls onTripPaymentConfirm, each updating the shared fields for package id, wallet
 * minimum, coupon code and payment type. The coupon is forwarded to mListnerOnCouponSend and a
 * verdict is applied in onCheckingCoupon. Confirm succeeds only once a package is chosen.
 */
package com.belvotia.client.ui.order.trip.sheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvotia.client.R
import com.belvotia.client.listners.OnChargeClickedListener
import com.belvotia.client.listners.OnCouponAdded
import com.belvotia.client.listners.OnCouponChecked
import com.belvotia.client.listners.OnCouponGotoCheck
import com.belvotia.client.models.orders.responses.CarPackagesResponse
import com.belvotia.client.ui.order.trip.CarPackagesAdapter
import com.belvotia.client.utils.CommonUtil
import kotlinx.android.synthetic.main.sheet_trip_data.*

class TripDataSheet(
    private val mContext: Context,
    private val mStart: String,
    private val mEnd: String,
    private val mCarPackages: ArrayList<CarPackagesResponse.CarPackageModel>,
    private val mListener: TripDataListener,
    private val mListnerOnCouponSend: OnCouponGotoCheck,
    private val walletAmount: String
) : BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme), CarPackagesAdapter.CarPackageListener,
    TripCouponSheet.TripCouponListener, TripPaymentSheet.TripPaymentListener, OnCouponAdded, OnCouponChecked,
    OnChargeClickedListener {

    // Zero means no package yet; both the payment control and confirm treat any value of zero or
    // below as unselected.
    private var mCarPackageId: Int = 0
    private var mCarPackageMinWallet: Float = 0.0F
    private var mCouponCode: String = ""
    // Only "cash" and "wallet" are set here; wallet is kept only while the wallet amount covers
    // the selected package's minimum.
    private var mPaymentType = "cash"

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sheet_trip_data)
        window!!.setLayout((WindowManager.LayoutParams.MATCH_PARENT), (WindowManager.LayoutParams.MATCH_PARENT))
        window!!.setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setDismissWithAnimation(true)
        initializeComponents()
    }

    private fun initializeComponents() {
        tvTripDataStart.text = mStart
        tvTripDataEnd.text = mEnd
        rvTripDataPackages.adapter = CarPackagesAdapter(mContext, mCarPackages, this)

        tvTripDataCouponValue.setOnClickListener {
            // This sheet is passed as the OnCouponAdded callback, so the entered code arrives in
            // onAddingCoupon.
            TripCouponSheet(mContext, this).show()
        }

        tvTripDataPaymentValue.setOnClickListener {
            if (mCarPackageId <= 0) {
                CommonUtil.makeFailToast(mContext, mContext.getString(R.string.select_car_type))
            } else {
                // Payment opens only after a package is chosen, because the wallet check needs
                // that package's minimum.
                TripPaymentSheet(mContext, this, walletAmount).show()
            }
        }

        btnTripDataConfirm.setOnClickListener {
            if (mCarPackageId > 0) {
                mListener.onTripDataConfirm(mCarPackageId, mCouponCode, mPaymentType)
                dismiss() 
            } else {
                CommonUtil.makeFailToast(mContext, mContext.getString(R.string.select_car_type))
            }
        }
    }

    override fun onCarPackageClicked(carPackage: CarPackagesResponse.CarPackageModel) {
        mCarPackageId = carPackage.id
        mCarPackageMinWallet = carPackage.min_wallet
        // Changing package re-runs the wallet check: with a wallet of 50, moving to a package
        // whose minimum is 80 switches payment back to cash with a warning.
        if (mPaymentType == "wallet") {
            onTripPaymentConfirm(mPaymentType)
        }
    }

    override fun onTripCouponConfirm(couponCode: String) {
        mCouponCode = couponCode
        tvTripDataCouponValue.text = mCouponCode
    }

    override fun onTripPaymentConfirm(paymentType: String) {
        if (paymentType == "wallet") {
            // The minimum is compared as a float against the parsed wallet string, so a minimum of
            // 30.0 against "50" keeps wallet, while 80.0 falls back to cash.
            if (mCarPackageMinWallet > walletAmount.toFloat()) {
                CommonUtil.makeFailToast(mContext, mContext.getString(R.string.your_wallet_cannot_handle_this_trip))
                mPaymentType = "cash"
                tvTripDataPaymentValue.text = mContext.getString(R.string.cash)
            } else {
                mPaymentType = paymentType
                tvTripDataPaymentValue.text = mContext.getString(R.string.wallet)
            }
        } else {
            mPaymentType = paymentType
            tvTripDataPaymentValue.text = mContext.getString(R.string.cash)
        }
    }

    interface TripDataListener {
        fun onTripDataConfirm(carPackageId: Int, couponCode: String, paymentType: String)
    }

    override fun onAddingCoupon(text: String?) {
        mCouponCode = text.toString()
        tvTripDataCouponValue.text = mCouponCode
        // The code is stored and shown at once, before any check; the verdict is applied later in
        // onCheckingCoupon.
        mListnerOnCouponSend.onSendingCoupon(text)
    }

    // A rejected code is not kept, and its discount label hides.
    override fun onCheckingCoupon(valid: Boolean?, coupon: String?, coupon_percentage: String?) {
        if (valid == true) {
            // A valid result shows the coupon text passed in and a label of the discount string
            // followed by the percentage, such as "15%"; mCouponCode stays as set in
            // onAddingCoupon.
            tvTripDataCouponValue.text = coupon
            tvCouponPercentage.visibility = View.VISIBLE
            tvCouponPercentage.text = context.getString(R.string.coupon_discount) + " " + coupon_percentage + "%"
        } else {
            mCouponCode = ""
            tvTripDataCouponValue.text = coupon
            tvCouponPercentage.visibility = View.GONE
        }
    }

    override fun onChargeClicked(amount: Int) {
    }


}
