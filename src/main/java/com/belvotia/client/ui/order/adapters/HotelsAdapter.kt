/*
 * Lists hotels in a RecyclerView from the ListRecyclerAdapter's item list; bindItem passes each
 * HotelModel to its ItemViewHolder. Each row shows the image, name, room count and rating, and a
 * tap starts RoomsActivity for that hotel.
 */
package com.belvotia.client.ui.order.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.base.ListRecyclerAdapter
import com.belvotia.client.databinding.HotelsItemBinding
import com.belvotia.client.models.orders.responses.HotelsResponse
import com.belvotia.client.ui.order.roomReservation.activities.RoomsActivity
import com.bumptech.glide.Glide

/**
 * Hotels grid: image, name, room count and rating; a tap opens the hotel's rooms.
 */
class HotelsAdapter(private val context: Context) : ListRecyclerAdapter<HotelsResponse.HotelModel, HotelsAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(private val binding: HotelsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HotelsResponse.HotelModel) {
            binding.tvHotelName.text = item.name ?: ""
            // A null room_count displays as "0".
            binding.tvRommsNumb.text = (item.room_count ?: 0).toString()
            // A missing rating gives a zero score on the bar.
            binding.rateHotel.score = (item.rate ?: 0).toFloat()
            Glide.with(context).load(item.image)
                .error(R.drawable.test_bg_for_card_view)
                .into(binding.ivHotel)
            // The listener is set on every bind, so a recycled row opens the hotel it now shows.
            binding.root.setOnClickListener {
                // Rows without an id ignore taps. The context is cast to AppCompatActivity, so the
                // adapter must be built with an activity context, and a null name is sent as
                // empty.
                item.id?.let { RoomsActivity.startActivity(context as AppCompatActivity, item.name ?: "", it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            HotelsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItem(holder: ItemViewHolder, item: HotelsResponse.HotelModel) {
        holder.bind(item)
    }
}
