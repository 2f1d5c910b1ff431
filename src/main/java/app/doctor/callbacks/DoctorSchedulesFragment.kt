/*
 * Builds the schedule list in code rather than from a layout. newInstance stores the doctor in the
 * arguments, and onCreateView reads it back. onCreateView then adds one text row for each
 * available schedule to a vertical list inside a scroll view.
 */
package app.doctor.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.lorvabex.professionals.models.ModelDoctor

/**
 * The doctor's schedules for booking a later consultation ("book for later" on the doctor
 * profile): one row per available slot, its day, date, time and visiting method.
 */
class DoctorSchedulesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // as? gives null for a missing or differently typed argument; a null doctor or null
        // schedules leaves the list empty.
        val doctor = arguments?.getSerializable(ARG_DOCTOR) as? ModelDoctor
        // Schedules with isAvailable 0 are left out. Day "Mon", no date, 10:00 to 11:00 and method
        // "Video" give "Mon 10:00 - 11:00 (Video)"; trim drops the leading space left when day and
        // date are both null.
        doctor?.schedules.orEmpty().filter { it.isAvailable != 0 }.forEach { schedule ->
            val text = listOfNotNull(schedule.day, schedule.date).joinToString(", ") +
                " " + listOfNotNull(schedule.fromTime, schedule.toTime).joinToString(" - ") +
                (schedule.visitingMethod?.let { " ($it)" } ?: "")
            list.addView(TextView(context).apply { this.text = text.trim() })
        }
        return ScrollView(context).apply { addView(list) }
    }

    companion object {
        private const val ARG_DOCTOR = "doctor"

        fun newInstance(doctor: ModelDoctor?): DoctorSchedulesFragment =
            DoctorSchedulesFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_DOCTOR, doctor) }
            }
    }
}
