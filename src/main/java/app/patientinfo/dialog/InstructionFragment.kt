/*
 * Sets up the instruction search field the same way the parent sets up frequency. Text typed into
 * et_instruction goes to InstructionSearchWatcher, the matches show in rv_instruction through
 * instructionAdapter, and focus changes go to a FocusChangeDispatcher. onInstructionSelected hides
 * the keyboard, empties and hides the list, clears focus, sets instructionSelected and writes the
 * chosen value. setupInstructionField must run after the view exists and before any selection
 * callback.
 */
package app.patientinfo.dialog

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.adapters3.ValueSelectionAdapter
import app.common.ViewUtils.hideKeyboard
import app.listeners.FocusChangeDispatcher
import net.lorvabex.professionals.R
import net.lorvabex.professionals.eprescription.models.ValueSelection

abstract class InstructionFragment : DurationFieldFragment() {

    @JvmField
    val instructionItems = ArrayList<ValueSelection>()
    @JvmField
    var instructionAdapter: ValueSelectionAdapter? = null
    @JvmField
    var instructionSelected: Boolean = false

    final override fun onInstructionSelected(item: ValueSelection?) {
        hideKeyboard(requireView().findViewById<EditText>(R.id.et_instruction))
        instructionAdapter?.clearItems()
        requireView().findViewById<RecyclerView>(R.id.rv_instruction).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.et_instruction).clearFocus()
        instructionSelected = true
        // When item is null, the list is still dismissed but the text is kept.
        item?.let { requireView().findViewById<EditText>(R.id.et_instruction).setText(it.value) }
    }

    fun setupInstructionField() {
        setupRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_instruction))
        instructionAdapter = ValueSelectionAdapter(mContext, this@InstructionFragment, 6).also {
            requireView().findViewById<RecyclerView>(R.id.rv_instruction).adapter = it
        }

        requireView().findViewById<EditText>(R.id.et_instruction).addTextChangedListener(InstructionSearchWatcher(this))
        requireView().findViewById<EditText>(R.id.et_instruction).onFocusChangeListener =
            FocusChangeDispatcher(this, 1)
    }
    companion object {
        const val DEFAULT_KIND =0
    }
}
