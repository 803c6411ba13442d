/*
 * Callback contract handing over a new list of image strings.
 */
package com.belvotia.client.listners

interface OnConfirmImagesList {
    fun onGetNewImagesListener(images: ArrayList<String>)
}
