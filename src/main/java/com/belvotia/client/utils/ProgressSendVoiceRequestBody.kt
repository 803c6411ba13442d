package com.belvotia.client.utils

import java.io.File

/**
 * The voice-note variant of ProgressRequestBody: the same streaming and progress reports, sent as
 * audio.
 */
class ProgressSendVoiceRequestBody(file: File, listener: ProgressSendVoiceRequestBody.UploadCallbacks) :
    ProgressRequestBody(file, listener, "audio/*") {

    /**
     * Adds no methods, so any implementation is also the parent's UploadCallbacks.
     */
    interface UploadCallbacks : ProgressRequestBody.UploadCallbacks
}
