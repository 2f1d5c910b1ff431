/*
 * Sets up the frequency search field. Text typed into et_frequency goes to FrequencySearchWatcher,
 * and the choices appear in rv_frequency through frequencyAdapter. onFrequencySelected closes that
 * list and writes the chosen value into the field. setupFrequencyField must run after the view is
 * created and before any selection callback, because the callback reads frequencyAdapter and the
 * views.
 */
package app.patientinfo.dialog

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.adapters3.ValueSelectionAdapter
import app.common.ViewUtils.hideKeyboard
import app.consultation2.DropdownFocusListener
import net.lorvabex.professionals.R
import net.lorvabex.professionals.eprescription.models.ValueSelection

abstract class FrequencyFragment : PrescriptionFormBaseFragment() {

    @JvmField
    val frequencyItems = ArrayList<ValueSelection>()
    @JvmField
    var frequencyAdapter: ValueSelectionAdapter? = null
    @JvmField
    var frequencySelected: Boolean = false

    fun setupFrequencyField() {
        setupRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_frequency))
        frequencyAdapter = ValueSelectionAdapter(mContext, this@FrequencyFragment, 5)
        requireView().findViewById<RecyclerView>(R.id.rv_frequency).adapter = frequencyAdapter

        requireView().findViewById<EditText>(R.id.et_frequency).addTextChangedListener(FrequencySearchWatcher(this))
        requireView().findViewById<EditText>(R.id.et_frequency).onFocusChangeListener =
            DropdownFocusListener(this, 2)
    }

    final override fun onFrequencySelected(item: ValueSelection?) {
        hideKeyboard(requireView().findViewById<EditText>(R.id.et_frequency))
        frequencyAdapter?.clearItems()
        requireView().findViewById<RecyclerView>(R.id.rv_frequency).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.et_frequency).clearFocus()
        frequencySelected = true
        // A null item still closes the list but leaves the field's text unchanged.
        item?.let { requireView().findViewById<EditText>(R.id.et_frequency).setText(it.value) }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
