/*
 * Lists stations with a name, description and radio button, and acts as a single-choice list.
 * mSelectedPosition holds the chosen row. A tap stores that row's position and redraws every row.
 * On each bind, the radio button is checked exactly when its row matches the stored position.
 * getCurrentSelectedItem reads that position back for the caller.
 */
package com.belvotia.client.ui.order.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.models.orders.responses.StationsResponse.Station

class StationsSheetAdapter(
    private var list: List<Station>
) :
    RecyclerView.Adapter<StationsSheetAdapter.MyViewHolder>() {

    /**
     * -1 means no row has been tapped yet.
     */
    private var mSelectedPosition = -1


    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(current: Station, position: Int) {
            with(itemView) {
                this.setOnClickListener {
                    if (position != mSelectedPosition) {
                        this.findViewById<RadioButton>(R.id.rbStation).isChecked = false
                    }
                    // The position captured at bind time becomes the selection, and the full
                    // redraw then unchecks every other row.
                    mSelectedPosition = position
                    notifyDataSetChanged()
                }

                this.findViewById<AppCompatTextView>(R.id.tvStationName).text = current.name
                this.findViewById<AppCompatTextView>(R.id.tvStationLocation).text = current.desc
                if (current.isSelected == true){
                    this.findViewById<RadioButton>(R.id.rbStation).isChecked = true
                }


                // This final assignment sets the checked state of every row, so a row ends up
                // checked only when its index equals mSelectedPosition.
                this.findViewById<RadioButton>(R.id.rbStation).isChecked =
                    mSelectedPosition == position
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.station_sheet_item, parent, false)
        )

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // Falls back to the first station when nothing has been picked yet
    fun getCurrentSelectedItem(): Station {
        // After tapping the third row, mSelectedPosition is 2 and list[2] is returned. With an
        // empty list, list[0] throws IndexOutOfBoundsException.
        return if (mSelectedPosition == -1) {
            list[0]
        } else {
            list[mSelectedPosition]
        }

    }

}
