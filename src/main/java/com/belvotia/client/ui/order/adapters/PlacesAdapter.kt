/*
 * Lists places in a RecyclerView from the ListRecyclerAdapter's item list, with bindItem passing
 * each Place to its ItemViewHolder. Missing fields show as empty text or "0". A tap on a row with
 * an id starts PlaceProfileActivity for that place.
 */
package com.belvotia.client.ui.order.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.base.ListRecyclerAdapter
import com.belvotia.client.databinding.PlacesItemBinding
import com.belvotia.client.models.orders.responses.PlacesResponse
import com.belvotia.client.ui.order.orderDelivering.PlaceProfileActivity
import com.bumptech.glide.Glide
import java.util.Locale

/**
 * Places of one category: icon, name, category, rating and distance; a tap opens the place's
 * profile.
 */
class PlacesAdapter(private val context: Context) : ListRecyclerAdapter<PlacesResponse.Place, PlacesAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(private val binding: PlacesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlacesResponse.Place) {
            binding.tvPlaceName.text = item.name ?: ""
            binding.tvPlaceCategory.text = item.category?.name ?: ""
            // The rating is shown as plain text, "0" when missing.
            binding.tvPlaceRate.text = (item.rate ?: 0).toString()
            // Formats one decimal with a dot separator whatever the device locale, then the
            // R.string.km text; for example 2.36 becomes "2.4" followed by that text. A null
            // distance leaves the field empty.
            binding.tvPlaceDistance.text = item.distance?.let { "%.1f %s".format(Locale.US, it, context.getString(R.string.km)) } ?: ""
            // Glide shows test_bg_for_card_view when the icon URL is null or fails to load.
            Glide.with(context).load(item.icon)
                .error(R.drawable.test_bg_for_card_view)
                .into(binding.ivPlaceItem)
            // Set on every bind so a recycled row opens the place it now shows.
            binding.root.setOnClickListener {
                // The context must be an AppCompatActivity for this cast, and a place with no id
                // does nothing when tapped.
                item.id?.let { PlaceProfileActivity.startActivity(context as AppCompatActivity, item.name ?: "", it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            PlacesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItem(holder: ItemViewHolder, item: PlacesResponse.Place) {
        holder.bind(item)
    }
}
