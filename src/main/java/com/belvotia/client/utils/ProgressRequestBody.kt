/*
 * Copies the file into the request body in 2048-byte chunks and posts a percentage to the main
 * looper after each chunk. After the last chunk it posts onFinish. If reading or writing fails, it
 * posts onError instead and rethrows the error.
 */
package com.belvotia.client.utils

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Multipart image body that streams the file and reports the share written so far, in percent, to
 * the callbacks on the main thread.
 */
open class ProgressRequestBody(
    private val mFile: File,
    private val mListener: UploadCallbacks,
    private val mContentType: String = "image/*"
) : RequestBody() {

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun contentType(): MediaType? = mContentType.toMediaTypeOrNull()

    override fun contentLength(): Long = mFile.length()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = mFile.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        try {
            FileInputStream(mFile).use { input ->
                var read = input.read(buffer)
                while (read != -1) {
                    sink.write(buffer, 0, read)
                    uploaded += read
                    // Multiplying before dividing keeps the integer percentage. For 5000 bytes:
                    // 2048 gives 40, 4096 gives 81 and 5000 gives 100. A zero length never
                    // divides.
                    val percentage = if (fileLength > 0) (100 * uploaded / fileLength).toInt() else 100
                    // Each chunk posts its own captured percentage, and runnables on one looper
                    // run in order, so the progress updates arrive before onFinish.
                    mainHandler.post { mListener.onProgressUpdate(percentage) }
                    read = input.read(buffer)
                }
            }
        } catch (e: IOException) {
            mainHandler.post { mListener.onError() }
            // Rethrowing makes OkHttp fail the call as well as the listener.
            throw e
        }
        mainHandler.post { mListener.onFinish() }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
