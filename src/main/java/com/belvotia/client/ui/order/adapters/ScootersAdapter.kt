/*
 * Lists bikes in a RecyclerView from the ListRecyclerAdapter's item list, with bindItem passing
 * each Bike to its ItemViewHolder. Each row shows main_image, name and price, and a tap on a row
 * with an id starts ScooterProfileActivity for that bike.
 */
package com.belvotia.client.ui.order.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.base.ListRecyclerAdapter
import com.belvotia.client.databinding.ScooterItemBinding
import com.belvotia.client.models.orders.responses.BikesResponse
import com.belvotia.client.ui.order.scootersReservation.ScooterProfileActivity
import com.bumptech.glide.Glide

/**
 * Bikes grid: image, name and price per hour; a tap opens the bike's profile.
 */
class ScootersAdapter(private val context: Context) : ListRecyclerAdapter<BikesResponse.Bike, ScootersAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(private val binding: ScooterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BikesResponse.Bike) {
            binding.tvScooterName.text = item.name ?: ""
            // Shows the price followed by the R.string.sar text; a null price shows 0.
            binding.tvScooterPricePerHour.text = "${item.price ?: 0} ${context.getString(R.string.sar)}"
            // Loads main_image rather than any other bike image, with test_bg_for_card_view on
            // null or failure.
            Glide.with(context).load(item.main_image)
                .error(R.drawable.test_bg_for_card_view)
                .into(binding.ivScooterImage)
            // Set on every bind so a recycled row opens the bike it now shows.
            binding.root.setOnClickListener {
                // Requires an activity context for the AppCompatActivity cast. A bike without an
                // id ignores the tap, and a null name is sent as empty.
                item.id?.let { ScooterProfileActivity.startActivity(context as AppCompatActivity, item.name ?: "", it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ScooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItem(holder: ItemViewHolder, item: BikesResponse.Bike) {
        holder.bind(item)
    }
}
