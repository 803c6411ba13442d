package com.belvotia.client.ui.order.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.belvotia.client.ui.order.roomReservation.activities.RoomProfileActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.databinding.RoomsItemBinding
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.orders.responses.RoomsResponse

/**
 * A hotel's rooms: image, name and price; a tap opens the room's profile.
 */
class RoomsAdapter(private val context: Context) : RecyclerView.Adapter<RoomsAdapter.ItemViewHolder>() {

    private var items: List<RoomsResponse.RoomModel> = emptyList()
    private var reachBottom: OnReachRecyclerBottom? = null

    inner class ItemViewHolder(private val binding: RoomsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RoomsResponse.RoomModel) {
            binding.tvRoomName.text = item.name ?: ""
            binding.tvRoomPrice.text = "${item.price ?: 0} ${context.getString(R.string.sar)}"
            Glide.with(context).load(item.image)
                .error(R.drawable.test_bg_for_card_view)
                .into(binding.ivRoomImage)
            binding.root.setOnClickListener {
                item.id?.let { RoomProfileActivity.startActivity(context as AppCompatActivity, item.name ?: "", it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            RoomsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Reaching the last row asks the screen for the next page.
        reachBottom?.onReachBottom(position == items.size - 1)
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setOnBottomReachedListener(listener: OnReachRecyclerBottom) {
        reachBottom = listener
    }

    /**
     * Shows list as given (the screens pass their growing page list) and redraws.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<RoomsResponse.RoomModel>) {
        items = list
        notifyDataSetChanged()
    }
}
