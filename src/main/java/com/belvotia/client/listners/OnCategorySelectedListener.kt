/*
 * Callback contract reporting a chosen category by its id and name.
 */
package com.belvotia.client.listners

interface OnCategorySelectedListener {
    fun onCategorySelected(selectedCategoryId: Int, selectedCategoryName: String)
}
