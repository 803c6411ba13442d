/*
 * Home screen that shows a horizontal strip of offers and four tiles, each of which opens a
 * separate ordering screen. On setup it first shows any offers the view model already holds, then
 * asks the view model to load offers. The load result goes through one handler, which either
 * submits the list to the adapter or passes the error details to CommonUtil. Offers reach the
 * screen from two LiveData sources, the saved list and the network response, and both end in
 * onGettingSliderOffers.
 */
package com.belvotia.client.ui.main.fragments

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.others.SliderResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.main.adapters.ClientOffersAdapter
import com.belvotia.client.ui.order.orderDelivering.SelectPlaceActivity
import com.belvotia.client.ui.order.roomReservation.activities.HotelsActivity
import com.belvotia.client.ui.order.scootersReservation.ScooterOrderActivity
import com.belvotia.client.ui.order.trip.CreateTripActivity
import com.belvotia.client.ui.profile.OtherStateIntent
import com.belvotia.client.ui.profile.OthersViewModel
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClientHomeFragment : Hilt_ClientHomeFragment() {
    /**
     * Horizontal, non-reversed layout manager for the offers list.
     */
    private lateinit var HorizontalLayout: LinearLayoutManager
    private lateinit var clientOffersAdapter: ClientOffersAdapter

    override fun getLayoutResource() = R.layout.fragment_client_home
    override fun isRecycle() = false

    private val viewModel: OthersViewModel by viewModels()

    override fun initializeComponents(view: View) {

        // Saved offers are shown only when the list is non-null and non-empty. An empty saved list
        // does not hide the strip here, while an empty network result does.
        viewModel.sliderOffersSaved.observe(this) {


            if (it.isNullOrEmpty().not()) {
                onGettingSliderOffers(it)

            }


        }

        viewModel.setStateEvent(OtherStateIntent.ClientSliderOffers)
        setUpRecyclers()
        setupObservers()
        setUpOnClicks()


    }
    private fun  setUpRecyclers() {


        HorizontalLayout =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvOffers).layoutManager = HorizontalLayout

        clientOffersAdapter = ClientOffersAdapter(requireActivity())

        requireView().findViewById<RecyclerView>(R.id.rvOffers).adapter=clientOffersAdapter


    }
    private fun setupObservers() {
        viewModel.clientSliderOffers.observe(this) {
            setupObservers_handle(it)
        }

    }
    /**
     * Each response kind passes different arguments to CommonUtil.handleAllKindOfExceptions. An
     * API error passes the server message and code. A network error passes its error as a
     * Throwable in the third argument. An unknown error passes its error in the second argument.
     * Loading does nothing.
     */
    private fun setupObservers_handle(res: NetworkResponse<*, *>) {
        when (res) {
            is NetworkResponse.Success -> {
                // The cast and data!! throw if the success body is not a SliderResponse or if its
                // data is null.
                onGettingSliderOffers((res.body as SliderResponse).data!!)
            }

            is NetworkResponse.ApiError -> {
                CommonUtil.handleAllKindOfExceptions(
                    requireActivity(), null, null,
                    (res.body as BaseResponse).message, res.code
                )


            }

            is NetworkResponse.Loading -> {
            }

            is NetworkResponse.NetworkError -> {
                CommonUtil.handleAllKindOfExceptions(
                    requireActivity(), null,
                    res.error as Throwable, null, null
                )


            }

            is NetworkResponse.UnknownError -> {
                CommonUtil.handleAllKindOfExceptions(
                    requireActivity(), res.error,
                    null, null, null
                )


            }


        }
    }
    /**
     * Shows or removes the offers loading container. GONE also frees the layout space it takes up.
     */
    private fun showAndHideProgress(showProgress: Boolean) {
        if (showProgress) {
            requireView().findViewById<RelativeLayout>(R.id.loadingContainerSliderOffers).visibility = View.VISIBLE

        } else {
            requireView().findViewById<RelativeLayout>(R.id.loadingContainerSliderOffers).visibility = View.GONE

        }
    }

    /**
     * An empty list hides the offers RecyclerView. A non-empty list is only submitted to the
     * adapter, and the view's visibility stays as it was.
     */
    private fun onGettingSliderOffers(sliderOffers: List<SliderResponse.ClientSliderOffer>) {
        if (sliderOffers.size == 0) {
            requireView().findViewById<RecyclerView>(R.id.rvOffers).visibility = View.GONE
        } else {
            clientOffersAdapter.submitList(sliderOffers)

        }

    }

    /**
     * Each tile casts the host activity to AppCompatActivity for the target screen's startActivity
     * helper, so the cast throws if the fragment is hosted by any other kind of activity.
     */
    fun setUpOnClicks() {

        requireView().findViewById<RelativeLayout>(R.id.layoutPeopleDelivery).setOnClickListener {
            CreateTripActivity.startActivity(requireActivity() as AppCompatActivity)
        }

        requireView().findViewById<RelativeLayout>(R.id.layoutOrdersDelivering).setOnClickListener {  SelectPlaceActivity.startActivity(requireActivity() as AppCompatActivity)
        }
        requireView().findViewById<RelativeLayout>(R.id.layoutRoomReservation).setOnClickListener {  HotelsActivity.startActivity(requireActivity() as AppCompatActivity)
        }
        requireView().findViewById<RelativeLayout>(R.id.layoutBicycleBooking).setOnClickListener {
            ScooterOrderActivity.startActivity(requireActivity() as AppCompatActivity)
        }


    }
}
