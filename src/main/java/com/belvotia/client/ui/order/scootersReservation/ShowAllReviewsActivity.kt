/*
 * Shows a scooter's reviews page by page, with the scooter name as the title and the scooter ID
 * taken from the launch intent. initializeComponents asks the view model for page 1, then wires
 * the observer, the list and pull-to-refresh. Every result comes back through the bikeReviews
 * observer, and successful pages go to onGettingReviews. Three flags tie the steps together:
 * stopLoading blocks paging, isLoadingMore stops duplicate page requests, and loadingNewList makes
 * a refreshed first page replace the list instead of adding to it.
 */
package com.belvotia.client.ui.order.scootersReservation

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvotia.client.R
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.orders.Rate
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.adapters.AllReviewsAdapter
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShowAllReviewsActivity : Hilt_ShowAllReviewsActivity() {


    /**
     * Starts true, so bottom-reached callbacks request nothing until page 1 arrives.
     * onGettingReviews sets it to false on page 1 and back to true once the last page is loaded.
     */
    var stopLoading: Boolean = true
    private val viewModel: ClientOrderViewModel by viewModels()
    /**
     * Both extras are read lazily on first access, under the keys that startActivity writes. The
     * non-null casts mean a missing extra fails at that first access.
     */
    private  val scooterName: String by lazy {
        intent?.extras?.getSerializable("SCOOTER_NAME") as String
    }
    private val scotterID: Int by lazy {
        intent?.extras?.getSerializable("SCOOTER_ID") as Int
    }
    /**
     * Set while a next-page request is in flight, so repeated bottom-reached callbacks do not send
     * it again.
     */
    var isLoadingMore: Boolean = false
    /**
     * Marks that the next successful page comes from a refresh and must replace mReviews.
     */
    private var loadingNewList: Boolean = false
    private var mReviews: ArrayList<Rate> = ArrayList()
    private lateinit var reviewsAdapter: AllReviewsAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * One-based page number sent with each GetBikeReviews request.
     */
    private var currentPage: Int = 1

    companion object {
        fun startActivity(
            act: AppCompatActivity,
            bikeName: String,
            bikeID: Int,
        ) {
            act.startActivity(
                Intent(
                    act,
                    ShowAllReviewsActivity::class.java,
                )
                    .putExtra("SCOOTER_NAME",bikeName)
                    .putExtra("SCOOTER_ID",bikeID)
            )
        }
    }
    override fun getLayoutResource(): Int {
        return R.layout.activity_show_all_reviews
    }

    override fun getToolbar(): Toolbar? {
        return findViewById(R.id.toolbarView)
    }

    override fun isEnableBack(): Boolean {
        return true
    }

    /**
     * The first page is requested before the observer and adapter exist, and the results are read
     * by the observer registered just after.
     */
    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = scooterName
        viewModel.setStateEvent(
            OrderStateIntent.GetBikeReviews(
                mSharedPrefManager.authToken!!,
                scotterID,
                currentPage
            )
        )
        setupObservers()
        setUpRecyclers()
        setSwipListner()
    }

    private fun setSwipListner() {
        // A refresh goes back to page 1 and sets loadingNewList, so the success handler clears the
        // old reviews before adding the new ones.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReviews).setOnRefreshListener {
            loadingNewList = true
            currentPage = 1
            viewModel.setStateEvent(
                OrderStateIntent.GetBikeReviews(
                    mSharedPrefManager.authToken!!, scotterID, currentPage
                )
            )
        }
    }

    private fun setUpRecyclers() {
         linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvAllReviews).apply {
            layoutManager = linearLayoutManager
            reviewsAdapter = AllReviewsAdapter(this@ShowAllReviewsActivity)
            adapter = reviewsAdapter
        }
        // The reach argument is ignored. For example, after page 1 of 3, stopLoading is false, so
        // reaching the bottom requests page 2 and holds isLoadingMore until a response clears it.
        reviewsAdapter.setOnBottomReachedListener(object : OnReachRecyclerBottom {
            override fun onReachBottom(reach: Boolean) {
                if (!stopLoading && !isLoadingMore) {
                    currentPage += 1
                    isLoadingMore = true
                    viewModel.setStateEvent(
                        OrderStateIntent.GetBikeReviews(mSharedPrefManager.authToken!!,scotterID,
                            currentPage)
                    )
                }
            }
        })
    }

    private fun setupObservers() {
        // Error branches hide the progress view, clear isLoadingMore and stop the refresh spinner,
        // so that a later scroll or pull can retry. Success leaves that reset to onGettingReviews.
        viewModel.bikeReviews.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // The non-null assertions require a successful body to carry both data and
                    // meta.
                    onGettingReviews(
                        response.body?.data!!,
                        response.body!!.meta!!.last_page
                    )
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    isLoadingMore = false
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReviews).isRefreshing = false
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        errorMessage = response.body!!.message,
                        errorCode = response.code,
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    isLoadingMore = false
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReviews).isRefreshing = false
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        exception = response.error,
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    isLoadingMore = false
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReviews).isRefreshing = false
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        response.error,
                    )
                }
            }

        }
    }

    /**
     * Shows or hides the loading overlay instead of the swipe spinner.
     */
    private fun showAndHideProgress(b:Boolean){
        if(b) findViewById<RelativeLayout>(R.id.loadingContainerReviews).visibility = View.VISIBLE
        else findViewById<RelativeLayout>(R.id.loadingContainerReviews).visibility = View.GONE
    }

    private fun onGettingReviews(rates: ArrayList<Rate>,lastPage:Int) {
        if (rates.size == 0) {
            findViewById<RelativeLayout>(R.id.emptyLayoutReviews).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvAllReviews).visibility = View.GONE
        }else {

            // Old entries are cleared only for a refresh, never for a normal next page.
            if (loadingNewList) mReviews.clear()
            findViewById<RecyclerView>(R.id.rvAllReviews).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.emptyLayoutReviews).visibility = View.GONE
            // Both branches add the new page at the end of the list, because index 0 of an empty
            // list is also its end.
            if (mReviews.size == 0)
                mReviews.addAll(0, rates)
            else
                mReviews.addAll(mReviews.size, rates)

            reviewsAdapter.submitList(mReviews)

        }

        // With lastPage 1, page 1 first sets the flag to false and then back to true, so no paging
        // happens. With lastPage 3, paging stays on until page 3 arrives.
        if (currentPage == 1)
            stopLoading = false

        if (currentPage == lastPage)
            stopLoading = true

        // These flags are reset on every success, including an empty page.
        isLoadingMore = false
        loadingNewList = false
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReviews).isRefreshing = false
    }
}
