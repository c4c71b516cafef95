/*
 * Builds the ringtone list screen by inflating a layout and wrapping its root and list in a
 * binding. It then wires the list to the adapter held by the host activity, so the list shows
 * whatever that adapter contains.
 */
package app.alarm.fragment

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.FragmentRingtoneBinding

class RingtoneFragment : Fragment() {
    lateinit var binding: FragmentRingtoneBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ringtone, container, false)
        val id = R.id.recyecleView
        val recyclerView = view.findViewById<RecyclerView>(id)
        // A layout without the list view skips this branch and ends in the exception below, which
        // names the missing ID.
        if (recyclerView != null) {
            // The layout's root must be a FrameLayout, or this cast throws.
            val frameLayout = view as FrameLayout
            binding = FragmentRingtoneBinding(frameLayout, recyclerView)
            binding.recyecleView.layoutManager = LinearLayoutManager(requireContext())
            // The adapter is taken from the host activity and not created here, so any host other
            // than ActivityRingtoneNew fails this cast.
            binding.recyecleView.adapter = (requireActivity() as ActivityRingtoneNew).adapter
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }
}
