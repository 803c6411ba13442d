/*
 * Reads media facts: playback length in milliseconds from a file's metadata, and a URI's file
 * extension taken from its MIME type, which the video check lowercases and matches against a short
 * list.
 */
package com.belvotia.client.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

object FilesVersionUtil {
    /**
     * Gives 0 when the file is missing or when the duration metadata is absent or not a whole
     * number; the absolute path is parsed as a Uri for setDataSource.
     */
    fun File.getMediaDuration(context: Context): Long {
        if (!exists()) {
            return 0
        }
        var intTime: Long = 0
        var result: String? = "0"
        val mediaMetadataRetriever = MediaMetadataRetriever()

        mediaMetadataRetriever.setDataSource(context, Uri.parse(absolutePath))

        result =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        mediaMetadataRetriever.release()
        result?.toLongOrNull()?.let { intTime = it }
        return intTime
    }
    fun getFileExtension(context: Context, uri: Uri): String {
        val contentResolver = context.contentResolver
        // An unknown MIME type, or one with no known extension, gives an empty string.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)) ?: ""
        Log.d("Extension", "getFileExtension: >> $extension")
        return extension

    }

    /**
     * True only for mp4, ogg or mov, so an unknown MIME type (empty extension) gives false;
     * Locale.ROOT keeps the lowercasing the same on every device locale.
     */
    fun getIsFileVideo(context: Context, uri: Uri): Boolean {
        return when(getFileExtension(context,uri)
            .lowercase(
            Locale.ROOT
        )){
            "mp4","ogg","mov" -> true
            else -> false
        }
    }

}
