package com.belvotia.client.ui.order.orderDelivering

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.ui.order.adapters.ShowTimesAdapter

/**
 * The layout id is passed both to the DialogFragment constructor and inflated by hand in
 * onCreateView; the hand-inflated view is the one actually shown. The times travel in the
 * arguments, so a dialog that the system recreates, through the constructor without arguments,
 * shows them too.
 */
class ShowingTimesDialog(
    private val layout: Int = R.layout.showing_times_dialog
) :
    DialogFragment(
        layout
    ) {
    private lateinit var timesAdapter: ShowTimesAdapter

    constructor(layout: Int, times: List<String>) : this(layout) {
        arguments = bundleOf("times" to ArrayList(times))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Inflate the fragment layout
        val v = inflater.inflate(
            layout, container,
            false
        )

        //Remove the screen title
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        //Set dialog size and make it transparent
        dialog?.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Without a transparent window background the default dialog frame would show around the
        // layout's own rounded or padded background.
        dialog?.window!!.setBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)
        )
        dialog?.window!!.setGravity(Gravity.CENTER)

        initialize(v)
        return v
    }

    private fun initialize(view: View) {
        view.findViewById<AppCompatButton>(R.id.dismissBtn).setOnClickListener {
            dismiss()
        }
        // The times list is captured at construction, so the rows shown are fixed for the life of
        // this dialog.
        init(requireArguments().getStringArrayList("times")!!, view)
    }

    private fun init(list: List<String>, view: View) {
        view.findViewById<RecyclerView>(R.id.rvOpeningTimes).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        timesAdapter = ShowTimesAdapter(list)
        view.findViewById<RecyclerView>(R.id.rvOpeningTimes).adapter = timesAdapter
    }

}
