// Stand-in for ImagePicker's ImagePickerMode (the library is not served here): one picture or many.
package com.esafirm.imagepicker.features

enum class ImagePickerMode {
    SINGLE,
    MULTIPLE
}
