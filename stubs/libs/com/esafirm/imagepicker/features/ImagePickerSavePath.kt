// Stand-in for ImagePicker's ImagePickerSavePath (the library is not served here): where camera
// captures would be saved, relative to the pictures folder or absolute.
package com.esafirm.imagepicker.features

class ImagePickerSavePath(val path: String, val isRelative: Boolean = true)
