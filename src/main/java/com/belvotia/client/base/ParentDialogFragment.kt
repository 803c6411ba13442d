package com.belvotia.client.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

/**
 * Base for dialogs that inflate a fixed layout and are shown full width, content height and
 * centred on a transparent background. Subclasses supply the view setup, cancel listener and
 * cancellable flag, and a constructor without arguments, which the system calls to recreate a
 * dialog that was showing.
 */
abstract class ParentDialogFragment(private val mLayout: Int) : DialogFragment(mLayout) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(mLayout, container, false).apply {

            // Window changes run during inflation, before the view is attached, so the untitled,
            // full-width, transparent frame is in place when the dialog first shows.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog?.window!!.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    android.R.color.transparent,
                    null
                )
            )
            dialog?.window!!.setGravity(Gravity.CENTER)
            // The cancel listener is attached only when the dialog is cancellable, so a
            // non-cancellable dialog never gets it.
            isCancelable = getCancellable()
            if (getCancellable())
                dialog?.setOnCancelListener(getListener())

            initializeComponents(this)

        }
    }

    protected abstract fun initializeComponents(parent: View)
    protected abstract fun getListener(): DialogInterface.OnCancelListener?
    protected abstract fun getCancellable(): Boolean
}
