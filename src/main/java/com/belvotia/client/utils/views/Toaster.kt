/*
 * Shows custom toasts: it inflates one of three layouts, puts the message in that layout's text
 * view and shows this same Toast instance for a long or short duration. Each call replaces the
 * view set by the one before. Some variants make the toast view cancel the toast when tapped, but
 * the short success and short error variants do not.
 */
package com.belvotia.client.utils.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.belvotia.client.R

class Toaster
    (internal var mContext: Context) : Toast(mContext) {

    // Inflated with no parent, so the layout params on the layout's root are ignored; the tap
    // listener cancels this toast early, and the toast is shown for LENGTH_LONG.
    fun makeToast(message: String) {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.toast_custom_layout, null)
        val textViewMessage = view.findViewById<View>(R.id.tvToastMessage) as TextView
        textViewMessage.text = message
        view.setOnClickListener {
            cancel()
        }
        setView(view)


        Log.e("DDDD","DFGDGGBBGGB")

        this@Toaster.setDuration(Toast.LENGTH_LONG)
        show()


    }


    // Uses the second layout with a short duration; only the listener set last stays on the view,
    // and it cancels the toast on tap.
    fun makeSuccessToast(message: String) {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.toast_custom_layout2, null)
        val textViewMessage = view.findViewById<View>(R.id.tvToastMessage2) as TextView
        textViewMessage.text = message
        view.setOnClickListener {
            cancel()
            Log.e("DDDD","DFGDGGBBGGB")
        }
        view.setOnClickListener {
            cancel()
            Log.e("DDDD","DFGDGGBBGGB")
        }
        setView(view)
        this@Toaster.setDuration(Toast.LENGTH_SHORT)
        show()
    }


    @SuppressLint("InflateParams")
    fun makeShortSuccessToast(message: String) {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.toast_custom_layout2, null)
        val textViewMessage = view.findViewById<View>(R.id.tvToastMessage2) as TextView
        textViewMessage.text = message
        setView(view)
        this@Toaster.setDuration(Toast.LENGTH_SHORT)
        show()
    }


    @SuppressLint("InflateParams")
    fun makeErrorToast(message: String) {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.toast_custom_layout3, null)
        val textViewMessage = view.findViewById<View>(R.id.tvToastMessage3) as TextView
        textViewMessage.text = message
        view.setOnClickListener {
            cancel()
            Log.e("DDDD","DFGDGGBBGGB")
        }
        setView(view)
        this@Toaster.setDuration(Toast.LENGTH_LONG)
        show()
    }


    @SuppressLint("InflateParams")
    fun makeShowErrorToast(message: String) {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.toast_custom_layout3, null)
        val textViewMessage = view.findViewById<View>(R.id.tvToastMessage3) as TextView
        textViewMessage.text = message
        setView(view)
        this@Toaster.setDuration(Toast.LENGTH_SHORT)
        show()
    }


}
