// Stand-in for Dhaval2404's ImagePicker screen (the library is not served here; the app's manifest
// must declare this activity): asks the system for a picture with ACTION_GET_CONTENT, writes a
// scaled-down JPEG of it into the app's cache and returns that file's Uri to its caller.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Opens only the system's content picker, with no camera and no crop step, where the library's
 * screen by default lets the user choose between camera and gallery. The picked picture is shrunk
 * by a power-of-two sample and then an exact scale to fit the size limits, JPEG-compressed and
 * written to the app's cache.
 */
class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(pick, REQUEST_PICK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        val uri = data?.data
        if (resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED)
        } else {
            try {
                setResult(RESULT_OK, Intent().setData(Uri.fromFile(writeScaled(uri))))
            } catch (e: Exception) {
                setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.message ?: e.toString()))
            }
        }
        finish()
    }

    private fun writeScaled(uri: Uri): File {
        val maxWidth = intent.getIntExtra(EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(EXTRA_MAX_HEIGHT, 0)
        val maxSizeKb = intent.getIntExtra(EXTRA_MAX_SIZE_KB, 0)

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("Not a picture: $uri")

        var sample = 1
        while ((maxWidth > 0 && bounds.outWidth / (sample * 2) >= maxWidth) ||
            (maxHeight > 0 && bounds.outHeight / (sample * 2) >= maxHeight)
        ) sample *= 2
        var bitmap = open(uri).use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
            ?: throw IOException("Could not decode $uri")

        var scale = 1f
        if (maxWidth > 0 && bitmap.width > maxWidth) scale = minOf(scale, maxWidth.toFloat() / bitmap.width)
        if (maxHeight > 0 && bitmap.height > maxHeight) scale = minOf(scale, maxHeight.toFloat() / bitmap.height)
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(
                bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true
            )
        }

        var quality = 95
        var bytes: ByteArray
        do {
            bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
            quality -= 10
        } while (maxSizeKb > 0 && bytes.size > maxSizeKb * 1024 && quality > 0)

        val folder = File(cacheDir, "image_picker").apply { mkdirs() }
        val file = File(folder, "IMG_${System.currentTimeMillis()}.jpg")
        file.writeBytes(bytes)
        return file
    }

    private fun open(uri: Uri) = contentResolver.openInputStream(uri) ?: throw IOException("No content at $uri")

    internal companion object {
        const val EXTRA_MAX_SIZE_KB = "com.github.dhaval2404.imagepicker.extra.MAX_SIZE_KB"
        const val EXTRA_MAX_WIDTH = "com.github.dhaval2404.imagepicker.extra.MAX_WIDTH"
        const val EXTRA_MAX_HEIGHT = "com.github.dhaval2404.imagepicker.extra.MAX_HEIGHT"
        private const val REQUEST_PICK = 1
    }
}
