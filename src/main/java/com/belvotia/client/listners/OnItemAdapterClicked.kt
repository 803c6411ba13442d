/*
 * Generic item-click callback carrying the item, a nullable position and a view string.
 */
package com.belvotia.client.listners

interface OnItemAdapterClicked<T> {
    fun onItemAdapterClicked(item: T, position: Int?, view: String)
}
