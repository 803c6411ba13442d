package com.belvotia.client.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.listners.OnReachRecyclerBottom

/**
 * Base adapter for a plain list of rows. It keeps the list the screen last submitted and, once a
 * bottom listener is set, tells it when the last row is bound.
 * Subclasses only create their view holder and bind one item.
 */
abstract class ListRecyclerAdapter<Item, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var items: List<Item> = emptyList()
    private var reachBottom: OnReachRecyclerBottom? = null

    /**
     * Shows item in holder.
     */
    protected abstract fun bindItem(holder: VH, item: Item)

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Reaching the last row asks the screen for the next page.
        if (position == items.size - 1) reachBottom?.onReachBottom(true)
        bindItem(holder, items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setOnBottomReachedListener(listener: OnReachRecyclerBottom) {
        reachBottom = listener
    }

    /**
     * Shows list as given (paged screens pass their growing page list) and redraws; a null list
     * shows no rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Item>?) {
        items = list ?: emptyList()
        // Rebinds every row because no diff is computed; items holds the given list itself.
        notifyDataSetChanged()
    }
}
