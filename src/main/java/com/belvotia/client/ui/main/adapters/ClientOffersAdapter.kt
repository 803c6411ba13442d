/*
 * Shows ClientSliderOffer items as cards. onCreateViewHolder inflates a
 * ClientMainOffersItemBinding for each row, and bindItem hands each item to its holder's bind,
 * which sets the title and loads the image with Glide through the adapter's context.
 */
package com.belvotia.client.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.base.ListRecyclerAdapter
import com.belvotia.client.databinding.ClientMainOffersItemBinding
import com.belvotia.client.models.others.SliderResponse.ClientSliderOffer
import com.bumptech.glide.Glide

/**
 * The home screen's offers row: one image card with its name per stored offer.
 */
class ClientOffersAdapter(private val context: Context) :
    ListRecyclerAdapter<ClientSliderOffer, ClientOffersAdapter.OfferViewHolder>() {

    /**
     * An inner class, so bind can use the adapter's context for Glide.
     */
    inner class OfferViewHolder(private val binding: ClientMainOffersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(offer: ClientSliderOffer) {
            // A null name gives an empty title, and setting the title on every bind stops a
            // recycled row from keeping an earlier offer's title.
            binding.offerTitle.text = offer.name ?: ""
            // If the image load fails, test_bg_for_card_view is shown instead.
            Glide.with(context).load(offer.image)
                .error(R.drawable.test_bg_for_card_view)
                .into(binding.ivSliderOffersImage)
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(
            ClientMainOffersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItem(holder: OfferViewHolder, item: ClientSliderOffer) {
        holder.bind(item)
    }
}
