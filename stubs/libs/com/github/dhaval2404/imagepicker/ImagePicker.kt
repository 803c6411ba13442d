// Stand-in for Dhaval2404's ImagePicker (the library is not served here): start(requestCode) opens
// ImagePickerActivity for result, which lets the system's picker choose a picture, scales it down to
// maxResultSize, compresses it below compress(kb) and answers the caller's onActivityResult with
// RESULT_OK and the file's Uri as data, RESULT_CANCELED, or RESULT_ERROR (read it with getError).
// crop() offers no crop screen: the whole picture is returned.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {

    class Builder internal constructor(private val activity: Activity) {
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0

        /** Asks for a crop step; the stand-in has no crop screen and keeps the whole picture. */
        fun crop(): Builder = this

        /** The result file is made smaller than [maxSize] kilobytes (0: no limit). */
        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize }

        /** The result fits in [width] x [height] pixels (0: no limit). */
        fun maxResultSize(width: Int, height: Int): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        /**
         * This stub opens only the system's picture picker; by default the real builder first asks
         * for camera or gallery.
         */
        fun start(reqCode: Int) {
            val intent = Intent(activity, ImagePickerActivity::class.java)
                .putExtra(ImagePickerActivity.EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, maxHeight)
            activity.startActivityForResult(intent, reqCode)
        }
    }

    companion object {
        const val RESULT_ERROR = 64

        internal const val EXTRA_ERROR = "com.github.dhaval2404.imagepicker.extra.ERROR"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        /** The message of a RESULT_ERROR answer. */
        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }
}
