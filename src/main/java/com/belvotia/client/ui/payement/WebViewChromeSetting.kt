package com.belvotia.client.ui.payement

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast

/**
 * WebViewChromeSetting for webView chrome client
 */
class WebViewChromeSetting(private val mContext: Context) {

    /** Show a toast from the web page  */
    @JavascriptInterface
    fun showToast(toast: String) {
        // Page scripts call this as Android.showToast(text); the text is shown unchanged as a
        // short toast.
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
    }
}
