/*
 * Hands a fixed list of fragments to a pager, one page per entry; getItem indexes the list
 * directly, so every position must be below its size.
 */
package com.belvotia.client.utils.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.ArrayList

class ItemViewPagerImages(fm: FragmentManager?, private var mFragments: ArrayList<Fragment>)
    : FragmentStatePagerAdapter(fm!!) {
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

}
