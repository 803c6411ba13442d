/*
 * Generic callback with nullable data, position and view string.
 */
package com.belvotia.client.listners

interface OnSheetItemClick <T>{
    fun onBottomSheetCalled(data : T?, position: Int?, view: String?)
}
