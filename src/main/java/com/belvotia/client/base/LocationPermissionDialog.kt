package com.belvotia.client.base

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belvotia.client.R
import com.belvotia.client.listners.OnItemClickedGeneric
import com.belvotia.client.utils.views.ItemViewPagerImages

/**
 * Cancellable dialog that shows a swipeable set of images and sends "cancel" or "setting" to
 * mListener, the screen that shows it, when its buttons are tapped.
 */
class LocationPermissionDialog : ParentDialogFragment(R.layout.location_permission_dialog) {

    // The host, looked up each time, so a dialog recreated with its screen answers the new one.
    @Suppress("UNCHECKED_CAST")
    private val mListener get() = requireActivity() as OnItemClickedGeneric<String>


    override fun getListener(): DialogInterface.OnCancelListener {
        return this
    }

    override fun initializeComponents(view: View) {
        initialize(view)
    }

    override fun getCancellable(): Boolean {
        return true
    }

    private fun initialize(view: View) {
       view.findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {  mListener.onItemClicked("cancel")  }
        view.findViewById<AppCompatTextView>(R.id.tvSettings).setOnClickListener {  mListener.onItemClicked("setting")  }
        // Three pages. The last two use the same drawable.
        val list: MutableList<Int> = ArrayList()
        list.add(R.drawable.ic_location_english_1)
        list.add(R.drawable.ic_location_english_2)
        list.add(R.drawable.ic_location_english_2)
        init(list,view)
    }

    private fun init(images: List<Int>,view: View) {
        val arrayList = ArrayList<Fragment>()
        for (imageArabic in images) {
            // Each image becomes its own page fragment, managed by the child fragment manager so
            // the pages live inside the dialog.
            arrayList.add(ViewPagerItemFragment.getInstance(imageArabic))
        }
        view.findViewById<ViewPager>(R.id.locationImages).adapter = ItemViewPagerImages(
            childFragmentManager,arrayList
        )
        view.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(view.findViewById(R.id.locationImages), false)
        view.findViewById<ViewPager>(R.id.locationImages).currentItem = 0
        // Saving pager state is turned off, so the pager starts again from page 0 each time.
        view.findViewById<ViewPager>(R.id.locationImages).isSaveEnabled = false
    }

}
