/*
 * Shows the third start-screen page. It plays an animated image from a raw resource through Glide,
 * opens a web page when the logo is tapped, and makes the host activity's dots indicator visible
 * each time the page starts or resumes.
 */
package com.app.alwaysliveyoga.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.app.alwaysliveyoga.R
import com.bumptech.glide.Glide
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class ThirdFragment : Fragment() {
    // Inflate the layout for this fragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_third, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(this) ties the load to this fragment's lifecycle; requireView() is valid here
        // because the view now exists.
        Glide.with(this).load(R.raw.third_new).into(requireView().findViewById<ImageView>(R.id.ivGif))

        // Tapping the logo sends an ACTION_VIEW intent for the URL, so the system picks an app to
        // open it.
        requireView().findViewById<ImageView>(R.id.logo).setOnClickListener {
            startActivity(

                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.studio.example")
                )

            )
        }

    }
    override fun onStart() {
        super.onStart()
        // The indicator belongs to the host activity's layout, not to this fragment's view, so it
        // is found through requireActivity().
        requireActivity().findViewById<SpringDotsIndicator>(R.id.dots_indicator).visibility =
            View.VISIBLE
    }
    /**
     * Setting it again in onResume shows the indicator each time this page returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().findViewById<SpringDotsIndicator>(R.id.dots_indicator).visibility =
            View.VISIBLE
    }

}
