/*
 * Pager page that shows one drawable resource. getInstance stores the id under the "image" key
 * only when it is non-null, onCreate reads it back, and onViewCreated has Glide load it into
 * imageItem.
 */
package com.belvotia.client.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.belvotia.client.R

class ViewPagerItemFragment : Fragment() {

    private var imageModel: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, imageModel stays null and init leaves the ImageView empty; getInt is
        // reached only when getInstance stored an id.
        if (arguments != null) {
            imageModel = requireArguments().getInt("image")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_viewpager_item, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }

    private fun init() {
        if (imageModel != null) {
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
                .load(imageModel)
            requestBuilder.into(requireView().findViewById<ImageView>(R.id.imageItem))
        }
    }

    companion object {
        fun getInstance(image: Int?): ViewPagerItemFragment {

            val fragment = ViewPagerItemFragment()
            // Passing the id through the fragment's arguments instead of a field keeps it when the
            // system recreates the fragment.
            if (image != null) {
                val bundle = Bundle()
                bundle.putInt("image", image)
                fragment.setArguments(bundle)
            }
            return fragment
        }
    }
}
