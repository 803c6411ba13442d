/*
 * Shows the user's notifications as a paged list and opens the order or reservation that a tapped
 * notification points to. Requests go through NotificationsViewModel as state intents carrying the
 * auth token, and two LiveData observers turn each NetworkResponse into loader changes, error
 * handling or list updates. mCurrentPage, mLastPage and mIsPaging are shared by the start and
 * refresh reloads, the scroll listener and the progress handler. Page 1 clears and redraws the
 * list, while later pages append to it. A tap asks for the notification by id, swaps the returned
 * model into its row, then routes on its type.
 */
package com.belvotia.client.ui.notifications

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.ybq.android.spinkit.SpinKitView
import com.belvotia.client.R
import com.belvotia.client.models.notifications.NotificationsResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.order.orderDetails.BikesRentDetailsActivity
import com.belvotia.client.ui.order.orderDetails.OrderDeliveryDetailsActivity
import com.belvotia.client.ui.order.orderDetails.RoomsDetailsRentActivity
import com.belvotia.client.ui.order.trip.TripDetailsActivity
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment(), NotificationsAdapter.NotificationListener {
    private val viewModel: NotificationsViewModel by viewModels()

    /**
     * True while a next-page request is in flight. The scroll listener sets it, and only
     * showAndHideProgress(false) clears it, which keeps a second page request from starting.
     */
    private var mIsPaging: Boolean = false
    /**
     * Page of the latest request; 1 means the next result replaces the list rather than adding to
     * it.
     */
    private var mCurrentPage = 1
    /**
     * Last page reported in the response meta; paging stops once mCurrentPage reaches it.
     */
    private var mLastPage = 1

    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireActivity())
    }
    /**
     * Backing list owned here and shared with the adapter, which reads it by position, so every
     * change is followed by an adapter notify call.
     */
    private val mNotifications = ArrayList<NotificationsResponse.NotificationModel>()
    private val mAdapter: NotificationsAdapter by lazy {
        NotificationsAdapter(
            requireActivity(),
            mNotifications,
            this
        )
    }

    /**
     * Observers are registered only while the fragment is attached to an activity, but the list
     * and the pull-to-refresh handler are set up every time.
     */
    override fun initializeComponents(view: View) {
        if (activity != null && isAdded) {
            setupObservers()
        }

        requireView().findViewById<RecyclerView>(R.id.rvNotifications).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvNotifications).adapter = mAdapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // Resetting to page 1 makes the result clear the list. With mIsPaging false, the full
            // loader shows, and hiding it later also stops the refresh spinner.
            mCurrentPage = 1
            viewModel.setStateEvent(
                NotificationsStateIntent.GetNotifications(
                    mSharedPrefManager.authToken.toString(), mCurrentPage
                )
            )
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_notifications
    }

    override fun isRecycle(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start and reloads from page 1, which replaces the held list.
        mCurrentPage = 1
        viewModel.setStateEvent(
            NotificationsStateIntent.GetNotifications(
                mSharedPrefManager.authToken.toString(), mCurrentPage
            )
        )
    }

    private fun setupObservers() {
        // Every outcome except Loading hides progress first, which also ends paging mode. Errors
        // go to CommonUtil with either the message and code or the throwable.
        viewModel.getNotifications.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // Pagination is set only when meta is present; without it, mLastPage keeps its
                    // old value and the scroll listener is not replaced.
                    it.body.meta?.let { meta ->
                        setPagination(meta.last_page)
                    }
                    onGetNotifications(it.body.data.notifications)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        requireActivity(), strMessage = it.body.message, intErrorCode = it.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        requireActivity(), throwable = it.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        requireActivity(), it.error
                    )
                }
            }
        }

        // Same handling as the list observer; a success passes the fetched model to
        // onShowNotification.
        viewModel.showNotification.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    onShowNotification(it.body.data)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        requireActivity(), strMessage = it.body.message, intErrorCode = it.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        requireActivity(), throwable = it.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        requireActivity(), it.error
                    )
                }
            }
        }
    }

    /**
     * An empty result hides the list and shows the empty image, leaving the held rows untouched.
     */
    private fun onGetNotifications(notifications: ArrayList<NotificationsResponse.NotificationModel>) {
        if (notifications.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvNotifications).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivNotificationsEmpty).visibility = View.GONE
            if (mCurrentPage == 1) {
                mNotifications.clear()
            }
            // Rows held after any clear: a next page goes in after them.
            val currentSize = mNotifications.size
            // Example: with 10 rows held and page 2 returning 10, currentSize is 10, and rows 10
            // to 19 are reported as inserted.
            mNotifications.addAll(notifications)
            // The view cache grows to the full list size, so off-screen rows stay cached instead
            // of being rebound.
            requireView().findViewById<RecyclerView>(R.id.rvNotifications).setItemViewCacheSize(mNotifications.size)
            // Page 1 replaces the rows shown; a next page is inserted after them.
            if (mCurrentPage == 1) mAdapter.notifyDataSetChanged() else mAdapter.notifyItemRangeInserted(currentSize, notifications.size)
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvNotifications).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.ivNotificationsEmpty).visibility = View.VISIBLE
        }
    }

    /**
     * Runs on each successful list load. It stores the last page and clears the old scroll
     * listeners before adding a fresh one, so only one listener is active.
     */
    private fun setPagination(lastPage: Int) {
        mLastPage = lastPage
        requireView().findViewById<RecyclerView>(R.id.rvNotifications).clearOnScrollListeners()
        requireView().findViewById<RecyclerView>(R.id.rvNotifications)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Request the next page once the last item is fully visible
                    if (mLayoutManager.findLastCompletelyVisibleItemPosition() >= mLayoutManager.itemCount - 1) {
                        // Example: with 20 rows, position 19 fully visible meets 19 >= 19; if
                        // mCurrentPage is 2 and mLastPage is 3, page 3 is requested once, and
                        // mIsPaging blocks repeats until its response arrives.
                        if (mCurrentPage < mLastPage && !mIsPaging) {
                            mIsPaging = true
                            // The pre-increment raises the page before the request, so the result
                            // takes the append path in onGetNotifications.
                            viewModel.setStateEvent(NotificationsStateIntent.GetNotifications(
                                mSharedPrefManager.authToken.toString(), ++mCurrentPage
                            ))
                        }
                    }
                }
            })
    }

    /**
     * mIsPaging picks the small bottom spinner for a next page and the full loader otherwise;
     * hiding in paging mode also clears mIsPaging.
     */
    private fun showAndHideProgress(isShow: Boolean) {
        if (isShow) {
            if (mIsPaging) {
                requireView().findViewById<SpinKitView>(R.id.scNotifications).visibility = View.VISIBLE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.relNotificationsLoader).visibility = View.VISIBLE
            }
        } else {
            if (mIsPaging) {
                mIsPaging = false
                requireView().findViewById<SpinKitView>(R.id.scNotifications).visibility = View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.relNotificationsLoader).visibility = View.GONE
                // Stopping the refresh indicator here ends a pull-to-refresh once its load
                // finishes.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            }
        }
    }

    /**
     * The tap only sends a request; the row and navigation change when showNotification delivers
     * the model.
     */
    override fun onNotificationClicked(notificationId: String) {
        viewModel.setStateEvent(NotificationsStateIntent.ShowNotification(
            notificationId, mSharedPrefManager.authToken.toString()
        ))
    }

    private fun onShowNotification(notificationModel: NotificationsResponse.NotificationModel) {
        // Puts the returned model in the tapped row, found by id, and rebinds it so its read state
        // redraws.
        val position = mNotifications.indexOfFirst { it.id == notificationModel.id }
        mNotifications[position] = notificationModel
        mAdapter.notifyItemChanged(position)
        // Routing uses notify_type: management and chat open nothing, and any other value matches
        // no branch.
        when (notificationModel.notify_type) {
            NotificationTypes.NOTIFY_TYPE_MANAGEMENT -> {

            }
            NotificationTypes.NOTIFY_TYPE_ORDER -> {
                // A null order, or an order_type other than trip or delivery, opens nothing.
                notificationModel.order?.let {
                    if (it.order_type == NotificationTypes.ORDER_TYPE_TRIP) {
                        TripDetailsActivity.startActivity(requireActivity() as AppCompatActivity, it.order_id)
                    } else if (it.order_type == NotificationTypes.ORDER_TYPE_DELIVERY) {
                        OrderDeliveryDetailsActivity.startActivity(requireActivity() as AppCompatActivity, it.order_id)
                    }
                }
            }
            NotificationTypes.NOTIFY_TYPE_RESERVATION -> {
                // Reservations work the same way: only room and bike types open a details screen,
                // which is given reservation_id.
                notificationModel.reservation?.let {
                    if (it.type == NotificationTypes.RESERVATION_TYPE_ROOM) {
                        RoomsDetailsRentActivity.startActivity(requireActivity() as AppCompatActivity, it.reservation_id)
                    } else if (it.type == NotificationTypes.RESERVATION_TYPE_BIKE) {
                        BikesRentDetailsActivity.startActivity(requireActivity() as AppCompatActivity, it.reservation_id)
                    }
                }
            }
            NotificationTypes.NOTIFY_TYPE_CHAT -> {

            }
        }
    }
}
