package com.belvotia.client.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belvotia.client.preferences.SharedPrefManager

/**
 * BaseFragment's contract with the layout and recycle flag as properties: subclasses supply the
 * layout and set up their views in initializeComponents, which runs once the view is inflated.
 */
abstract class BaseUrheemFragment : Fragment() {
    lateinit var mSharedPrefManager: SharedPrefManager

    protected abstract val layoutResource: Int
    protected abstract val isRecycle: Boolean
    protected abstract fun initializeComponents(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(layoutResource, container, false)
        mSharedPrefManager = SharedPrefManager(requireContext())
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeComponents(view)
    }
}
