package com.belvotia.client.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks picked images before upload: at most MAX_SIDE pixels on the longer side, as JPEG.
 */
class UploadImages {

    /**
     * Writes the scaled, compressed JPEG to the app cache under fileName and returns that file's
     * path. When the image cannot be decoded the original path is returned unchanged.
     */
    fun resizeAndCompressImageBeforeSend(context: Context, filePath: String, fileName: String): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, bounds)
        // The bounds pass allocates no pixels. No size here means the file could not be read as an
        // image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return filePath

        // Decode at the largest power-of-two reduction that still keeps the longer side above
        // MAX_SIDE, then scale the rest of the way exactly.
        var sampleSize = 1
        // For a 4000 px side: halving to 2000 still reaches 1280 but 1000 does not, so sampleSize
        // is 2 and the decode comes out near 2000.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) sampleSize *= 2
        val decoded = BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply {
            inSampleSize = sampleSize
        }) ?: return filePath

        val longer = maxOf(decoded.width, decoded.height)
        val bitmap = if (longer > MAX_SIDE) {
            // For example, 2000x1500 gives a ratio of 0.64, so the result is 1280x960.
            val ratio = MAX_SIDE.toFloat() / longer
            Bitmap.createScaledBitmap(
                decoded,
                (decoded.width * ratio).toInt().coerceAtLeast(1),
                (decoded.height * ratio).toInt().coerceAtLeast(1),
                true
            )
        } else decoded

        // Other names switch to .jpg: photo.png becomes photo.jpg, and a name without a dot just
        // gains .jpg.
        val name = if (fileName.endsWith(".jpg", true) || fileName.endsWith(".jpeg", true)) fileName
        else "${fileName.substringBeforeLast('.')}.jpg"
        val out = File(context.cacheDir, name)
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return out.absolutePath
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 90
    }
}
