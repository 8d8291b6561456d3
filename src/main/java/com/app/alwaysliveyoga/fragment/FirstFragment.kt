/*
 * Shows one onboarding page. onCreateView inflates its layout without attaching it, and
 * onViewCreated then has Glide load a raw GIF into the page's ivGif image.
 */
package com.app.alwaysliveyoga.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.app.alwaysliveyoga.R
import com.bumptech.glide.Glide

class FirstFragment : Fragment() {
    // Inflate the layout for this fragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_first, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(this) ties the load to this fragment's lifecycle, so a request still pending
        // stops along with the fragment.
        Glide.with(this).load(R.raw.first_new).into(requireView().findViewById<ImageView>(R.id.ivGif))
    }
}
