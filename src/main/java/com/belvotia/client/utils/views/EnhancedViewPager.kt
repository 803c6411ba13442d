/*
 * Extends ViewPager so that swiping can be switched off, and so that a wrap_content pager takes
 * the height of its current page. onMeasure runs the normal pass, then measures the current page's
 * fragment view with no height limit. It passes that height back as an exact spec. A flag that
 * starts false gates both touch methods.
 */
package com.belvotia.client.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class EnhancedViewPager : ViewPager {
    constructor(context: Context) : super(context) {}

    /**
     * False by default, so both touch overrides return false and swipes do nothing until
     * setPagingEnabled(true) is called.
     */
    private var isPagingEnabled = false
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}



    // Measures the child without a height limit and returns its height as an exact spec
    internal fun getMeasureExactly(child: View, widthMeasureSpec: Int): Int {
        // An UNSPECIFIED height lets the child report its full content height; for example,
        // content 640 px tall yields an EXACTLY spec of 640.
        child.measure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = child.measuredHeight
        return View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This first pass sets measuredWidth, which is read below; when there is no child, it also
        // stays the final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var heightMeasureSpec = heightMeasureSpec
        val wrapContent = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST
        if (getChildAt(0) == null) return

        var widthMeasureSpec = widthMeasureSpec
        val width = measuredWidth
        // Pinning the width to the first pass result makes the page be measured at the pager's
        // real width.
        if (wrapContent) {
            // Substitute wrap_content with match_parent to get the desired behaviour
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        }

        // Measure the height of the currently selected item so that the parent knows how much
        // space we need
        val itemAdapter: PagerAdapter = adapter!!
        // Needs an adapter whose items are Fragments with a created view; otherwise the !!, the
        // cast or requireView throws.
        val item: Fragment =
            itemAdapter.instantiateItem(this, currentItem) as Fragment
        heightMeasureSpec = getMeasureExactly(item.requireView(), widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return isPagingEnabled && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return isPagingEnabled && super.onInterceptTouchEvent(ev)
    }

    fun setPagingEnabled(b: Boolean) {
        isPagingEnabled = b
    }

}
