/*
 * Renders a list of categories as selectable rows and highlights the row whose position equals
 * selectedIndex. A click on a row stores that row's position as the new selection. It then redraws
 * every row so that only the new row keeps the selected look. Last, it reports the category's id
 * and name to the listener.
 */
package com.belvotia.client.ui.main.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.listners.OnCategorySelectedListener
import com.belvotia.client.models.CategoriesModel

/**
 * selectedIndex is a list position. A value that matches no position, such as -1, leaves every row
 * unselected.
 */
class ClientCategoriesAdapter(
    private var list: List<CategoriesModel>, private val categoryClicked: OnCategorySelectedListener,
    private var selectedIndex: Int
) :
    RecyclerView.Adapter<ClientCategoriesAdapter.MyViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.client_trip_type_item, parent, false)

        return MyViewHolder (view)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currnet = list[position];

        holder.bind(currnet, position)

  }


    override fun getItemCount(): Int {
        return list.size
    }




    inner class MyViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(current: CategoriesModel, position: Int) {
            view.findViewById<AppCompatTextView>(R.id.tvCategoryTypeTitle).text = current.category_name

            // The click reads bindingAdapterPosition when the click happens, not the position
            // passed at bind time, so the stored index follows the row if the list has moved since
            // binding. notifyDataSetChanged then rebinds all rows, which clears the old highlight.
            view.setOnClickListener {
                selectedIndex = bindingAdapterPosition
                notifyDataSetChanged()

                categoryClicked.onCategorySelected(current.category_id, current.category_name)
            }






            // Both branches set the background and the text colour, because a recycled view may
            // still show the other state from the row it last displayed.
            if (selectedIndex == position) {
                view.findViewById<RelativeLayout>(R.id.categoryItemContainer)
                    .setBackgroundResource(R.drawable.selected_category_bg)
                view.findViewById<AppCompatTextView>(R.id.tvCategoryTypeTitle).setTextColor(view.resources.getColor(R.color.btn_text_color))

            } else {

                view.findViewById<RelativeLayout>(R.id.categoryItemContainer)
                    .setBackgroundResource(R.drawable.unselected_category_bg)
                view.findViewById<AppCompatTextView>(R.id.tvCategoryTypeTitle).setTextColor(view.resources.getColor(R.color.black_color))

            }

        }
    }
}
