/*
 * onCreateViewHolder inflates a row layout without attaching it to the parent, and bindItem hands
 * each Transaction to that row's holder, which fills three text views. The holder is an inner
 * class so it can read the adapter's context to append the R.string.sar text after the amount.
 */
package com.belvotia.client.ui.profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.base.ListRecyclerAdapter
import com.belvotia.client.databinding.RecyclerItemAllTransactionsBinding
import com.belvotia.client.models.user.WalletResponse.Transaction

/**
 * The wallet's transactions: type, amount and date, one row each.
 */
class WalletTransactionsAdapter(private val context: Context) :
    ListRecyclerAdapter<Transaction, WalletTransactionsAdapter.TransactionViewHolder>() {

    inner class TransactionViewHolder(private val binding: RecyclerItemAllTransactionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Transaction) {
            // A null type or date shows as an empty string.
            binding.tvTransactionType.text = item.transaction_type ?: ""
            // A null amount shows as 0.0; an amount of 12.5 shows as "12.5", a space, then the
            // R.string.sar text.
            binding.tvAmount.text = "${item.amount ?: 0.0} ${context.getString(R.string.sar)}"
            binding.tvTransactionDate.text = item.created_at ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder(
            RecyclerItemAllTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItem(holder: TransactionViewHolder, item: Transaction) {
        holder.bind(item)
    }
}
