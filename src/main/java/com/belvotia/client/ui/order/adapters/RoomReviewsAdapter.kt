/*
 * Shows reviews in a RecyclerView with the RoomReviewItemBinding layout. ListRecyclerAdapter holds
 * the list and calls bindItem, which hands each Rate to its ItemViewHolder.
 */
package com.belvotia.client.ui.order.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.base.ListRecyclerAdapter
import com.belvotia.client.databinding.RoomReviewItemBinding
import com.belvotia.client.models.orders.Rate
import com.bumptech.glide.Glide

/**
 * The reviews shown on a profile screen: rater image and name, stars and text.
 */
class RoomReviewsAdapter(private val context: Context) : ListRecyclerAdapter<Rate, RoomReviewsAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(private val binding: RoomReviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Rate) {
            // A missing rater or name leaves the name empty; a missing review leaves the text
            // empty.
            binding.tvRaterName.text = item.user?.fullname ?: ""
            binding.tvReviewContent.text = item.review ?: ""
            // A null rate gives zero stars; the Int rating becomes the Float the bar expects.
            binding.rateBarForRV.score = (item.rate ?: 0).toFloat()
            // The rater's image comes through Glide, with ic_avatar on a null or failed URL.
            Glide.with(context).load(item.user?.image)
                .error(R.drawable.ic_avatar)
                .into(binding.ivRaterImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            RoomReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItem(holder: ItemViewHolder, item: Rate) {
        holder.bind(item)
    }
}
