package com.belvotia.client.ui.order.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.belvotia.client.ui.order.scootersReservation.ScooterProfileActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.databinding.ScooterItemBinding
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.orders.responses.BikesResponse

/**
 * Bikes grid: image, name and price per hour; a tap opens the bike's profile.
 */
class ScootersAdapter(private val context: Context) : RecyclerView.Adapter<ScootersAdapter.ItemViewHolder>() {

    private var items: List<BikesResponse.Bike> = emptyList()
    private var reachBottom: OnReachRecyclerBottom? = null

    inner class ItemViewHolder(private val binding: ScooterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BikesResponse.Bike) {
            binding.tvScooterName.text = item.name ?: ""
            binding.tvScooterPricePerHour.text = "${item.price ?: 0} ${context.getString(R.string.sar)}"
            Glide.with(context).load(item.main_image)
                .error(R.drawable.test_bg_for_card_view)
                .into(binding.ivScooterImage)
            binding.root.setOnClickListener {
                item.id?.let { ScooterProfileActivity.startActivity(context as AppCompatActivity, item.name ?: "", it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ScooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
    fun submitList(list: List<BikesResponse.Bike>) {
        items = list
        notifyDataSetChanged()
    }
}
