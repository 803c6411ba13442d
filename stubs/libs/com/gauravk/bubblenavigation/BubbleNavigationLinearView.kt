// Stand-in for bubblenavigation's BubbleNavigationLinearView (the library is not served here): a
// LinearLayout whose BubbleToggleView children are tabs. The first tab starts active; tapping
// another makes it the active one and reports (tab, position) to the navigation change listener.
// setCurrentActiveItem changes the active tab without reporting.
package com.gauravk.bubblenavigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener

class BubbleNavigationLinearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tabs = ArrayList<BubbleToggleView>()
    private var listener: BubbleNavigationChangeListener? = null
    private var currentActiveIndex = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        collectTabs()
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child is BubbleToggleView) collectTabs()
    }

    private fun collectTabs() {
        tabs.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is BubbleToggleView) tabs.add(child)
        }
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { onTabClicked(index) }
        }
        if (currentActiveIndex !in tabs.indices) currentActiveIndex = 0
        showActive()
    }

    fun setNavigationChangeListener(listener: BubbleNavigationChangeListener) {
        this.listener = listener
    }

    fun setCurrentActiveItem(position: Int) {
        if (position !in tabs.indices) return
        currentActiveIndex = position
        showActive()
    }

    private fun onTabClicked(position: Int) {
        if (position == currentActiveIndex) return
        currentActiveIndex = position
        showActive()
        listener?.onNavigationChanged(tabs[position], position)
    }

    private fun showActive() {
        tabs.forEachIndexed { index, tab ->
            tab.isActive = index == currentActiveIndex
        }
    }
}
