/*
 * Shows one scooter's profile: it reads a name and id from the launching intent, shows the name,
 * then asks the shared order view model for that bike's details using the stored auth token. The
 * bikeDetails observer toggles a loading overlay and, on success, fills the image slider, hourly
 * price, description and a horizontal reviews list. The rent button does nothing until details
 * arrive, then passes the id and price on to the date selection screen. The reviews adapter has to
 * exist before any result arrives, because the success path submits rates to it.
 */
package com.belvotia.client.ui.order.scootersReservation

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.smarteist.autoimageslider.SliderView
import com.belvotia.client.R
import com.belvotia.client.models.orders.responses.BikesResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.adapters.RoomReviewsAdapter
import com.belvotia.client.ui.order.adapters.SliderAdapter
import com.belvotia.client.utils.CommonUtil

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScooterProfileActivity : Hilt_ScooterProfileActivity() {

    /**
     * Null until a Success response arrives, so it marks whether renting is possible yet.
     */
    private var mBikeDetails: BikesResponse.Bike? = null

    /**
     * The cast throws on first access if the extra is missing or not a String; the companion
     * startActivity below supplies this key.
     */
    private val scooteName: String by lazy {
        intent?.extras?.getSerializable("SCOOTER_NAME") as String
    }

    /**
     * A missing extra yields null, and the cast to Int then throws rather than falling back to a
     * default.
     */
    private val scooterID: Int by lazy {
        intent?.extras?.getSerializable("SCOOTER_ID") as Int
    }

    private lateinit var sliderAdapter: SliderAdapter

    private lateinit var roomReviewsAdapter: RoomReviewsAdapter
    private lateinit var HorizontalLayout: LinearLayoutManager
    private val viewModel: ClientOrderViewModel by viewModels()


    override fun getLayoutResource(): Int {
        return R.layout.activity_scooter_profile
    }

    override fun getToolbar() = findViewById<Toolbar>(R.id.toolbarTransparent)

    /**
     * The order matters: the recycler and adapter are built and the observer registered before the
     * request is sent, so a result never reaches an uninitialized roomReviewsAdapter.
     */
    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tvScooterName).text = scooteName
        setUpReviewsRecycler()
        setUpOnClicks()
        setupObservers()
        Log.e("Bike id", "${scooterID.toString() ?: 44}")
        // The double-bang throws if no auth token is stored.
        viewModel.setStateEvent(
            OrderStateIntent.GetBikeDetails(
                mSharedPrefManager.getAuthToken()!!,
                scooterID
            )
        )
    }

    private fun setUpOnClicks() {
        findViewById<AppCompatButton>(R.id.btnScooterRent).setOnClickListener {
            // Clicks before details load are silently ignored; once loaded, a null price throws.
            mBikeDetails?.let {
                SelectDateScooter.startActivity(this@ScooterProfileActivity, scooterID, it.price!!)
            }
        }
    }

    private fun setupObservers() {
        // Every non-Success branch hides the overlay before reporting; Success also throws if the
        // body's data is null.
        viewModel.bikeDetails.observe(this@ScooterProfileActivity, { state ->
            when (state) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGettingScoterDetails(state.body.data!!)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this@ScooterProfileActivity,
                        apiError = state.body.message,
                        httpCode = state.code
                    )
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this@ScooterProfileActivity, throwable = state.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this@ScooterProfileActivity, state.error
                    )
                }
            }
        })
    }

    private fun showAndHideProgress(isShow: Boolean) {
        if (isShow) {
            findViewById<RelativeLayout>(R.id.loadingContainerScoterDetails)
                .visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.loadingContainerScoterDetails)
                .visibility = View.GONE
        }
    }

    /**
     * The price line joins the price and the per_hour_label string with one space, so a price of
     * 12 displays as "12 " followed by that label.
     */
    private fun onGettingScoterDetails(bike: BikesResponse.Bike) {

        mBikeDetails = bike
        sliderAdapter = SliderAdapter(bike.images!!)
        findViewById<SliderView>(R.id.imageSlider).setSliderAdapter(sliderAdapter)
        findViewById<AppCompatTextView>(R.id.tvScooterCostPerHour).text =
            "${bike.price.toString()} ${mContext!!.getString(R.string.per_hour_label)}"
        findViewById<AppCompatTextView>(R.id.tvBikeDescription).text = bike.desc.toString()


        // There are three outcomes: null rates show the empty layout and hide both the list and
        // the show-all link; an empty list shows the empty layout and hides only the link; a
        // non-empty list hides the empty layout and shows the link.
        val rates = bike.rates
        if (rates == null) {
            findViewById<RelativeLayout>(R.id.emptyLayoutReviewsScoterProfile).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvReviewsForScooters).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvShowAllBikesReviews).visibility = View.GONE
        } else {
            if (!rates.isNullOrEmpty()) {
                findViewById<RelativeLayout>(R.id.emptyLayoutReviewsScoterProfile).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvShowAllBikesReviews).visibility = View.VISIBLE
                // The link opens all reviews for this bike, throwing if its name or id is null.
                findViewById<AppCompatTextView>(R.id.tvShowAllBikesReviews).setOnClickListener {
                    ShowAllReviewsActivity.startActivity(
                        mContext as AppCompatActivity,
                        bike.name!!, bike.id!!
                    )
                }
            } else {
                findViewById<AppCompatTextView>(R.id.tvShowAllBikesReviews).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.emptyLayoutReviewsScoterProfile).visibility = View.VISIBLE
            }
            // This runs for empty lists too, so the adapter's contents always match the latest
            // response.
            roomReviewsAdapter.submitList(rates)
        }

    }

    private fun setUpReviewsRecycler() {
        // The reviews scroll sideways in normal, non-reversed order.
        HorizontalLayout =
            LinearLayoutManager(this@ScooterProfileActivity, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvReviewsForScooters).layoutManager = HorizontalLayout
        roomReviewsAdapter = RoomReviewsAdapter(mContext)
        findViewById<RecyclerView>(R.id.rvReviewsForScooters).adapter = roomReviewsAdapter
    }

    override fun isEnableBack(): Boolean {
        return true
    }

    companion object {
        /**
         * These keys must match the ones the lazy properties read, and the id is stored as an Int
         * so the Int cast succeeds.
         */
        fun startActivity(act: AppCompatActivity, ScooterName: String, scooterId: Int) {
            act.startActivity(Intent(act, ScooterProfileActivity::class.java).apply {
                putExtra("SCOOTER_NAME", ScooterName)
                putExtra("SCOOTER_ID", scooterId)
            })
        }
    }


}
