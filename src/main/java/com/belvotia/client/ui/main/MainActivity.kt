/*
 * Hosts the four main tabs in one navigation host and keeps the bottom bar, the tab dots and the
 * shown destination in step. currentPosition holds the tab to show. It starts from the "position"
 * extra, changes on taps in the bottom bar, and is reset to 0 by back. setFragments turns that
 * value into navigation plus the dot state. It runs on every onResume, so the tab from the launch
 * intent is applied once the views exist. Other screens can open a given tab through
 * startWithFragmentPosition.
 */
package com.belvotia.client.ui.main

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.gauravk.bubblenavigation.BubbleNavigationLinearView
import com.belvotia.client.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun getLayoutResource() = R.layout.activity_main
    override fun getToolbar(): Toolbar? = null

    override fun isEnableBack() = true

    // 0 = home, 1 = orders, 2 = notifications, 3 = profile
    private var currentPosition = 0
    override fun initializeComponents() {
        if (intent.extras != null) {
            // Bundle.getInt returns 0 when the key is absent, so extras that lack "position" still
            // open the home tab.
            currentPosition =
                intent.extras?.getInt("position")!!
        }
        // Only the listener is set up here. Showing the first tab is left to onResume.
        setupNavViewListener()
    }

    companion object {
        fun startActivity(act: AppCompatActivity) {
            val intent = Intent(act, MainActivity::class.java)
            act.startActivity(intent)
        }

        /**
         * finishAffinity closes the calling activity and the activities below it in its task, so
         * back from the new screen does not return to them.
         */
        fun startWithFragmentPosition(current: AppCompatActivity, position: Int) {
            val intent = Intent(current, MainActivity::class.java)
            intent.putExtra("position", position)
            current.startActivity(intent)
            current.finishAffinity()
        }
    }

    /**
     * Each branch navigates to its destination, sets the bar's active item and shows only the
     * matching dot. A value outside 0 to 3 changes nothing.
     */
    private fun setFragments() {
        when (currentPosition) {
            0 -> {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.client_nav_host_fragment)!!
                navHostFragment.findNavController().navigate(R.id.client_nav_home)
                val bottomNav1 : BubbleNavigationLinearView = findViewById(R.id.bottom_navigation_constraint)
                bottomNav1.setCurrentActiveItem(0)
                findViewById<View>(R.id.HomeDotView).visibility = View.VISIBLE
                findViewById<View>(R.id.OrderDotView).visibility = View.GONE
                findViewById<View>(R.id.NotificationDotView).visibility = View.GONE
                findViewById<View>(R.id.profileDotView).visibility = View.GONE
            }
            1 -> {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.client_nav_host_fragment)!!
                navHostFragment.findNavController().navigate(R.id.client_nav_orders)
                val bottomNav1 : BubbleNavigationLinearView = findViewById(R.id.bottom_navigation_constraint)
                bottomNav1.setCurrentActiveItem(1)
                findViewById<View>(R.id.HomeDotView).visibility = View.GONE
                findViewById<View>(R.id.OrderDotView).visibility = View.VISIBLE
                findViewById<View>(R.id.NotificationDotView).visibility = View.GONE
                findViewById<View>(R.id.profileDotView).visibility = View.GONE
            }
            2 -> {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.client_nav_host_fragment)!!
                navHostFragment.findNavController().navigate(R.id.client_nav_notif)
                val bottomNav1 : BubbleNavigationLinearView = findViewById(R.id.bottom_navigation_constraint)
                bottomNav1.setCurrentActiveItem(2)

                findViewById<View>(R.id.HomeDotView).visibility = View.GONE
                findViewById<View>(R.id.OrderDotView).visibility = View.GONE
                findViewById<View>(R.id.NotificationDotView).visibility = View.VISIBLE
                findViewById<View>(R.id.profileDotView).visibility = View.GONE
            }
            3 -> {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.client_nav_host_fragment)!!
                navHostFragment.findNavController().navigate(R.id.client_nav_profile)
                val bottomNav1 : BubbleNavigationLinearView = findViewById(R.id.bottom_navigation_constraint)
                bottomNav1.setCurrentActiveItem(3)

                findViewById<View>(R.id.HomeDotView).visibility = View.GONE
                findViewById<View>(R.id.OrderDotView).visibility = View.GONE
                findViewById<View>(R.id.NotificationDotView).visibility = View.GONE
                findViewById<View>(R.id.profileDotView).visibility = View.VISIBLE
            }
        }
    }

    private fun setupNavViewListener() {
        val bottomNav : BubbleNavigationLinearView = findViewById(R.id.bottom_navigation_constraint)
        // A tap stores the new position before setFragments runs, because setFragments reads that
        // field.
        bottomNav.setNavigationChangeListener { _, position ->
            currentPosition = position
            setFragments()
            // Every tab switch sets the stored category type back to 1.
            mSharedPrefManager.setCurrentSelectedCategoryType(1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Calling this on each resume navigates again to whatever currentPosition holds at that
        // moment.
        setFragments()
    }


    /**
     * Back from any tab other than home first returns to home, and back from home closes the
     * task's activities. For example, on tab 2 one back press shows home and a second press exits.
     */
    override fun onBackPressed() {
        if (currentPosition == 0) {
            finishAffinity()
        } else {
            currentPosition = 0
            setFragments()
        }
    }
}
