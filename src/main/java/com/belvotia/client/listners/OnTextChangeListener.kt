/*
 * Callback contract passing the changed text, a nullable position and the Editable.
 */
package com.belvotia.client.listners

import android.text.Editable

interface OnTextChangeListener {
    fun onTextChangeListener(text: String?, position: Int?, editable: Editable?)
}
