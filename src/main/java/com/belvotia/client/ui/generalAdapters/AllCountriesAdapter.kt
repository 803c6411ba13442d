/*
 * Lists countries with a flag image, a name and a check mark for the single selected country. It
 * works like the city list: binding reads isSelected and loads item.flag with Glide. A click
 * clears the flags on every item, marks the tapped one, rebinds all rows and then passes the item
 * to the listener. Selection state lives on the model objects in dataList, so it survives
 * scrolling and rebinding.
 */
package com.belvotia.client.ui.generalAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.base.ParentRecyclerAdapter
import com.belvotia.client.models.general.CountryResponse
import java.util.ArrayList

class AllCountriesAdapter(
    context: Context,
    data: ArrayList<CountryResponse.CountryModel>,
    private val mListener: OnCountryListener
) : ParentRecyclerAdapter<CountryResponse.CountryModel>(context, data) {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnCountryListener {
        fun onCountryClicked(country: CountryResponse.CountryModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.recycler_item_countries, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: CountryResponse.CountryModel? = dataList[position]

        holder.itemView.findViewById<AppCompatImageView>(R.id.ivCountriesItem)!!.visibility =
            if (item!!.isSelected) View.VISIBLE else View.INVISIBLE

        // Because the load targets the row's own image view, a recycled row shows the flag of the
        // item it is now bound to.
        Glide.with(mContext).load(item.flag)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivCountriesItemFlag))

        val text =
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvCountriesItem)
        text.text = item.name

        // The handler captures the item from this bind. Each rebind replaces the handler, so a tap
        // always refers to the row's current item.
        holder.itemView.setOnClickListener {
            for (country in dataList) {
                country.isSelected = false
            }
            item.isSelected = true
            // Rebinding every row is what hides the mark on the country that was selected before.
            notifyItemRangeChanged(
                0,
                dataList.size
            )
            // The listener is called only after the flags are updated, so it sees a single
            // selected country.
            mListener.onCountryClicked(item)
        }

    }
}
