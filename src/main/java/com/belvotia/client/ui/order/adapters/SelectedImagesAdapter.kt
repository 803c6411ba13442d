/*
 * Lists image paths or URLs as thumbnails loaded with Glide, each with a remove icon and a
 * tap-to-enlarge preview. Removing an entry edits the adapter's own list in place and redraws all
 * rows. It then hands the shortened list back through OnConfirmImagesList, so the caller receives
 * the same list object the adapter holds. When enableRemoveImage is false, the remove icon is
 * hidden. updateList swaps in a new list and redraws, and the preview is a full-screen ImagePopup
 * on a black background.
 */
package com.belvotia.client.ui.order.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ceylonlabs.imageviewpopup.ImagePopup
import com.belvotia.client.R
import com.belvotia.client.listners.OnConfirmImagesList

class SelectedImagesAdapter(
    private var list: ArrayList<String>,
    private var enableRemoveImage: Boolean,
    private val confirmImages: OnConfirmImagesList
) :
    RecyclerView.Adapter<SelectedImagesAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(current: String, position: Int) {
            with(itemView) {
                if (!enableRemoveImage) {
                    this.findViewById<AppCompatImageView>(R.id.ivRemoveItem).visibility =
                        View.GONE
                }
                this.findViewById<AppCompatImageView>(R.id.ivRemoveItem).setOnClickListener {
                    // remove(current) drops the first entry equal to this string. With duplicate
                    // paths such as [a, b, a], tapping either a removes index 0 and leaves [b, a].
                    list.remove(current)
                    notifyDataSetChanged()
                    // Runs after the redraw is requested and passes the same mutated list
                    // instance, not a copy.
                    confirmImages.onGetNewImagesListener(list)
                }

                this.findViewById<AppCompatImageView>(R.id.ivSelectedImage).setOnClickListener {
                    openSelectedImagePopUp(
                        current,
                        this.context
                    )
                }

                Glide.with(this@MyViewHolder.itemView.context)
                    .load(current)
                    .into(this.findViewById<AppCompatImageView>(R.id.ivSelectedImage));

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.selected_image_item, parent, false)
        )

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<String>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Builds a new popup on every tap. The 800 by 800 window size is set alongside isFullScreen
     * true, and the close icon stays visible.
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
