/*
 * Feeds an auto image slider with Slider items, loading each item's url into an image scaled with
 * fitCenter. Tapping a slide opens the same url in a full-screen ImagePopup with a black
 * background. The list is fixed at construction, and getCount reports its size to the slider.
 */
package com.belvotia.client.ui.order.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.ceylonlabs.imageviewpopup.ImagePopup
import com.smarteist.autoimageslider.SliderViewAdapter
import com.belvotia.client.R
import com.belvotia.client.models.orders.responses.RoomsResponse.Slider

class SliderAdapter(
    private var list: List<Slider>,
) :
    SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {

    override fun getCount(): Int = list.size


    override fun onCreateViewHolder(parent: ViewGroup?): SliderAdapterVH {
        // parent!! requires the slider to pass a non-null parent, and only that parent's context
        // is used for inflation.
        val inflate: View =
            LayoutInflater.from(parent!!.context).inflate(R.layout.image_slider_layout_item, null)
        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        viewHolder.bind(list[position], position)
    }

    class SliderAdapterVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {

        fun bind(item: Slider, position: Int) {
            with(itemView) {

                Glide.with(this@SliderAdapterVH.itemView)
                    .load(item.url)
                    .fitCenter()
                    .into(this.findViewById<AppCompatImageView>(R.id.ivSliderImage));

                this@SliderAdapterVH.itemView.setOnClickListener {
                    // url!! throws NullPointerException on tap if the slide has no url, while the
                    // image load above accepts the nullable value.
                    openSelectedImagePopUp(item.url!!, this.context)
                }
            }
        }

        /**
         * Uses the same popup setup as SelectedImagesAdapter: a new ImagePopup per tap, full
         * screen, black background, close icon shown.
         */
        private fun openSelectedImagePopUp(imageUrl: String, context: Context) {
            val imagePopup = ImagePopup(context)
            imagePopup.windowHeight = 800
            imagePopup.windowWidth = 800
            imagePopup.backgroundColor = Color.BLACK
            imagePopup.isFullScreen = true
            imagePopup.isHideCloseIcon = false
            imagePopup.initiatePopupWithGlide(imageUrl);
            imagePopup.viewPopup();
        }
    }
}
