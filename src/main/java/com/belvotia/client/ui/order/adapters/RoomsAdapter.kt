/*
 * Lists rooms in a RecyclerView from the ListRecyclerAdapter's item list, with bindItem passing
 * each RoomModel to its ItemViewHolder. Each row shows image, name and price, and a tap on a row
 * with an id starts RoomProfileActivity for that room.
 */
package com.belvotia.client.ui.order.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.base.ListRecyclerAdapter
import com.belvotia.client.databinding.RoomsItemBinding
import com.belvotia.client.models.orders.responses.RoomsResponse
import com.belvotia.client.ui.order.roomReservation.activities.RoomProfileActivity
import com.bumptech.glide.Glide

/**
 * A hotel's rooms: image, name and price; a tap opens the room's profile.
 */
class RoomsAdapter(private val context: Context) : ListRecyclerAdapter<RoomsResponse.RoomModel, RoomsAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(private val binding: RoomsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RoomsResponse.RoomModel) {
            binding.tvRoomName.text = item.name ?: ""
            // Price, then a space, then the R.string.sar text; for example a price of 150 shows
            // "150" followed by that text, and a null price shows 0.
            binding.tvRoomPrice.text = "${item.price ?: 0} ${context.getString(R.string.sar)}"
            // Falls back to test_bg_for_card_view when the image is null or fails.
            Glide.with(context).load(item.image)
                .error(R.drawable.test_bg_for_card_view)
                .into(binding.ivRoomImage)
            // Rebound on each bind so recycled rows open the right room.
            binding.root.setOnClickListener {
                // The context is cast to AppCompatActivity, so the adapter needs an activity
                // context. Rooms without an id ignore taps.
                item.id?.let { RoomProfileActivity.startActivity(context as AppCompatActivity, item.name ?: "", it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            RoomsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItem(holder: ItemViewHolder, item: RoomsResponse.RoomModel) {
        holder.bind(item)
    }
}
