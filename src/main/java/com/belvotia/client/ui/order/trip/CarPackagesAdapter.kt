/*
 * Binds car package models into a single-choice list. Each row shows an image, a name, an
 * arrival-time range and a price range, and its colors depend on the model's isSelected flag. The
 * selection is stored in the shared data list, not in the views. A click clears the flag on every
 * selected model, sets it on the tapped one, asks for the changed rows to be rebound and then
 * reports the tapped model to the CarPackageListener. Because each bind reads isSelected again, a
 * recycled view takes the colors of the model it is bound to.
 */
package com.belvotia.client.ui.order.trip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.base.ParentRecyclerAdapter
import com.belvotia.client.models.orders.responses.CarPackagesResponse.CarPackageModel
import java.util.Locale

class CarPackagesAdapter(
    context: Context,
    dataList: ArrayList<CarPackageModel>,
    private val mListener: CarPackageListener
) :
    ParentRecyclerAdapter<CarPackageModel>(context, dataList) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.recycler_item_trip_packages, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val model = dataList!![position]
        // The two branches set the same four views, so no style from a previous binding of a
        // recycled view carries over.
        if (model.isSelected) {
            itemView.findViewById<LinearLayoutCompat>(R.id.linCarPackagesItem).setBackgroundResource(R.drawable.selected_car_type_bg)
            itemView.findViewById<AppCompatTextView>(R.id.tvCarPackagesItemName).setTextColor(ContextCompat.getColor(mContext,R.color.btn_text_color))
            itemView.findViewById<AppCompatTextView>(R.id.tvCarPackagesItemTime).setTextColor(ContextCompat.getColor(mContext,R.color.arrival_date_color))
            itemView.findViewById<AppCompatTextView>(R.id.tvCarPackagesItemPrice).setTextColor(ContextCompat.getColor(mContext,R.color.white))

        } else {
            itemView.findViewById<LinearLayoutCompat>(R.id.linCarPackagesItem).setBackgroundResource(R.drawable.unselected_car_type_bg)
            itemView.findViewById<AppCompatTextView>(R.id.tvCarPackagesItemName).setTextColor(ContextCompat.getColor(mContext,R.color.black))
            itemView.findViewById<AppCompatTextView>(R.id.tvCarPackagesItemTime).setTextColor(ContextCompat.getColor(mContext,R.color.gray_color))
            itemView.findViewById<AppCompatTextView>(R.id.tvCarPackagesItemPrice).setTextColor(ContextCompat.getColor(mContext,R.color.black))

        }

        Glide.with(mContext)
            .load(model.image)
            .into(itemView.findViewById<AppCompatImageView>(R.id.ivCarPackagesItemImage))
        itemView.findViewById<AppCompatTextView>(R.id.tvCarPackagesItemName).text = model.name
        // Arrival window: times are converted from seconds-scale values by dividing by 60
        itemView.findViewById<AppCompatTextView>(R.id.tvCarPackagesItemTime).text = String.format(Locale.ENGLISH,"%s %.1f:%.1f %s",mContext.getString(R.string.arrives_in),model.min_time/60f,model.max_time/60f,mContext.getString(R.string.minute))
        // toInt truncates toward zero: a min_price of 20.7 and a max_price of 35.0 display as
        // "20:35" followed by the sar string.
        itemView.findViewById<AppCompatTextView>(R.id.tvCarPackagesItemPrice).text = "${model.min_price.toInt()}:${model.max_price.toInt()}${mContext.getString(R.string.sar)}"

        itemView.setOnClickListener {
            // Every model with the flag set is cleared, and indexOf gives its row so that only
            // those rows are redrawn.
            for (item in dataList!!){
                if (item.isSelected){
                    item.isSelected = false
                    notifyItemChanged(dataList!!.indexOf(item))
                }
            }

            // The flag is set after the loop, so a row that was already selected is cleared and
            // then set again, and it ends up selected.
            model.isSelected = true
            notifyItemChanged(position)

            // The listener is called after the flags change, so when it reads dataList it sees the
            // new selection.
            mListener.onCarPackageClicked(model)
        }
    }

    /**
     * The holder keeps no view references, so onBindViewHolder looks up each view with
     * findViewById on every bind.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface CarPackageListener{
        fun onCarPackageClicked(carPackage: CarPackageModel)
    }
}
