// Stand-in for bubblenavigation's BubbleToggleView (the library is not served here): one tab of a
// BubbleNavigationLinearView, a horizontal LinearLayout holding the tab's own child views (icon,
// title) from layout XML. The active tab is selected and activated, so state-list drawables and
// colours of the tab and its children show it.
package com.gauravk.bubblenavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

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

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
