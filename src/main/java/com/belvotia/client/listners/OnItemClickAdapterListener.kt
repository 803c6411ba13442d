/*
 * Generic adapter click callback with the data, a nullable position and a view string.
 */
package com.belvotia.client.listners

interface OnItemClickAdapterListener<T> {
    fun onItemAdapterClicked(data: T, position: Int?, view: String)
}
