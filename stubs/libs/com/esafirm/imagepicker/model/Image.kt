// Stand-in for ImagePicker's Image (the library is not served here): a picked picture, as the path
// of its copy in the app's cache.
package com.esafirm.imagepicker.model

class Image(val path: String)
