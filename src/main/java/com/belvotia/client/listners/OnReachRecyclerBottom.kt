/*
 * Callback contract reporting, as a boolean, whether the list bottom was reached.
 */
package com.belvotia.client.listners

interface OnReachRecyclerBottom {
    fun onReachBottom(reach: Boolean)
}
