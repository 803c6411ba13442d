/*
 * Restarts a view animation from a resource. It clears any running animation on the view, starts a
 * freshly reset one and returns it so callers can attach listeners.
 */
package com.belvotia.client.utils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

class Animator(private val context: Context) {
    fun loadAnimation(view: View, animResource: Int): Animation {
        val animation = AnimationUtils.loadAnimation(context, animResource)
        animation.reset()
        view.clearAnimation()
        view.startAnimation(animation)
        return animation
    }
}
