/*
 * Attaches the duration text watcher and the period radio listener to the form's duration views,
 * giving each this fragment. It must run only after the view exists, because requireView throws
 * otherwise.
 */
package app.patientinfo.dialog

import android.widget.EditText
import android.widget.RadioGroup
import net.lorvabex.professionals.R

abstract class DurationFieldFragment:FrequencyFragment() {

    fun setupDurationListeners() {
        requireView().findViewById<EditText>(R.id.et_duration).addTextChangedListener(DurationTextWatcher(this))
        requireView().findViewById<RadioGroup>(R.id.rg_duration_period).setOnCheckedChangeListener(DurationRadioListener(this))
    }
    companion object{
        const val DEFAULT_FLAGS = 0
    }
}
