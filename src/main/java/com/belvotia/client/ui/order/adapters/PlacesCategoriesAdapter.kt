/*
 * Shows place categories in a RecyclerView, each row with an icon loaded by Glide, a name, and a
 * background that marks one row as selected. A tap reports the category and its position to the
 * OnCategorySelected listener. It then moves the selection to that row and rebinds every row, so
 * only the tapped row keeps the selected background. Data comes in through submitList, which only
 * swaps the backing list.
 */
package com.belvotia.client.ui.order.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.listners.OnCategorySelected
import com.belvotia.client.models.orders.responses.PlaceCategoriesResponse.PlaceCategoryModel

class PlacesCategoriesAdapter( val context: Context,private val categoryClicked: OnCategorySelected) : RecyclerView.Adapter<RecyclerView.ViewHolder> () {
    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Index of the highlighted row. It starts at 0, so the first category shows as selected before
     * any tap.
     */
    private var selectedPosition = 0
    /**
     * Starts empty, so getItemCount returns 0 until submitList supplies categories.
     */
    private var categories: List<PlaceCategoryModel> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.resturant_categories_item, parent, false
                )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder.itemView) {

            val item = categories[position]

            // The listener is called before selectedPosition changes. notifyDataSetChanged then
            // rebinds all rows, so the row that was highlighted before gets the unselected
            // background again.
            this.setOnClickListener {
                categoryClicked.onCategorySelected( categories[position],position)
                selectedPosition = position
                notifyDataSetChanged()
            }

            if(selectedPosition == position){
                findViewById<RelativeLayout>(R.id.categoryItemContainer).setBackgroundResource(R.drawable.selected_rest_category_bg)
            }else{
                findViewById<RelativeLayout>(R.id.categoryItemContainer).setBackgroundResource(R.drawable.unselected_rest_category_bg)
            }

            // If the icon cannot be loaded, Glide shows test_bg_for_card_view in its place.
            Glide.with(this.context).load(item.icon)
                .error(R.drawable.test_bg_for_card_view)
                .into(this.findViewById<ImageView>(R.id.ivdriverIcon))

            this.findViewById<AppCompatTextView>(R.id.tvCategoryTypeTitle1).text = item.name

        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Only stores the new list reference. The rows on screen change once the adapter is next
     * notified or rebound.
     */
    fun submitList(list: List<PlaceCategoryModel>) {
        this.categories = list
    }


}
