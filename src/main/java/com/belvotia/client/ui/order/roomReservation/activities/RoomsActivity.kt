/*
 * Shows one hotel's rooms in a two-column grid that loads page by page, asking
 * ClientOrderViewModel for pages and drawing what its rooms LiveData sends back.
 * initializeComponents requests page 1, then sets up the observer, the grid and swipe-to-refresh.
 * Every request, whether first, next-page or refresh, is sent as a GetRooms state event, and every
 * result comes back through the one observer. The bottom-reached listener, the refresh listener
 * and onGettingRooms share currentPage, stopLoading, isLoadingMore and loadingNewList, which
 * decide whether a page replaces or extends the list and when paging ends.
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
import com.belvotia.client.models.orders.responses.RoomsResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.ClientOrderViewModel
import com.belvotia.client.ui.order.OrderStateIntent
import com.belvotia.client.ui.order.adapters.RoomsAdapter
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoomsActivity : Hilt_RoomsActivity() {
    private lateinit var gridLayoutManager: GridLayoutManager
    var isLoadingMore: Boolean = false
    private var loadingNewList: Boolean = false
    private lateinit var roomsAdapter: RoomsAdapter
    private val viewModel by viewModels<ClientOrderViewModel>()
    /**
     * Both extras are read under the keys that startActivity in the companion object writes.
     */
    private val hotelName: String by lazy { intent?.extras?.getSerializable("Hotel_Name") as String }
    private val hotelId: Int by lazy { intent?.extras?.getSerializable("Hotel_ID") as Int }
    private var currentPage: Int = 1
    /**
     * Starts true so that reaching the bottom asks for nothing until the first page arrives;
     * onGettingRooms clears it once page 1 has been handled.
     */
    var stopLoading: Boolean = true
    /**
     * Holds every page loaded so far, in order; it is emptied only when a refresh result arrives.
     */
    private var mRooms: ArrayList<RoomsResponse.RoomModel> = arrayListOf()
    override fun getToolbar(): Toolbar? = findViewById(R.id.toolbarView)
    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = hotelName
        viewModel.setStateEvent(
            OrderStateIntent.GetRooms(
                mSharedPrefManager.authToken!!,
                hotelId, currentPage
            )
        )
        setupObservers()
        setUpRecyclers()
        setSwipListner()
    }

    private fun setUpRecyclers() {
        gridLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rvHotels).apply {
            layoutManager = gridLayoutManager
            roomsAdapter = RoomsAdapter(this@RoomsActivity)
            adapter = roomsAdapter
            // Each bottom event asks for the next page only while paging is open and no page is in
            // flight.
            roomsAdapter.setOnBottomReachedListener(object : OnReachRecyclerBottom {
                override fun onReachBottom(reach: Boolean) {
                    if (!stopLoading && !isLoadingMore) {
                        currentPage += 1
                        viewModel.setStateEvent(
                            OrderStateIntent.GetRooms(
                                mSharedPrefManager.authToken!!,
                                hotelId, currentPage
                            )
                        )
                    }
                    // Set whether or not a request was sent, and cleared only in onGettingRooms,
                    // so later bottom events are ignored until some rooms result comes back.
                    isLoadingMore = true
                }
            })
        }
    }

    private fun setupObservers() {
        viewModel.rooms.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // last_page from the response's meta is what onGettingRooms compares with
                    // currentPage to close paging.
                    onGettingRooms(it.body.data!!, it.body.meta!!.last_page)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext = mContext,
                        message = it.body.message,
                        lErrorCode = it.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        error = it.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        errorString = it.error
                    )
                }
            }
        }

    }

    /**
     * Hiding also stops the swipe-refresh spinner, so each non-loading result ends a refresh
     * animation.
     */
    private fun showAndHideProgress(visible: Boolean) {
        if (visible) findViewById<RelativeLayout>(R.id.loadingContainerRooms).visibility =
            View.VISIBLE
        else {
            findViewById<RelativeLayout>(R.id.loadingContainerRooms).visibility = View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshRooms).isRefreshing = false
        }

    }

    private fun onGettingRooms(rooms: ArrayList<RoomsResponse.RoomModel>, lastPage: Int) {
        // An empty page shows the empty layout and leaves mRooms as it was, but the paging flags
        // below are still updated.
        if (rooms.size == 0) {
            findViewById<RelativeLayout>(R.id.emptyLayoutRooms).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.emptyLayoutRooms).visibility = View.GONE

            // A refresh sets this flag, so the new page 1 replaces the old rooms instead of being
            // appended after them.
            if (loadingNewList)
                mRooms.clear()

            // Both branches append at the end, because index 0 of an empty list is also its end.
            if (mRooms.isEmpty()) mRooms.addAll(0, rooms)
            else mRooms.addAll(mRooms.size, rooms)
            // The same mRooms list object is passed on every call.
            roomsAdapter.submitList(mRooms)
        }
        // Paging resumes after the first page and stops once the last page has arrived
        if (currentPage == 1) stopLoading = false

        // With lastPage 3, page 1 opens paging, page 2 follows from the bottom listener, and page
        // 3 closes it. With lastPage 1, the line above and this one both run, so paging ends
        // closed.
        if (currentPage == lastPage) stopLoading = true

        isLoadingMore = false
        loadingNewList = false
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshRooms).isRefreshing = false
    }

    private fun setSwipListner() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshRooms).setOnRefreshListener {
            // A refresh goes back to page 1 and marks the next result as a replacement of the
            // whole list.
            loadingNewList = true
            currentPage = 1
            viewModel.setStateEvent(
                OrderStateIntent.GetRooms(
                    mSharedPrefManager.authToken!!,
                    hotelId, currentPage
                )
            )
        }
    }

    override fun getLayoutResource(): Int = R.layout.activity_rooms

    override fun isEnableBack(): Boolean = true

    companion object {
        /**
         * The two extras are read lazily by hotelName and hotelId when the activity first uses
         * them.
         */
        fun startActivity(act: AppCompatActivity, HotelName: String, hotelId: Int) {
            act.startActivity(
                Intent(act, RoomsActivity::class.java)
                    .putExtra("Hotel_Name", HotelName)
                    .putExtra("Hotel_ID", hotelId)
            )
        }
    }
}
