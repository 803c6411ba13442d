// Stand-in for ImagePicker's ImagePickerConfig (the library is not served here): what a launch asks
// for. The stand-in lets the system's picker choose, so only mode, isIncludeVideo and limit change
// what is picked; the look (theme, language, colours, titles, buttons, camera, save path) belongs
// to the system's picker and is only kept here.
package com.esafirm.imagepicker.features

class ImagePickerConfig {
    var mode: ImagePickerMode = ImagePickerMode.MULTIPLE
    var theme: Int = 0
    var language: String? = null
    var isIncludeVideo: Boolean = false
    var arrowColor: Int = 0
    var folderTitle: String? = null
    var imageTitle: String? = null
    var doneButtonText: String? = null
    var isShowDoneButtonAlways: Boolean = false
    var limit: Int = Int.MAX_VALUE
    var isShowCamera: Boolean = false
    var savePath: ImagePickerSavePath = ImagePickerSavePath("Camera")

    /** Same as isIncludeVideo. */
    var includeVideo: Boolean
        get() = isIncludeVideo
        @JvmName("setIncludeVideoAlias") set(value) {
            isIncludeVideo = value
        }

    /** Same as isShowDoneButtonAlways. */
    var showDoneButtonAlways: Boolean
        get() = isShowDoneButtonAlways
        @JvmName("setShowDoneButtonAlwaysAlias") set(value) {
            isShowDoneButtonAlways = value
        }

    /** Same as isShowCamera. */
    var showCamera: Boolean
        get() = isShowCamera
        @JvmName("setShowCameraAlias") set(value) {
            isShowCamera = value
        }
}

fun ImagePickerConfig(builder: ImagePickerConfig.() -> Unit): ImagePickerConfig =
    ImagePickerConfig().apply(builder)
