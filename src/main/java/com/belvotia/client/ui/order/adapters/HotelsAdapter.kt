package com.belvotia.client.ui.order.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.belvotia.client.ui.order.roomReservation.activities.RoomsActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.databinding.HotelsItemBinding
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.orders.responses.HotelsResponse

/**
 * Hotels grid: image, name, room count and rating; a tap opens the hotel's rooms.
 */
class HotelsAdapter(private val context: Context) : RecyclerView.Adapter<HotelsAdapter.ItemViewHolder>() {

    private var items: List<HotelsResponse.HotelModel> = emptyList()
    private var reachBottom: OnReachRecyclerBottom? = null

    inner class ItemViewHolder(private val binding: HotelsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HotelsResponse.HotelModel) {
            binding.tvHotelName.text = item.name ?: ""
            binding.tvRommsNumb.text = (item.room_count ?: 0).toString()
            binding.rateHotel.score = (item.rate ?: 0).toFloat()
            Glide.with(context).load(item.image)
                .error(R.drawable.test_bg_for_card_view)
                .into(binding.ivHotel)
            binding.root.setOnClickListener {
                item.id?.let { RoomsActivity.startActivity(context as AppCompatActivity, item.name ?: "", it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            HotelsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
    fun submitList(list: List<HotelsResponse.HotelModel>) {
        items = list
        notifyDataSetChanged()
    }
}
