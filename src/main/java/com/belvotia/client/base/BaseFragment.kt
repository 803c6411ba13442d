/*
 * Base for fragments that supply a layout resource and set up their views. onCreateView inflates
 * that layout without attaching it to the container and creates the shared-preferences manager,
 * and onViewCreated then passes the inflated view to initializeComponents. Because
 * mSharedPrefManager is assigned in onCreateView, subclasses can use it inside
 * initializeComponents but not any earlier.
 */
package com.belvotia.client.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belvotia.client.preferences.LanguagePrefManager
import com.belvotia.client.preferences.SharedPrefManager

abstract class BaseFragment : Fragment() {
    protected lateinit var mContext: Context
    lateinit var mSharedPrefManager: SharedPrefManager
    protected var mLanguagePrefManager: LanguagePrefManager? = null
    var mSavedInstanceState: Bundle? = null
    protected var shouldExcuteOnResume: Boolean = false

    protected abstract fun getLayoutResource(): Int
    protected abstract fun isRecycle(): Boolean
    protected abstract fun initializeComponents(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        val view = inflater.inflate(getLayoutResource(), container, false)

        // requireContext() succeeds here because the fragment is attached by the time its view is
        // created.
        mSharedPrefManager = SharedPrefManager(requireContext())

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeComponents(view)
    }

    override fun onResume() {
        super.onResume()
        // The flag turns true at the first onResume and, unless a subclass resets it, stays true
        // on every later resume.
        if (!shouldExcuteOnResume) {
            shouldExcuteOnResume = true
        }
    }
}
