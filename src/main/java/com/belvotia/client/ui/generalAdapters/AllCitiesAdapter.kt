/*
 * Lists cities with a check mark on the selected one and keeps at most one selected at a time.
 * Every bind sets the mark from the item's isSelected flag and attaches a click handler. A click
 * clears every flag, sets the clicked one, redraws all rows and then notifies the listener.
 */
package com.belvotia.client.ui.generalAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.base.ParentRecyclerAdapter
import com.belvotia.client.models.general.CitiesResponse
import java.util.ArrayList

class AllCitiesAdapter(
    context: Context,
    data: ArrayList<CitiesResponse.CityModel>,
    private val mListener: OnCityListener
) : ParentRecyclerAdapter<CitiesResponse.CityModel>(context, data) {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnCityListener {
        fun onCityClicked(country: CitiesResponse.CityModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.recycler_item_countries, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: CitiesResponse.CityModel? = dataList[position]

        // INVISIBLE rather than GONE keeps the mark's space in the row, so names stay aligned
        // whether a row is selected or not.
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivCountriesItem)!!.visibility =
            if (item!!.isSelected) View.VISIBLE else View.INVISIBLE

        holder.itemView.findViewById<AppCompatTextView>(R.id.tvCountriesItem)!!.text =
            item.name

        // Example with three cities where the second is tapped: all three flags become false, the
        // second becomes true, and rows 0 to 2 are rebound. Only the second row then shows the
        // mark.
        holder.itemView.setOnClickListener {
            for (city in dataList) {
                city.isSelected = false
            }
            item!!.isSelected = true
            // The whole range is redrawn because the row that was selected before is not tracked,
            // so any row may need its mark removed.
            notifyItemRangeChanged(
                0,
                dataList.size
            )
            mListener.onCityClicked(item)
        }

    }
}
