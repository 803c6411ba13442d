/*
 * Keeps one list per order kind and uses the category to pick which list drives the row count and
 * which binder runs. Each row uses one layout: showTripLayout shows the trip section or the shared
 * order section, and the non-trip binders fill the shared header through bindCommon. The submit
 * methods only replace a list reference and do not notify the RecyclerView. Binding the last row
 * calls the optional bottom listener.
 */
package com.belvotia.client.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.databinding.ClientOrderItemBinding
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.orders.responses.BikeOrdersResponse.BikesOrder
import com.belvotia.client.models.orders.responses.DeliveryOrdersResponse.DeliveryOrder
import com.belvotia.client.models.orders.responses.RoomOrdersResponse.RoomOrder
import com.belvotia.client.models.orders.responses.TripModel
import com.belvotia.client.ui.order.orderDetails.BikesRentDetailsActivity
import com.belvotia.client.ui.order.orderDetails.OrderDeliveryDetailsActivity
import com.belvotia.client.ui.order.orderDetails.RoomsDetailsRentActivity
import com.belvotia.client.ui.order.trip.TripDetailsActivity

/**
 * The "my orders" list for one category, fixed at construction: 1 trips, 2 delivery orders,
 * 3 room reservations, 4 bike reservations. Only the list of that category is shown; a tap opens
 * the order's details screen.
 */
class ClientOrdersAdapter(private val context: Context, private val category: Int) :
    RecyclerView.Adapter<ClientOrdersAdapter.OrderViewHolder>() {

    /**
     * Only the list matching category is read, and the other three stay empty unless their submit
     * method is called.
     */
    private var trips: List<TripModel> = emptyList()
    private var deliveryOrders: List<DeliveryOrder> = emptyList()
    private var roomOrders: List<RoomOrder> = emptyList()
    private var bikeOrders: List<BikesOrder> = emptyList()
    /**
     * Set by setOnBottomReachedListener; while it is null, reaching the last row does nothing.
     */
    private var reachBottom: OnReachRecyclerBottom? = null

    inner class OrderViewHolder(val binding: ClientOrderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(
            ClientOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * An unknown category such as 0 or 5 gives 0 rows, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int = when (category) {
        TRIPS -> trips.size
        DELIVERY -> deliveryOrders.size
        ROOMS -> roomOrders.size
        BIKES -> bikeOrders.size
        else -> 0
    }

    /**
     * With 10 trips, binding position 9 calls onReachBottom(true) and then binds the row, while
     * positions 0 to 8 only bind; each rebind of the last row calls the listener again.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // Reaching the last row asks the screen for the next page; the screen's listener fetches
        // on every call, so only that row calls it.
        if (position == itemCount - 1) reachBottom?.onReachBottom(true)
        // There is no else branch, because categories outside 1 to 4 have 0 rows and never reach
        // this point.
        when (category) {
            TRIPS -> bindTrip(holder.binding, trips[position])
            DELIVERY -> bindDelivery(holder.binding, deliveryOrders[position])
            ROOMS -> bindRoom(holder.binding, roomOrders[position])
            BIKES -> bindBike(holder.binding, bikeOrders[position])
        }
    }

    /**
     * id, dates, status and both locations are read as non-null; only car_package may be null,
     * which leaves the type label empty.
     */
    private fun bindTrip(binding: ClientOrderItemBinding, trip: TripModel) {
        showTripLayout(binding, true)
        // An id of 42 shows as "#42".
        binding.tvOrderNom.text = "#${trip.id}"
        binding.tvOrderDate.text = trip.created_at
        binding.tvOrderStatues.text = trip.order_status_trans
        binding.tvStartDestination.text = trip.start_location.location
        binding.tvEndDestination.text = trip.end_location.location
        binding.tvTypeLabel.text = trip.car_package?.name ?: ""
        binding.tvTotalPrice.text = price(trip.total_price)
        Glide.with(context).load(trip.car_package?.image).into(binding.icCar)
        // Each bind replaces the row's click listener, so a recycled row opens the trip it now
        // shows; the cast requires the adapter's context to be an AppCompatActivity.
        binding.root.setOnClickListener {
            TripDetailsActivity.startActivity(context as AppCompatActivity, trip.id)
        }
    }

    /**
     * A null place or category gives empty text, and a null id shows "#" and makes a tap do
     * nothing.
     */
    private fun bindDelivery(binding: ClientOrderItemBinding, order: DeliveryOrder) {
        showTripLayout(binding, false)
        bindCommon(binding, order.id, order.created_at, order.order_status_trans, order.total_price)
        binding.tvOrderName.text = order.place?.name ?: ""
        binding.tvOrderPLaceCategoryOrRentPeriod.text = order.place?.category?.name ?: ""
        loadLogo(binding, order.place?.icon)
        binding.root.setOnClickListener {
            order.id?.let { OrderDeliveryDetailsActivity.startActivity(context as AppCompatActivity, it) }
        }
    }

    /**
     * Name and image come from the room and fall back to the hotel; with neither, the name is
     * empty and the image URL is null.
     */
    private fun bindRoom(binding: ClientOrderItemBinding, order: RoomOrder) {
        showTripLayout(binding, false)
        bindCommon(binding, order.id, order.created_at, order.status_trans, order.total_price)
        binding.tvOrderName.text = order.room?.name ?: order.hotel?.name ?: ""
        // The shared category/rent-period field shows the period's period_diff here.
        binding.tvOrderPLaceCategoryOrRentPeriod.text = order.period?.period_diff ?: ""
        loadLogo(binding, order.room?.image ?: order.hotel?.image)
        binding.root.setOnClickListener {
            order.id?.let { RoomsDetailsRentActivity.startActivity(context as AppCompatActivity, it) }
        }
    }

    /**
     * Like the room binder, but for a single bike: the name and main_image come from the bike, and
     * a null bike gives an empty name.
     */
    private fun bindBike(binding: ClientOrderItemBinding, order: BikesOrder) {
        showTripLayout(binding, false)
        bindCommon(binding, order.id, order.created_at, order.status_trans, order.total_price)
        binding.tvOrderName.text = order.bike?.name ?: ""
        binding.tvOrderPLaceCategoryOrRentPeriod.text = order.period?.period_diff ?: ""
        loadLogo(binding, order.bike?.main_image)
        binding.root.setOnClickListener {
            order.id?.let { BikesRentDetailsActivity.startActivity(context as AppCompatActivity, it) }
        }
    }

    /**
     * Header shared by the non-trip orders: a null id shows "#", a null date or status shows empty
     * text, and a null total is priced as 0f.
     */
    private fun bindCommon(
        binding: ClientOrderItemBinding, id: Int?, date: String?, status: String?, total: Float?
    ) {
        binding.tvOrderNom.text = "#${id ?: ""}"
        binding.tvOrderDate.text = date ?: ""
        binding.tvOrderStatues.text = status ?: ""
        binding.tvTotalPrice.text = price(total ?: 0f)
    }

    /**
     * Trips show their start, end and car type; the other orders their item image, name and
     * category or rent period.
     */
    private fun showTripLayout(binding: ClientOrderItemBinding, isTrip: Boolean) {
        // GONE rather than INVISIBLE, so the hidden section takes up no space in the row.
        val trip = if (isTrip) View.VISIBLE else View.GONE
        val other = if (isTrip) View.GONE else View.VISIBLE
        binding.tripLayout.visibility = trip
        binding.startLayout.visibility = trip
        binding.carTypeLayout.visibility = trip
        binding.deliveryOrderLayout.visibility = other
        binding.deliveryOrderImageLayout.visibility = other
    }

    /**
     * The error drawable also covers a URL that cannot be loaded.
     */
    private fun loadLogo(binding: ClientOrderItemBinding, url: String?) {
        Glide.with(context).load(url)
            .error(R.drawable.test_bg_for_card_view)
            .into(binding.icLogo)
    }

    /**
     * Uses Float's text form followed by the R.string.sar text: 12.5f gives "12.5 " plus that
     * string, and 0f gives "0.0 " plus it.
     */
    private fun price(value: Float): String = "$value ${context.getString(R.string.sar)}"

    fun setOnBottomReachedListener(listener: OnReachRecyclerBottom) {
        reachBottom = listener
    }

    // The lists are kept as given; the screens call notifyDataSetChanged after each submit.

    fun submitTripsOrders(list: List<TripModel>) {
        // Passing a list that does not match category stores it but shows nothing.
        trips = list
    }

    fun submitDeliveryOrders(list: List<DeliveryOrder>) {
        deliveryOrders = list
    }

    fun submitRoomOrders(list: List<RoomOrder>) {
        roomOrders = list
    }

    fun submitBikesOrdersList(list: List<BikesOrder>) {
        bikeOrders = list
    }

    /**
     * Codes compared with the constructor's category; only these four values show any rows.
     */
    companion object {
        private const val TRIPS = 1
        private const val DELIVERY = 2
        private const val ROOMS = 3
        private const val BIKES = 4
    }
}
