// Stand-in for ImageViewPopup's ImagePopup (the library is not served here): shows one picture,
// loaded with the served Glide, in a dialog over a background colour, full screen or
// windowWidth x windowHeight pixels, with a close button unless isHideCloseIcon.
package com.ceylonlabs.imageviewpopup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import com.bumptech.glide.Glide

class ImagePopup(private val context: Context) {

    var windowWidth: Int = 0
    var windowHeight: Int = 0
    var backgroundColor: Int = Color.parseColor("#99000000")
    var isFullScreen: Boolean = false
    var isHideCloseIcon: Boolean = false

    private var imageView: ImageView? = null

    /** Starts loading [imageUrl] (a URL or a file path) for the next viewPopup. */
    fun initiatePopupWithGlide(imageUrl: String) {
        val view = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        Glide.with(context).load(imageUrl).into(view)
        imageView = view
    }

    /** Shows the picture prepared by initiatePopupWithGlide; does nothing before that. */
    fun viewPopup() {
        val image = imageView ?: return
        val dialog = if (isFullScreen) {
            Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        } else {
            Dialog(context).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
        }
        (image.parent as? ViewGroup)?.removeView(image)
        val root = FrameLayout(context).apply { setBackgroundColor(backgroundColor) }
        root.addView(image, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        if (!isHideCloseIcon) {
            val close = ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                setBackgroundColor(Color.TRANSPARENT)
                contentDescription = context.getString(android.R.string.cancel)
                setOnClickListener { dialog.dismiss() }
            }
            root.addView(close, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
        dialog.setContentView(root)
        dialog.show()
        val width = if (isFullScreen || windowWidth <= 0) ViewGroup.LayoutParams.MATCH_PARENT else windowWidth
        val height = if (isFullScreen || windowHeight <= 0) ViewGroup.LayoutParams.MATCH_PARENT else windowHeight
        dialog.window?.setLayout(width, height)
    }
}
