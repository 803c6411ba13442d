package com.belvotia.client.utils

import android.text.Editable
import android.text.TextWatcher
import com.belvotia.client.listners.OnTextChangeListener

/**
 * Forwards a field's edits to the listener in two calls: before a change, the old text with its
 * start position and no Editable; after it, the new text with a null position and the Editable.
 */
class TextWatcherListener(private val listener: OnTextChangeListener) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // A null CharSequence reaches the listener as an empty string.
        listener.onTextChangeListener(s?.toString() ?: "", start, null)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The Editable is live, so changing it inside the listener runs this watcher again.
        listener.onTextChangeListener(s?.toString() ?: "", null, s)
    }
}
