package com.belvotia.client.ui.order.scootersReservation

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvotia.client.R
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.orders.responses.BikesResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.adapters.ScootersAdapter
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen listing scooters in a two-column grid. Pages are requested through the view model as
 * GetBikes intents, and each result arrives on the bikes LiveData. New pages are added on
 * scroll-to-bottom, and swipe refresh reloads the list from page 1.
 */
@AndroidEntryPoint
class ScooterOrderActivity : Hilt_ScooterOrderActivity() {

    private val viewModel: ClientOrderViewModel by viewModels()
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var scootersAdapter: ScootersAdapter
    /**
     * The page to request next or currently shown. It starts at 1, goes up by one on each accepted
     * bottom-reach event, and goes back to 1 on refresh.
     */
    private var currentPage = 1
    /**
     * Starts true, so bottom-reach events before page 1 arrives request nothing. It becomes false
     * once page 1 is loaded, and true again when the loaded page equals last_page.
     */
    var stopLoading = true

    /**
     * Set true on every bottom-reach event, even one that requests nothing. It is cleared only
     * when a page result arrives.
     */
    var isLoadingMore = false
    /**
     * Set by swipe refresh, so the next non-empty result replaces mBikes instead of being appended
     * to it.
     */
    private var loadingNewList = false
    /**
     * All pages loaded so far, in order. The same instance is handed to the adapter on each
     * update.
     */
    private val mBikes = ArrayList<BikesResponse.Bike>()
    override fun getLayoutResource(): Int {
        return R.layout.activity_scotter_order
    }

    override fun isEnableBack(): Boolean {
        return true
    }

    override fun getToolbar(): Toolbar? {
        return findViewById(R.id.toolbarView)
    }

    override fun initializeComponents() {

        findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.scooters_rent)

        // Page 1 is requested here, before the observer is attached in setupObservers. This call
        // needs a non-null auth token.
        viewModel.setStateEvent(
            OrderStateIntent.GetBikes(
                mSharedPrefManager.authToken!!,
                currentPage
            )
        )
        setUpRecyclers()
        setupObservers()
    }

    private fun setUpRecyclers() {
        gridLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rvScooters).layoutManager = gridLayoutManager
        scootersAdapter = ScootersAdapter(this)
        findViewById<RecyclerView>(R.id.rvScooters).adapter = scootersAdapter

        scootersAdapter.setOnBottomReachedListener(object : OnReachRecyclerBottom {
            override fun onReachBottom(reach: Boolean) {
                // Example: page 1 arrives with last_page 3, so stopLoading is false. Reaching the
                // bottom then requests page 2, and isLoadingMore blocks further requests until
                // page 2 arrives.
                if (!stopLoading && !isLoadingMore) {
                    currentPage++
                    viewModel.setStateEvent(
                        OrderStateIntent.GetBikes(
                            mSharedPrefManager.authToken!!,
                            currentPage
                        )
                    )
                }
                isLoadingMore = true
            }
        })

    }

    private fun setupObservers() {
        viewModel.bikes.observe(this, Observer { it ->
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // Needs both data and meta in the body to be non-null. last_page is what
                    // decides when paging stops.
                    onGettingScoters(it.body.data!!, it.body.meta!!.last_page)
                }

                is NetworkResponse.ApiError -> {
                    //handle error response with its status code
                    showAndHideProgress(false)
                    // An API error passes the server message and status code to the shared
                    // handler.
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        null,
                        null,
                        it.body.message,
                        it.code
                    )
                }

                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }

                is NetworkResponse.NetworkError -> {
                    //handle network failure
                    showAndHideProgress(false)
                    // A network failure and an unknown error each pass only their error, in
                    // different argument positions.
                    CommonUtil.handleAllKindOfExceptions(this, null, it.error, null, null)
                }

                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(this, it.error, null, null, null)
                }
            }
        })
    }


    private fun showAndHideProgress(isShow: Boolean) {
        if (isShow)
            findViewById<RelativeLayout>(R.id.loadingContainerScoters).visibility =
                View.VISIBLE
        else {
            // Hiding the progress view also stops the swipe-refresh spinner.
            findViewById<RelativeLayout>(R.id.loadingContainerScoters).visibility =
                View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshScoters).isRefreshing = false
        }

    }

    private fun onGettingScoters(bikes: ArrayList<BikesResponse.Bike>, lastItem: Int) {

        // An empty page shows the empty layout and leaves the stored list and adapter unchanged.
        if (bikes.size == 0) {
            findViewById<RelativeLayout>(R.id.emptyLayoutScoters).visibility = View.VISIBLE
        } else {
            if (loadingNewList) {
                mBikes.clear()
            }
            findViewById<RelativeLayout>(R.id.emptyLayoutScoters).visibility = View.GONE
            // When the list is empty, inserting at 0 gives the same result as appending, so both
            // branches add the new page at the end.
            if (mBikes.size == 0)
                mBikes.addAll(0, bikes)
            else
                mBikes.addAll(mBikes.size, bikes)

            scootersAdapter.submitList(mBikes)
            // The refresh listener is attached again after every non-empty page. Swipe refresh
            // therefore only reloads once at least one non-empty page has loaded.
            setSwipListner()
            // Redraws every row after the shared list has changed in place.
            scootersAdapter.notifyDataSetChanged()
        }
        // Example: a result with currentPage 1 and last_page 1 first sets stopLoading to false,
        // then back to true, so no further pages are requested.
        if (currentPage == 1)
            stopLoading = false
        if (currentPage == lastItem)
            stopLoading = true
        isLoadingMore = false
        loadingNewList = false
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshScoters).isRefreshing = false
    }


    private fun setSwipListner() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshScoters).setOnRefreshListener {
            if (mBikes != null) {
                // Refresh goes back to page 1 and marks the list to be replaced. The bottom-reach
                // counters are left as they are until the result arrives.
                loadingNewList = true
                currentPage = 1
                viewModel.setStateEvent(
                    OrderStateIntent.GetBikes(
                        mSharedPrefManager.authToken!!,
                        currentPage
                    )
                )
            }
        }
    }


    companion object {
        /**
         * Opens this screen without any intent extras.
         */
        fun startActivity(act: AppCompatActivity) {
            act.startActivity(Intent(act, ScooterOrderActivity::class.java))
        }

    }
}
