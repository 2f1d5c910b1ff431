package app.patient.dialog

import android.text.InputFilter
import net.lorvabex.professionals.customs.MaterialEditText
import net.lorvabex.professionals.customs.MaterialSpinner

/** The field's text, trimmed (the add-patient form reads its fields under this name). */
val MaterialEditText.stringValue: String
    get() = text

/** The spinner's chosen item as text, empty while nothing is chosen. */
val MaterialSpinner.selectedValue: String
    get() = text.toString()

/** The input filters of the field's inner text box. */
var MaterialEditText.filters: Array<InputFilter>
    get() = binding.label.filters
    set(value) = setFilters(value)
