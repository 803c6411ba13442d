// Stand-in for bubblenavigation's BubbleNavigationChangeListener (the library is not served here):
// told which tab the user picked.
package com.gauravk.bubblenavigation.listener

import android.view.View

fun interface BubbleNavigationChangeListener {
    fun onNavigationChanged(view: View, position: Int)
}
