/*
 * Callback contract with no arguments, fired when going home is requested.
 */
package com.belvotia.client.listners

interface OnGotoHomeClicked {
    fun onGoingToHomeClicked()
}
