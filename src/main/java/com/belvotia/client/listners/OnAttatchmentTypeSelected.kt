/*
 * Callback contract reporting which attachment type, as an integer, was chosen.
 */
package com.belvotia.client.listners

interface OnAttatchmentTypeSelected {
    fun onAttatchSelected(type : Int)
}
