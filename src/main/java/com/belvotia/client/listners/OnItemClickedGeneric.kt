/*
 * Minimal generic callback that delivers only the clicked item.
 */
package com.belvotia.client.listners

interface OnItemClickedGeneric<T> {
    fun onItemClicked(item: T)
}
