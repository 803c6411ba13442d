package com.belvotia.client.ui.order.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.databinding.BikeReviewItemBinding
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.orders.Rate

/**
 * All reviews of a bike, paged: rater image and name, stars and text.
 */
class AllReviewsAdapter(private val context: Context) : RecyclerView.Adapter<AllReviewsAdapter.ItemViewHolder>() {

    private var items: List<Rate> = emptyList()
    private var reachBottom: OnReachRecyclerBottom? = null

    inner class ItemViewHolder(private val binding: BikeReviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Rate) {
            binding.tvRaterName.text = item.user?.fullname ?: ""
            binding.tvReviewContent.text = item.review ?: ""
            binding.rateBarForRV.score = (item.rate ?: 0).toFloat()
            Glide.with(context).load(item.user?.image)
                .error(R.drawable.ic_avatar)
                .into(binding.ivRaterImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            BikeReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
    fun submitList(list: List<Rate>) {
        items = list
        notifyDataSetChanged()
    }
}
