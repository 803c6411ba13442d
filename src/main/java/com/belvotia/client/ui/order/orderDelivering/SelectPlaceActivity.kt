/*
 * Shows place categories in a horizontal list and, below it, a paged vertical list of places for
 * the selected category, near the location saved in mSharedPrefManager. Startup requests
 * categories; a successful, non-empty category result stores mCategories, attaches the
 * pull-to-refresh listener and requests page 1 of places. Each places result is replaced or
 * appended according to loadingNewList, and reaching the list bottom requests the next page. The
 * fields currentPage, loadingNewList, stopLoading and isLoadingMore are shared by every request
 * path and are reset only in onGettingPlaces or onPlacesFailed. Every request needs mCategories to
 * be set first.
 */
package com.belvotia.client.ui.order.orderDelivering

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.belvotia.client.R
import com.belvotia.client.base.OnGettingLocationResult
import com.belvotia.client.listners.OnCategorySelected
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.orders.responses.PlaceCategoriesResponse
import com.belvotia.client.models.orders.responses.PlaceCategoriesResponse.PlaceCategoryModel
import com.belvotia.client.models.orders.responses.PlacesResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.adapters.PlacesAdapter
import com.belvotia.client.ui.order.adapters.PlacesCategoriesAdapter
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_select_resturant.*

@AndroidEntryPoint
class SelectPlaceActivity : Hilt_SelectPlaceActivity(), OnCategorySelected,
    OnGettingLocationResult {

    private val viewModel: ClientOrderViewModel by viewModels()
    private lateinit var placesAdapter: PlacesAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var placesCategoriesAdapter: PlacesCategoriesAdapter
    private lateinit var horizontalLayoutManager: LinearLayoutManager
    // Assigned only in onGettingCategories when the list is non-empty. The swipe listener is
    // attached only after that point, and the location callback checks isInitialized, so neither
    // reads it before it is set.
    private lateinit var mCategories: List<PlaceCategoryModel>
    // Accumulates every loaded page in order. The same instance is handed to placesAdapter after
    // each page.
    private val mPlaces = ArrayList<PlacesResponse.Place>()
    // One-based page index. Paging raises it before sending the request, and onPlacesFailed lowers
    // it again if that request fails.
    private var currentPage : Int = 1
    private var selectedCategoryPosition = 0
    // Starts true, so bottom-reach events request nothing until page 1 has arrived. It becomes
    // true again once the last page is loaded.
    var stopLoading = true
    var isLoadingMore = false
    // When true, the next successful page replaces mPlaces instead of being appended to it, and a
    // failed request does not roll back currentPage.
    private var loadingNewList = false

    override fun initializeComponents() {
       findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.orders_delivery_title)
        // Throws if no auth token is stored. The same `!!` applies to every request in this class.
        viewModel.setStateEvent(OrderStateIntent.GetCategories(mSharedPrefManager.authToken!!))
        setupObservers()
        setUpRecyclers()
    }

    override val toolbar: Toolbar?
        get() = findViewById(R.id.toolbarView)

    override val mListener: OnGettingLocationResult
        get() = this

    private fun setSwipListner() {
        swipeRefreshPlaces.setOnRefreshListener {
            // Restarts from page 1 and marks the list as new, so the refreshed result replaces the
            // places already shown.
            loadingNewList = true
            currentPage = 1
            viewModel.setStateEvent(
                OrderStateIntent.GetPlaces(
                    mSharedPrefManager.authToken!!,
                    mCategories[selectedCategoryPosition].id!!,
                    mSharedPrefManager.location.latitude,
                    mSharedPrefManager.location.longitude,
                    currentPage
                )
            )
        }
    }

    private fun setUpRecyclers() {
        horizontalLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        rvPlacesCategories.layoutManager = horizontalLayoutManager
        placesCategoriesAdapter = PlacesCategoriesAdapter(this, this)
        rvPlacesCategories.adapter = placesCategoriesAdapter
        linearLayoutManager = LinearLayoutManager(	this, LinearLayoutManager.VERTICAL, false)
        rvPlaces.layoutManager = linearLayoutManager
        placesAdapter = PlacesAdapter(this)
        rvPlaces.adapter = placesAdapter

        placesAdapter.setOnBottomReachedListener(object :
            OnReachRecyclerBottom {
            override fun onReachBottom(reach: Boolean) {
                if (!stopLoading && !isLoadingMore) {
                    // For example, with page 2 shown, this requests page 3. If that request fails,
                    // onPlacesFailed sets currentPage back to 2.
                    ++currentPage;
                    viewModel.setStateEvent(
                        OrderStateIntent.GetPlaces(
                            mSharedPrefManager.authToken!!,
                            mCategories[selectedCategoryPosition].id!!,
                            mSharedPrefManager.location.latitude,
                            mSharedPrefManager.location.longitude,
                            currentPage
                        )
                    )
                }
                // isLoadingMore is set even when stopLoading blocks the request, and only
                // onGettingPlaces or onPlacesFailed clears it.
                isLoadingMore = true
            }
        })
    }

    private fun setupObservers() {
        // Loading shows the overlay, and every other outcome hides it. Errors are handed to
        // CommonUtil with only the matching argument filled in.
        viewModel.categories.observe(this, {
            when (it) {
                is NetworkResponse.Loading -> showAndHideProgress(true)
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onGettingCategories(it.body.data!!)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, null, null, it.body.message, it.code)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, null, it.error, null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, it.error, null, null, null)
                }
            }
        })

       // Every error branch calls onPlacesFailed before reporting the error, so paging and refresh
       // state are reset even when the request fails.
       viewModel.places.observe(this, {
            when (it) {
                is NetworkResponse.Loading -> showAndHideProgress(true)
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // meta.last_page is what tells onGettingPlaces when to stop paging. The call
                    // throws if meta or data is missing.
                    onGettingPlaces(it.body.data!!,
                        it.body.meta!!.last_page)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    onPlacesFailed()
                    CommonUtil.handleAllKindOfExceptions(this, null, null, it.body.message, it.code)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    onPlacesFailed()
                    CommonUtil.handleAllKindOfExceptions(this, null, it.error, null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    onPlacesFailed()
                    CommonUtil.handleAllKindOfExceptions(this, it.error, null, null, null)
                }
            }
        })
    }

    private fun onPlacesFailed() {
        // Rolls back only a failed paging request. For example, a failed request for page 3
        // returns currentPage to 2, while a failed refresh or first load stays at page 1.
        if (!loadingNewList && currentPage > 1) --currentPage
        isLoadingMore = false
        loadingNewList = false
        swipeRefreshPlaces.isRefreshing = false
    }

    private fun showAndHideProgress(b: Boolean) {
        if (b) {
            loadingContainerPlaces.visibility = View.VISIBLE
        } else {
            loadingContainerPlaces.visibility = View.GONE
        }
    }

    private fun onGettingCategories(categories: ArrayList<PlaceCategoryModel>) {
        // With no categories, no places are requested, the swipe listener is never attached and
        // mCategories stays uninitialized.
        if (categories.size == 0) {
            emptyLayoutPlaces.visibility = View.VISIBLE
        } else {
            emptyLayoutPlaces.visibility = View.GONE
            placesCategoriesAdapter.submitList(categories)
            mCategories = categories
            // This runs on every non-empty category result. setOnRefreshListener replaces any
            // earlier listener, so only one listener is active.
            setSwipListner()
            loadingNewList = true
            viewModel.setStateEvent(
                OrderStateIntent.GetPlaces(
                    mSharedPrefManager.authToken!!,
                    mCategories[selectedCategoryPosition].id!!,
                    mSharedPrefManager.location.latitude,
                    mSharedPrefManager.location.longitude,
                    currentPage
                )
            )
        }
    }

    private fun onGettingPlaces(places: ArrayList<PlacesResponse.Place>, lastPage: Int) {
        // An empty page shows the empty layout and hides the list, even if earlier pages were
        // already on screen. mPlaces is left unchanged in that case.
        if (places.size == 0) {
            emptyLayoutPlaces.visibility = View.VISIBLE
            rvPlaces.visibility = View.GONE
        } else {
            if (loadingNewList){
                mPlaces.clear()
            }

            rvPlaces.visibility = View.VISIBLE
            emptyLayoutPlaces.visibility = View.GONE
            // Both branches append to the end of the list. Inserting at index 0 of an empty list
            // gives the same result.
            if (mPlaces.size == 0) {
                mPlaces.addAll(0, places)
            } else {
                mPlaces.addAll(mPlaces.size, places)
            }
            // Because the same list instance is submitted every time, notifyDataSetChanged is what
            // makes the adapter redraw all rows.
            placesAdapter.submitList(mPlaces)
            placesAdapter.notifyDataSetChanged()
        }

        // For example, with lastPage 3: page 1 sets stopLoading to false, page 2 leaves it false,
        // and page 3 sets it to true. When lastPage is 1, both checks run and stopLoading ends up
        // true.
        if(currentPage == 1) stopLoading = false
        if (currentPage == lastPage) {
            stopLoading = true
        }
        // Clears the in-flight flags, including an isLoadingMore that was set while stopLoading
        // blocked the request, so the next bottom reach is handled again.
        isLoadingMore = false
        loadingNewList = false
        swipeRefreshPlaces.isRefreshing = false
    }

    override val layoutResource: Int
        get() = R.layout.activity_select_resturant

    // Switching category restarts paging at page 1 and replaces the listed places. The request
    // takes the id from categoryModel, while later pages and refreshes read mCategories at
    // selectedCategoryPosition.
    override fun onCategorySelected(categoryModel: PlaceCategoryModel, selectedPosition: Int) {
        loadingNewList = true
        currentPage = 1
        selectedCategoryPosition = selectedPosition
        // Redraws every category item after selectedCategoryPosition changes.
        placesCategoriesAdapter.notifyDataSetChanged()
        viewModel.setStateEvent(
            OrderStateIntent.GetPlaces(
                mSharedPrefManager.authToken!!,
                categoryModel.id!!,
                mSharedPrefManager.location.latitude,
                mSharedPrefManager.location.longitude,
                currentPage
            )
        )
    }

    override fun isEnableBack(): Boolean = true

    // The request below reads the saved location from mSharedPrefManager, not the location
    // argument. The argument is used only in the log.
    override fun onGettingLocationResult(isGps: Boolean, location: LatLng?, isPermission: Boolean?) {
        // location may be null even when isGps or isPermission is true; the log then shows null.
        if (isGps || isPermission == true || location != null) {
            Log.d("LocationResult", "lat :" + location?.latitude + "  lng : " + location?.longitude)
            // Before categories arrive there is no category id to query. In that case the first
            // places request is left to onGettingCategories.
            if (::mCategories.isInitialized){
                // This reload starts over from page 1, which replaces the listed places.
                loadingNewList = true
                currentPage = 1
                viewModel.setStateEvent(
                    OrderStateIntent.GetPlaces(
                        mSharedPrefManager.authToken!!,
                        mCategories[selectedCategoryPosition].id!!,
                        mSharedPrefManager.location.latitude,
                        mSharedPrefManager.location.longitude,
                        currentPage
                    )
                )
            }
        } else {
            Log.d("LocationResult", "onGettingLocationResult: >>> NULL")
        }

    }

    companion object {
        /**
         * Starts this screen without any extras, so all of its data comes from mSharedPrefManager
         * and the network.
         */
        fun startActivity(act: AppCompatActivity) {
            act.startActivity(Intent(act, SelectPlaceActivity::class.java))
        }
    }
}
