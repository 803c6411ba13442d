/*
 * Binds SavedLocationModel entries to rows of recycler_item_trip_places and passes row taps to a
 * SavedLocationListener, which SavedAddressesActivity implements. The list and context come from
 * ParentRecyclerAdapter as dataList and mContext. Each row shows an icon chosen by the model's
 * type, plus its title and location.
 */
package com.belvotia.client.ui.order.trip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.base.ParentRecyclerAdapter
import com.belvotia.client.models.orders.responses.SavedLocationsResponse
import java.util.ArrayList

class SavedLocationsAdapter(
    context: Context,
    dataList: ArrayList<SavedLocationsResponse.SavedLocationModel>,
    private val mListener:SavedLocationListener
) : ParentRecyclerAdapter<SavedLocationsResponse.SavedLocationModel>(context, dataList) {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface SavedLocationListener {
        fun onSavedLocationClicked(locationModel: SavedLocationsResponse.SavedLocationModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_trip_places, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * The holder is used only through itemView, so any ViewHolder built from this layout works.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder.itemView
        dataList[position].run {
            // Only an exact type of "saved" gets the saved icon; any other value, null included,
            // shows the recent icon.
            v.findViewById<AppCompatImageView>(R.id.ivPlacesItemIcon).setImageResource(if(type == "saved") R.drawable.saved else R.drawable.recent)
            v.findViewById<AppCompatTextView>(R.id.tvPlacesItemName).text = title
            v.findViewById<AppCompatTextView>(R.id.tvPlacesItemAddress).text = location

            // Inside run, this is the bound model. The listener is set again on every bind, so a
            // recycled row reports the model it currently shows.
            v.setOnClickListener{mListener.onSavedLocationClicked(this)}
        }
    }
}
