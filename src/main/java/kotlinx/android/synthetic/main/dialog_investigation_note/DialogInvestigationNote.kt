package kotlinx.android.synthetic.main.dialog_investigation_note

import android.widget.EditText
import android.widget.TextView
import api2.BaseDialogFragmentWithPermissions
import net.lorvabex.professionals.R

// The view accessors of layout dialog_investigation_note, as the Kotlin Android Extensions plugin
// generated them for dialog fragments: each looks its view up once in the inflated layout.

val BaseDialogFragmentWithPermissions.et_note: EditText
    get() = findViewCached(R.id.et_note) as EditText

val BaseDialogFragmentWithPermissions.cancel: TextView
    get() = findViewCached(R.id.cancel) as TextView

val BaseDialogFragmentWithPermissions.okay: TextView
    get() = findViewCached(R.id.okay) as TextView
