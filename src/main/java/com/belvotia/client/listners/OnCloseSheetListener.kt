/*
 * Callback contract with no arguments, used to signal a sheet close.
 */
package com.belvotia.client.listners

interface OnCloseSheetListener {
    fun onCloseSheet()
}
