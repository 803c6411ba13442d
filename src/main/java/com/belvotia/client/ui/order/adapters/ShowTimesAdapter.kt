/*
 * Shows a fixed list of time strings, one per row, using the open_time_item layout. The list is
 * set only through the constructor, so the rows shown never change after the adapter is created.
 */
package com.belvotia.client.ui.order.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R

class ShowTimesAdapter(
    private var list: List<String>
) :
    RecyclerView.Adapter<ShowTimesAdapter.MyViewHolder>() {



    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(current: String, position: Int) {
            with(itemView) {
                this.setOnClickListener {

                }
                // Reads list[position] directly, which is the same string that bind received as
                // current.
                this.findViewById<AppCompatTextView>(R.id.tvTime).text = list[position]
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.open_time_item, parent, false)
        )

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
