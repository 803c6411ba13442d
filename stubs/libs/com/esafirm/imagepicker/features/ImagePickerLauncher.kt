// Stand-in for ImagePicker's launcher (the library is not served here): registerImagePicker on an
// activity registers the system's content pickers (ActivityResultContracts.GetContent and
// GetMultipleContents); launch(config) opens one, and each chosen picture is copied into the app's
// cache and handed to the callback as an Image with that file's path. Nothing chosen: no callback.
package com.esafirm.imagepicker.features

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.esafirm.imagepicker.model.Image
import java.io.File
import java.io.IOException

class ImagePickerLauncher internal constructor(
    private val context: Context,
    activity: ComponentActivity,
    private val callback: (List<Image>) -> Unit
) {
    private var limit = Int.MAX_VALUE

    private val single: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) deliver(listOf(uri))
        }

    private val multiple: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            if (!uris.isNullOrEmpty()) deliver(uris.take(limit))
        }

    fun launch(config: ImagePickerConfig = ImagePickerConfig()) {
        limit = config.limit
        val type = if (config.isIncludeVideo) "*/*" else "image/*"
        if (config.mode == ImagePickerMode.SINGLE) single.launch(type) else multiple.launch(type)
    }

    private fun deliver(uris: List<Uri>) {
        val images = uris.mapIndexedNotNull { index, uri -> copyToCache(uri, index) }
        if (images.isNotEmpty()) callback(images)
    }

    private fun copyToCache(uri: Uri, index: Int): Image? {
        val ctx = context
        val resolver = ctx.contentResolver
        val extension = resolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: uri.lastPathSegment?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() && it.length <= 5 }
            ?: "jpg"
        val folder = File(ctx.cacheDir, "image_picker").apply { mkdirs() }
        val file = File(folder, "IMG_${System.currentTimeMillis()}_$index.$extension")
        return try {
            val input = resolver.openInputStream(uri) ?: throw IOException("No content at $uri")
            input.use { from -> file.outputStream().use { to -> from.copyTo(to) } }
            Image(file.absolutePath)
        } catch (e: IOException) {
            Log.w("ImagePicker", "Could not copy $uri", e)
            file.delete()
            null
        } catch (e: SecurityException) {
            Log.w("ImagePicker", "Could not read $uri", e)
            file.delete()
            null
        }
    }
}

/** Registers a picker for this activity; call it before the activity starts (e.g. in a field). */
fun ComponentActivity.registerImagePicker(
    context: Context = this,
    callback: (List<Image>) -> Unit
): ImagePickerLauncher = ImagePickerLauncher(context, this, callback)
