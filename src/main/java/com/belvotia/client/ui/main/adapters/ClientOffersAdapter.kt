package com.belvotia.client.ui.main.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.databinding.ClientMainOffersItemBinding
import com.belvotia.client.models.others.SliderResponse.ClientSliderOffer

/**
 * The home screen's offers row: one image card with its name per stored offer.
 */
class ClientOffersAdapter(private val context: Context) :
    RecyclerView.Adapter<ClientOffersAdapter.OfferViewHolder>() {

    private var offers: List<ClientSliderOffer> = emptyList()

    inner class OfferViewHolder(private val binding: ClientMainOffersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(offer: ClientSliderOffer) {
            binding.offerTitle.text = offer.name ?: ""
            Glide.with(context).load(offer.image)
                .error(R.drawable.test_bg_for_card_view)
                .into(binding.ivSliderOffersImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(
            ClientMainOffersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(offers[position])
    }

    override fun getItemCount(): Int = offers.size

    /**
     * Replaces the shown offers and redraws the row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ClientSliderOffer>) {
        offers = list
        notifyDataSetChanged()
    }
}
