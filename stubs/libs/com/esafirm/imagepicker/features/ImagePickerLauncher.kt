// Stand-in for ImagePicker's launcher (the library is not served here): registerImagePicker on an
// activity registers the system's content pickers (ActivityResultContracts.GetContent and
// GetMultipleContents); launch(config) opens one, and each chosen picture is copied into the app's
// cache and handed to the callback as an Image with that file's path. Nothing chosen: no callback.
package com.esafirm.imagepicker.features

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.esafirm.imagepicker.model.Image
import java.io.File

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

    private fun deliver(uris: List<Uri>) = callback(uris.mapIndexed { index, uri -> copyToCache(uri, index) })

    private fun copyToCache(uri: Uri, index: Int): Image {
        val resolver = context.contentResolver
        val extension = resolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "jpg"
        val folder = File(context.cacheDir, "image_picker").apply { mkdirs() }
        val file = File(folder, "IMG_${System.currentTimeMillis()}_$index.$extension")
        resolver.openInputStream(uri)!!.use { from -> file.outputStream().use { to -> from.copyTo(to) } }
        return Image(file.absolutePath)
    }
}

/** Registers a picker for this activity; call it before the activity starts (e.g. in a field). */
fun ComponentActivity.registerImagePicker(
    context: Context = this,
    callback: (List<Image>) -> Unit
): ImagePickerLauncher = ImagePickerLauncher(context, this, callback)
