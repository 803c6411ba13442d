// Stand-in for bubblenavigation's BubbleToggleView (the library is not served here): one tab of a
// BubbleNavigationLinearView, a horizontal LinearLayout holding the tab's child views from layout
// XML; a tab without children shows its contentDescription as its title. The active tab is
// selected and activated, so state-list drawables and colours of the tab and its title show it.
package com.gauravk.bubblenavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class BubbleToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        if (attrs?.getAttributeValue(ANDROID_NS, "gravity") == null) gravity = Gravity.CENTER
        isClickable = true
    }

    var isActive: Boolean = false
        set(value) {
            field = value
            isSelected = value
            isActivated = value
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val title = contentDescription
        if (childCount == 0 && !title.isNullOrEmpty()) {
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                isDuplicateParentStateEnabled = true
            })
        }
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
