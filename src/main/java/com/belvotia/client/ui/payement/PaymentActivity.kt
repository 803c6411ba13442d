/*
 * Runs a web payment page that charges the wallet and turns the page's final URL into an activity
 * result. initializeComponents builds the page URL from the userId and value extras, then
 * configures and loads the WebView. It also installs a client that checks every finished page for
 * status_code and trans_id query parameters. When both are present, it returns them with the
 * amount as RESULT_OK and closes. Until then the user stays on the page, and back steps through
 * the page history first.
 */
package com.belvotia.client.ui.payement

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.belvotia.client.R
import com.belvotia.client.base.ParentActivity
import com.belvotia.client.preferences.SharedPrefManager
import kotlinx.android.synthetic.main.activity_payment.*

class PaymentActivity : ParentActivity() {

    override fun getLayoutResource(): Int { return R.layout.activity_payment }

    private val mUserId by lazy { intent.extras?.getInt("userId") }
    // start stores the extra as a Double, so it is read as a Number and truncated: 49.9 becomes
    // 49. A missing or non-numeric extra gives null.
    private val mValue by lazy { (intent.extras?.get("value") as? Number)?.toInt() }

    override fun isEnableBack(): Boolean { return true }

    override fun getToolbar(): Toolbar? { return findViewById(R.id.toolbarView) }

    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tv_title)!!.text = getString(R.string.charge_wallet)

        SharedPrefManager(this)

        Log.v("mValue", mValue.toString())
        // With userId 7 and value 49.9, this appends "7/49" to the base URL. A missing extra puts
        // the text null in its place.
        val urlIntent = getString(R.string.payment_base_url)+mUserId+"/"+mValue
        Log.d("WebView:Urlll", "URL: >> $urlIntent")

        webView.settings.javaScriptEnabled = true;
        webView.webChromeClient = WebChromeClient();
        webView.settings.setBuiltInZoomControls(true);
        webView.settings.setSupportZoom(true);
        webView.settings.loadWithOverviewMode = true;
        webView.settings.useWideViewPort = true;
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.loadUrl(urlIntent)

        // Pages can call the JavascriptInterface methods of WebViewChromeSetting through a
        // JavaScript object named Android.
        webView.addJavascriptInterface(WebViewChromeSetting(this), "Android")

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (view != null) {
                    view.zoomOut()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d("WebView", "URL: >> $url")

                // Parse the loaded URL to read its query
                val uri = Uri.parse(url)

                // getQueryParameter returns null when the parameter is absent, so a page without
                // these parameters leaves the activity open.
                val status_code = uri.getQueryParameter("status_code")
                val trans_id = uri.getQueryParameter("trans_id")

                Log.v("status_code", status_code.toString())
                Log.v("trans_id", trans_id.toString())

                // Return the payment result once the page carries a status code and a transaction id
                if (status_code != null && status_code.isNotEmpty()) {
                    if (trans_id != null && trans_id.isNotEmpty()) {
                        val intent = Intent()
                        intent.putExtra("status_code",status_code.toString())
                        intent.putExtra("transaction_id",trans_id.toString())
                        intent.putExtra("amount",mValue.toString())
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                    }
                }

                super.onPageFinished(view, url)
            }
        }
    }

    override fun onBackPressed() {
        // Back first moves through the pages the WebView has visited. It leaves the activity only
        // from the first page.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    companion object {

        /**
         * Passes the user id as an Int and the amount as a Double, the types that mUserId and
         * mValue expect to read back.
         */
        fun start(current: AppCompatActivity, i: Int,value:Double) = current.startActivity(Intent(current, PaymentActivity::class.java)
            .putExtra("userId", i).putExtra("value", value))
    }
}
