package com.belvotia.client.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Focuses view and opens the soft keyboard for it.
     */
    fun showSoftInput(view: View, context: Context) {
        // Focus comes first because the input method only shows for the view that holds focus.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
