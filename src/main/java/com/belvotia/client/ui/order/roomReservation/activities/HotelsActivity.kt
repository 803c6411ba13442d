/*
 * Shows hotels in a two-column grid, loading them page by page. Page 1 is requested on start, the
 * next page is requested when the adapter reports that the bottom was reached, and
 * swipe-to-refresh requests page 1 again. Every request goes through viewModel.setStateEvent, and
 * results come back through the allHotels observer. The observer hands successful pages to
 * onGettingHotels, which appends or replaces the list. The paging flags and currentPage are shared
 * between the bottom-reach listener, the observer and the refresh listener.
 */
package com.belvotia.client.ui.order.roomReservation.activities

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvotia.client.R
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.orders.responses.HotelsResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.adapters.HotelsAdapter
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HotelsActivity : Hilt_HotelsActivity() {

    private val viewModel: ClientOrderViewModel by viewModels()

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbarView)
    }

    override fun getLayoutResource(): Int = R.layout.activity_hotels

    override fun isEnableBack(): Boolean = true

    /**
     * Accumulates every loaded page; this same list is what gets submitted to the adapter.
     */
    private val mHotels: ArrayList<HotelsResponse.HotelModel> = arrayListOf()
    private var currentPage = 1
    private lateinit var hotelsAdapter: HotelsAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Starts true, so bottom-reach events send nothing until the first page result sets it false.
     */
    var stopLoading = true
    /**
     * Blocks duplicate page requests; it is cleared when a result or any error arrives.
     */
    var isLoadingMore = false
    /**
     * Set by a refresh so the next non-empty result clears the old hotels before adding the new
     * ones.
     */
    private var loadingNewList = false

    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.room_reservation)
        viewModel.setStateEvent(
            OrderStateIntent.GetAllHotels(
                mSharedPrefManager.authToken!!,
                currentPage
            )
        )

        setupObservers()
        setUpRecyclers()
        setSwipListner()
    }

    private fun setUpRecyclers() {
        gridLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rvHotels).layoutManager = gridLayoutManager
        hotelsAdapter = HotelsAdapter(this)
        findViewById<RecyclerView>(R.id.rvHotels).adapter = hotelsAdapter
        hotelsAdapter.setOnBottomReachedListener(object : OnReachRecyclerBottom {
            override fun onReachBottom(reach: Boolean) {
                // A bottom-reach event only requests the next page while more pages remain
                // and no page request is already in flight.
                if (!stopLoading && !isLoadingMore) {
                    isLoadingMore = true
                    // Example: on page 2 with last_page 3, reaching the bottom sends a request for
                    // page 3.
                    currentPage += 1
                    viewModel.setStateEvent(
                        OrderStateIntent.GetAllHotels(
                            mSharedPrefManager.authToken!!,
                            currentPage
                        )
                    )
                }
            }
        })
    }

    private fun setupObservers() {
        viewModel.allHotels.observe(this, {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // Passes the page's hotels and the server's last_page, which decides when
                    // paging stops.
                    onGettingHotels(it.body.data!!, it.body.meta!!.last_page)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    // Clearing the flag on errors lets a later bottom-reach event send a request
                    // again.
                    isLoadingMore = false
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        null,
                        message = it.body.message,
                        statusCode = it.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    isLoadingMore = false
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        mError = it.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    isLoadingMore = false
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        unknownError = it.error
                    )
                }
            }
        })
    }

    /**
     * True shows the loading overlay; false hides it and also stops the swipe-refresh spinner.
     */
    private fun showAndHideProgress(b: Boolean) {
        if (b) {
            findViewById<RelativeLayout>(R.id.loadingContainer).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.loadingContainer).visibility = View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshHotels).isRefreshing = false
        }
    }

    private fun onGettingHotels(
        data: ArrayList<HotelsResponse.HotelModel>,
        lastPage: Int
    ) {
        // An empty page only shows the empty layout; mHotels and the adapter are left as they
        // were.
        if (data.size == 0) {
            findViewById<RelativeLayout>(R.id.emptyLayout).visibility = View.VISIBLE

        } else {
            findViewById<RelativeLayout>(R.id.emptyLayout).visibility = View.GONE
            if (loadingNewList) mHotels.clear()
            // Both branches add at the end, since index 0 equals the size of an empty list.
            if (mHotels.size == 0) {
                mHotels.addAll(0, data)
            } else {
                mHotels.addAll(mHotels.size, data)
            }
            hotelsAdapter.submitList(mHotels)
        }
        // Example: with last_page 3, page 1 sets stopLoading false and page 3 sets it true. With
        // last_page 1, both checks apply, so stopLoading ends true and no further page is
        // requested.
        if (currentPage == 1)
            stopLoading = false
        if (currentPage == lastPage)
            stopLoading = true

        isLoadingMore = false
        loadingNewList = false
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshHotels).isRefreshing = false
    }

    private fun setSwipListner() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshHotels).setOnRefreshListener {
            // Resets to page 1, so the result both replaces the list and reopens paging through
            // the currentPage == 1 check.
            loadingNewList = true
            currentPage = 1
            viewModel.setStateEvent(
                OrderStateIntent.GetAllHotels(
                    mSharedPrefManager.authToken!!,
                    currentPage
                )
            )
        }
    }

    companion object {
        /**
         * Starts the screen with no extras; it builds its whole state itself in
         * initializeComponents.
         */
        fun startActivity(act: AppCompatActivity) {
            act.startActivity(Intent(act, HotelsActivity::class.java))
        }
    }
}
