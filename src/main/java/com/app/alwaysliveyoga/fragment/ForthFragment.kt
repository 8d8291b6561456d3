/*
 * Inflates a page layout and, once the view exists, wires its btnStart button to launch
 * MainActivity from the hosting activity.
 */
package com.app.alwaysliveyoga.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.alwaysliveyoga.MainActivity
import com.app.alwaysliveyoga.R

class ForthFragment : Fragment() {
    // Inflate the layout for this fragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_forth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last onboarding page opens the meditation timer.
        requireView().findViewById<View>(R.id.btnStart).setOnClickListener {
            // The Intent needs a Context, so it is built from the host activity; requireActivity()
            // throws if the fragment is no longer attached to one.
            startActivity(Intent(requireActivity(), MainActivity::class.java))
        }
    }
}
