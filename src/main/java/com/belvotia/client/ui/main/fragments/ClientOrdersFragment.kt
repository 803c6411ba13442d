/*
 * Shows the client's orders in one vertical list, filtered by a category chosen in a horizontal
 * strip and by a status chosen in a spinner. Every request goes through
 * fireStateForSelectedCategory, which sends the view model an intent carrying the auth token, the
 * status filter and the page number. Four LiveData observers receive the replies and pass each
 * success to a handler for its category. Each handler merges the page into that category's list,
 * hands the list to the shared adapter and ends in checkIfIsLatPage, which resets the paging
 * flags. The refresh, category, spinner and scroll paths share currentPage, loadingNewList,
 * stopLoading and isLoadingMore, so a reset sets loadingNewList and page 1 before it fires a
 * request.
 */
package com.belvotia.client.ui.main.fragments

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.listners.OnCategorySelectedListener
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.CategoriesModel
import com.belvotia.client.models.orders.responses.BikeOrdersResponse.BikesOrder
import com.belvotia.client.models.orders.responses.DeliveryOrdersResponse.DeliveryOrder
import com.belvotia.client.models.orders.responses.RoomOrdersResponse.RoomOrder
import com.belvotia.client.models.orders.responses.TripModel
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.main.adapters.ClientCategoriesAdapter
import com.belvotia.client.ui.main.adapters.ClientOrdersAdapter
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_client_orders.*

/***
 * client orders fragment
 */
@AndroidEntryPoint
class ClientOrdersFragment : Hilt_ClientOrdersFragment(),
    OnCategorySelectedListener {
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var clientOrdersAdapter: ClientOrdersAdapter
    private lateinit var horizontalLayoutManager: LinearLayoutManager
    // True from the moment a next page is requested until a response handler reaches
    // checkIfIsLatPage, so repeated bottom-reached callbacks in between request nothing.
    var isLoadingMore = false
    private lateinit var categoriesAdapter: ClientCategoriesAdapter
    // Tells the next successful response to clear its category's list before adding rows; set by
    // refresh and category change, cleared in checkIfIsLatPage.
    private var loadingNewList = false
    // Status filter sent with every request; only the spinner listener changes it.
    private var currentFilter = ""
    private val viewModel: ClientOrderViewModel by viewModels()
    // Category id as fireStateForSelectedCategory reads it: 1 trips, 2 delivery, 3 rooms, 4 bikes.
    // initializeComponents overwrites the default from shared preferences.
    private var mSelectedCategory = 1
    // 1-based page sent with each request; reset to 1 by refresh and category change, incremented
    // by the scroll listener.
    private var currentPage = 1
    // Starts true, so scrolling requests nothing until a first-page response sets it false; set
    // true again once the current page equals the last page.
    var stopLoading = true
    // Each category keeps its own accumulated list; the adapter is handed the list object of the
    // category being shown.
    private var mTripOrders = ArrayList<TripModel>()
    private var mBikesOrders = ArrayList<BikesOrder>()
    private var mDeliveryOrders = ArrayList<DeliveryOrder>()
    private var mRoomOrders = ArrayList<RoomOrder>()
    override fun getLayoutResource(): Int = R.layout.fragment_client_orders

    override fun isRecycle(): Boolean = false

    override fun initializeComponents(view: View) {
        // Read before the recyclers are built, because the adapter and the highlighted category
        // both depend on it; the !! throws if the preference yields null.
        mSelectedCategory = mSharedPrefManager.currentSelectedCategoryType!!
        Log.v("SelectedCategory:Init", mSelectedCategory.toString())
        // initializeComponents sends no request itself; loads start from the spinner, swipe,
        // category and scroll listeners set up by these calls.
        setUpRecyclers()
        setupObservers()
        setSwipListner()
    }

    // Maps the category id to its intent; any id outside 1 to 4 sends nothing. The token's !!
    // throws if no token is stored.
    private fun fireStateForSelectedCategory() {
        Log.v("CallState", "Done : $mSelectedCategory")
        when (mSelectedCategory) {
            1 -> {
                //trips
                viewModel.setStateEvent(
                    OrderStateIntent.GetTripsOrders(
                        mSharedPrefManager.authToken!!,
                        currentFilter,
                        currentPage,
                    )
                )
            }
            2 -> {
                //delivery
                viewModel.setStateEvent(
                    OrderStateIntent.GetDeliveryOrders(
                        mSharedPrefManager.authToken!!,
                        currentFilter,
                        currentPage,
                    )
                )
            }
            3 -> {
                //room
                viewModel.setStateEvent(
                    OrderStateIntent.GetRoomOrders(
                        mSharedPrefManager.authToken!!,
                        currentFilter,
                        currentPage,
                    )
                )
            }
            4 -> {
                //bikes
                viewModel.setStateEvent(
                    OrderStateIntent.GetBikeOrders(
                        mSharedPrefManager.authToken!!,
                        currentFilter,
                        currentPage,
                    )
                )

            }
        }
    }

    private fun setupObservers() {

        // All four observers have the same shape: Loading shows the overlay, every other state
        // hides it, and errors go to CommonUtil.handleAllKindOfExceptions.
        viewModel.bikesOrders.observe(this, Observer {networkResponse ->
            when(networkResponse){

                is NetworkResponse.Success -> {
                    showAndHideProgress(enable = false)
                    networkResponse.body.apply {
                        // data and meta are asserted non-null, so a success without them throws
                        // here; last_page drives the stop-paging check.
                        onGettingBikesOrders(data!!, meta!!.last_page)
                    }
                }
                is NetworkResponse.ApiError ->{
                    showAndHideProgress(enable = false)
                    // API errors pass the server's message and HTTP code; the network and unknown
                    // branches below pass the caught error in different argument slots and no
                    // code.
                    CommonUtil.handleAllKindOfExceptions(requireActivity(),null,null, networkResponse.body.message
                        , code = networkResponse.code)
                }
                is NetworkResponse.Loading ->{
                    showAndHideProgress(enable = true)

                }
                is NetworkResponse.NetworkError ->{
                    showAndHideProgress(enable = false)
                    CommonUtil.handleAllKindOfExceptions(requireActivity(), null, networkResponse.error,null, code = null)
                }
                is NetworkResponse.UnknownError->{
                    showAndHideProgress(enable = false)
                    CommonUtil.handleAllKindOfExceptions(requireActivity(), exception = networkResponse.error,null,null, code = null)
                }
            }
        })

        // Same handling as the bikes observer, feeding onGettingDeliveryOrders.
        viewModel.deliveryOrders.observe(this, Observer { networkResponse ->
            when(networkResponse){

                is NetworkResponse.Success -> {
                    showAndHideProgress(enable = false)
                    networkResponse.body.apply {
                        onGettingDeliveryOrders(data!!, meta!!.last_page)
                    }
                }
                is NetworkResponse.ApiError ->{
                    showAndHideProgress(enable = false)
                    CommonUtil.handleAllKindOfExceptions(requireActivity(),null,null, networkResponse.body.message
                        , code = networkResponse.code)
                }
                is NetworkResponse.Loading ->{
                    showAndHideProgress(enable = true)

                }
                is NetworkResponse.NetworkError ->{
                    showAndHideProgress(enable = false)
                    CommonUtil.handleAllKindOfExceptions(requireActivity(), null, networkResponse.error,null, code = null)
                }
                is NetworkResponse.UnknownError->{
                    showAndHideProgress(enable = false)
                    CommonUtil.handleAllKindOfExceptions(requireActivity(), exception = networkResponse.error,null,null, code = null)
                }

            }
        })
        // Same handling as the bikes observer, feeding onGettingRoomOrders.
        viewModel.roomOrders.observe(this, Observer { networkResponse ->
            when(networkResponse){

                is NetworkResponse.Success -> {
                    showAndHideProgress(enable = false)
                    networkResponse.body.apply {
                        onGettingRoomOrders(data!!, meta!!.last_page)
                    }
                }
                is NetworkResponse.ApiError ->{
                    showAndHideProgress(enable = false)
                    CommonUtil.handleAllKindOfExceptions(requireActivity(),null,null, networkResponse.body.message
                        , code = networkResponse.code)
                }
                is NetworkResponse.Loading ->{
                    showAndHideProgress(enable = true)

                }
                is NetworkResponse.NetworkError ->{
                    showAndHideProgress(enable = false)
                    CommonUtil.handleAllKindOfExceptions(requireActivity(), null, networkResponse.error,null, code = null)
                }
                is NetworkResponse.UnknownError->{
                    showAndHideProgress(enable = false)
                    CommonUtil.handleAllKindOfExceptions(requireActivity(), exception = networkResponse.error,null,null, code = null)
                }
            }
        })

        // Trips come from getTrips, and their successes go to onGettingTrips.
        viewModel.getTrips.observe(this, Observer { networkResponse ->

            when(networkResponse){

                is NetworkResponse.Success -> {
                    showAndHideProgress(enable = false)
                    Log.v("GettingData","Done")
                    networkResponse.body.apply {
                        onGettingTrips(data!!, meta!!.last_page)
                    }
                }
                is NetworkResponse.ApiError ->{
                    showAndHideProgress(enable = false)
                    CommonUtil.handleAllKindOfExceptions(requireActivity(),null,null, networkResponse.body.message
                        , code = networkResponse.code)
                }
                is NetworkResponse.Loading ->{
                    showAndHideProgress(enable = true)

                }
                is NetworkResponse.NetworkError ->{
                    showAndHideProgress(enable = false)
                    CommonUtil.handleAllKindOfExceptions(requireActivity(), null, networkResponse.error,null, code = null)
                }
                is NetworkResponse.UnknownError->{
                    showAndHideProgress(enable = false)
                    CommonUtil.handleAllKindOfExceptions(requireActivity(), exception = networkResponse.error,null,null, code = null)
                }

            }

        })

    }

    // Shows or hides the loading overlay; called with true only for Loading states. Hiding also
    // ends the pull-to-refresh spinner.
    private fun showAndHideProgress(enable: Boolean) {
        if(enable){
            loadingContainerOrders.visibility = View.VISIBLE
        }else{
            loadingContainerOrders.visibility = View.GONE
            swipeRefreshOrders.isRefreshing = false
        }

    }


    // Example: after a refresh, page 1 brings 10 rows, so the list is cleared and holds 10; page 2
    // brings 10 more, which are appended to give 20 rows.
    private fun onGettingBikesOrders(bikeOrders: List<BikesOrder>, lastPage: Int) {

        // On a later, non-reset page an empty reply keeps the rows already shown but still shows
        // the empty layout.
        if (bikeOrders.isEmpty()) {
            emptyLayoutOrders.visibility = View.VISIBLE
            // An empty first page after a reset empties the list too.
            if(loadingNewList) mBikesOrders.clear()
            clientOrdersAdapter.notifyDataSetChanged()
        } else {

            // The first page after a reset replaces the rows; later pages append.
            if(loadingNewList){
                mBikesOrders.clear()
            }

            emptyLayoutOrders.visibility = View.GONE

            // Both branches add at the end of the list; on an empty list, index 0 is also its end.
            if(mBikesOrders.size == 0){
                mBikesOrders.addAll(0,bikeOrders)
            }else{
                mBikesOrders.addAll(mBikesOrders.size,bikeOrders)
            }
            // The adapter gets the same list object that later pages keep growing.
            clientOrdersAdapter.submitBikesOrdersList(mBikesOrders)
            clientOrdersAdapter.notifyDataSetChanged()
        }

        // Runs for empty and non-empty replies alike, so the paging flags are reset either way.
        checkIfIsLatPage(lastPage)

        // Ends the pull-to-refresh spinner on every successful response; error branches in the
        // observers reset it through showAndHideProgress.
        swipeRefreshOrders.isRefreshing = false

    }

    // Delivery counterpart of onGettingBikesOrders, with the same empty, reset and append cases.
    private fun onGettingDeliveryOrders(
        deliverOrders: List<DeliveryOrder>,
        lastPage: Int
    ) {

        if (deliverOrders.isEmpty()) {
            emptyLayoutOrders.visibility = View.VISIBLE
            // As for bikes, only a reset empties the rows on an empty reply.
            if(loadingNewList) mDeliveryOrders.clear()
            clientOrdersAdapter.notifyDataSetChanged()
        } else {

            // Same replace-or-append rule as for bikes.
            if(loadingNewList){
                mDeliveryOrders.clear()
            }

            emptyLayoutOrders.visibility = View.GONE

            if(mDeliveryOrders.size == 0){
                mDeliveryOrders.addAll(0,deliverOrders)
            }else{
                mDeliveryOrders.addAll(mDeliveryOrders.size,deliverOrders)
            }

            clientOrdersAdapter.submitDeliveryOrders(mDeliveryOrders)
            clientOrdersAdapter.notifyDataSetChanged()
        }

        // Resets paging flags whether or not rows arrived.
        checkIfIsLatPage(lastPage)


        swipeRefreshOrders.isRefreshing = false
    }

    // Room counterpart of onGettingBikesOrders.
    private fun onGettingRoomOrders(
        roomOrders: List<RoomOrder>,
        lastPage: Int
    ) {

        if (roomOrders.isEmpty()) {

            emptyLayoutOrders.visibility = View.VISIBLE
            if(loadingNewList) mRoomOrders.clear()
            clientOrdersAdapter.notifyDataSetChanged()

        } else {

            // Same replace-or-append rule as for bikes.
            if(loadingNewList){
                mRoomOrders.clear()
            }

            emptyLayoutOrders.visibility = View.GONE

            if(mRoomOrders.size == 0){
                mRoomOrders.addAll(0,roomOrders)
            }else{
                mRoomOrders.addAll(mRoomOrders.size,roomOrders)
            }

            clientOrdersAdapter.submitRoomOrders(mRoomOrders)
            clientOrdersAdapter.notifyDataSetChanged()
        }

        // Resets paging flags whether or not rows arrived.
        checkIfIsLatPage(lastPage)

        swipeRefreshOrders.isRefreshing = false

    }


    // Trips counterpart of onGettingBikesOrders, with extra size logging.
    private fun onGettingTrips(
        trips: List<TripModel>, lastPage: Int) {

        if (trips.isEmpty()) {

            emptyLayoutOrders.visibility = View.VISIBLE
            if(loadingNewList) mTripOrders.clear()
            clientOrdersAdapter.notifyDataSetChanged()

        } else {

            Log.v("TripsSize",trips.size.toString())

            // Same replace-or-append rule as for bikes.
            if(loadingNewList){
                mTripOrders.clear()
            }

            emptyLayoutOrders.visibility = View.GONE

            if(mTripOrders.size == 0){
                mTripOrders.addAll(0,trips)
            }else{
                mTripOrders.addAll(mTripOrders.size,trips)
            }


            Log.v("mTrips:Size",mTripOrders.size.toString())

            clientOrdersAdapter.submitTripsOrders(mTripOrders)
            clientOrdersAdapter.notifyDataSetChanged()

        }

        // Resets paging flags whether or not rows arrived.
        checkIfIsLatPage(lastPage)


        swipeRefreshOrders.isRefreshing = false
    }

    // Shared by pull-to-refresh and the spinner: the next response replaces the category's list
    // with page 1 for the current filter. stopLoading is left as it is until that response
    // arrives.
    private fun setUpRefreshCurrentList() {
        loadingNewList = true
        currentPage = 1
        fireStateForSelectedCategory()
    }

    private fun setSwipListner() {

        swipeRefreshOrders.setOnRefreshListener {
            setUpRefreshCurrentList()
        }

    }

    // The orders adapter is created with the category id, so it must exist before the pagination
    // listener is attached to it.
    private fun setUpRecyclers() {
        linearLayoutManager = LinearLayoutManager(activity
            , RecyclerView.VERTICAL, false)

        clientOrdersAdapter = ClientOrdersAdapter(requireActivity(), mSelectedCategory)

        rvOrders.apply {
            layoutManager = linearLayoutManager
            adapter = clientOrdersAdapter
        }
        
        setUpPaginationListner()

        horizontalLayoutManager  = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rvCategories.layoutManager = horizontalLayoutManager

        // The strip's order is trips, delivery, bikes, rooms, with ids 1, 2, 4, 3, so ids and
        // positions differ for rooms and bikes.
        val categoriesModels = ArrayList<CategoriesModel>()

        categoriesModels.add(CategoriesModel(requireActivity().getString(R.string.trips),1))
        categoriesModels.add(CategoriesModel(requireActivity().getString(R.string.orders_delivery_title),2))
        categoriesModels.add(CategoriesModel(requireActivity().getString(R.string.bikes),4))
        categoriesModels.add(CategoriesModel(requireActivity().getString(R.string.rooms),3))

        // position of the selected category in the list above
        val selectedIndex = when(mSelectedCategory){
            1 ->{
                0
            }
            2 ->{
                1
            }
            // Example: rooms have id 3 and sit at position 3; bikes have id 4 and sit at position
            // 2.
            3 ->{
                3
            }
            4 ->{
                2
            }
            else ->{
                0
            }
        }
        // The fragment itself receives category taps through onCategorySelected.
        categoriesAdapter = ClientCategoriesAdapter(categoriesModels,this,selectedIndex)
        rvCategories.adapter = categoriesAdapter

        //Setting spinner
        val statuesArray = requireActivity().resources.getStringArray(R.array.order_statues)
        // The position-to-filter mapping below depends on the order of the order_statues array.
        val mAdapter = ArrayAdapter<String>(requireActivity(), R.layout.statues_spinner_item, statuesArray)
        spinnerType.adapter = mAdapter

        spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // Each case sets the filter and then restarts at page 1, so the new filter's first
                // page replaces the list; positions above 3 change nothing.
                when (position) {
                    0 -> {
                        // all
                        currentFilter = ""
                        setUpRefreshCurrentList()
                    }
                    1 -> {
                        //pending
                        currentFilter = "pending"
                        setUpRefreshCurrentList()
                    }
                    2 -> {
                        //current
                        currentFilter = "current"
                        setUpRefreshCurrentList()
                    }
                    3 -> {
                        //Finished
                        currentFilter = "finished"
                        setUpRefreshCurrentList()
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    // Builds a new adapter, because the category is fixed in the adapter's constructor. The
    // pagination listener is attached again, since the old one belongs to the old adapter. The
    // category is saved so initializeComponents restores it later. The previous rows of the chosen
    // category are cleared only when its response arrives.
    override fun onCategorySelected(selectedCategoryId: Int, selectedCategoryName: String) {
        loadingNewList = true
        currentPage = 1
        mSelectedCategory = selectedCategoryId
        mSharedPrefManager.setCurrentSelectedCategoryType(mSelectedCategory)
        clientOrdersAdapter = ClientOrdersAdapter(requireActivity(), selectedCategoryId)

        rvOrders.adapter = clientOrdersAdapter
        setUpPaginationListner()
        fireStateForSelectedCategory()

    }


    // Registers on whatever adapter clientOrdersAdapter holds at call time, so it is called again
    // after every adapter swap.
    private fun setUpPaginationListner() {
        clientOrdersAdapter.setOnBottomReachedListener(object : OnReachRecyclerBottom {
            override fun onReachBottom(reach: Boolean) {
                // Requests the next page only when more pages exist and no page request is
                // outstanding.
                if (!stopLoading && !isLoadingMore) {
                    ++currentPage
                    fireStateForSelectedCategory()
                    // Set only when a page was requested; only checkIfIsLatPage clears it.
                    isLoadingMore = true
                }
            }
        })
    }

    // Example with lastPage 3: page 1 sets stopLoading false; pages 2 and 3 follow on scroll, and
    // page 3 sets it true. With lastPage 1 both checks run in one call, so the list ends with
    // stopLoading true.
    private fun checkIfIsLatPage(lastPage: Int) {
        if (currentPage == 1) {
            stopLoading = false
        }
        if (currentPage == lastPage) {
            stopLoading = true
        }
        // Cleared on every handled response, allowing the next scroll request and making later
        // responses append rather than replace.
        isLoadingMore = false
        loadingNewList = false
    }
}
