/*
 * Dialog that edits an investigation note. The starting note and a Serializable callback come from
 * the arguments Bundle when setupViews runs. Cancel reports an empty note and OK reports the typed
 * text, and both then dismiss the dialog. When it is dismissed, the cached root view is dropped.
 */
package net.lorvabex.professionals.eprescription.dialog

import android.content.DialogInterface
import android.os.Bundle
import api2.BaseDialogFragmentWithPermissions
import kotlinx.android.synthetic.main.dialog_investigation_note.*
import net.lorvabex.professionals.R
import java.io.Serializable

class RxInvestigationNoteDialog : BaseDialogFragmentWithPermissions() {

    @JvmField
    var listener: OnInvestigationNoteClick? = null
    @JvmField
    var note: String = ""

    override fun setupViews() {
        arguments?.let {
            // Throws if the arguments lack ARG_NOTE.
            note = it.getString(ARG_NOTE)!!
            // Throws if the arguments lack ARG_LISTENER, because null cannot be cast to the
            // non-null interface.
            listener = it.getSerializable(ARG_LISTENER) as OnInvestigationNoteClick
        }

        if (note.isNotEmpty()) et_note.setText(note)
        cancel.setOnClickListener {
            // Cancel always sends an empty string, whatever has been typed.
            listener?.onNoteChosen(NoteAction.CANCEL, "")
            dismiss()
        }

        okay.setOnClickListener {
            listener?.onNoteChosen(NoteAction.OKAY, et_note.text.toString())
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        rootView = null
    }

    /**
     * Serializable so that it can travel in the arguments Bundle.
     */
    interface OnInvestigationNoteClick : Serializable {
        fun onNoteChosen(action: NoteAction, note : String)
    }

    enum class NoteAction {
        OKAY, CANCEL
    }

    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_investigation_note
    }

    companion object {
        const val ARG_NOTE = "note"
        const val ARG_LISTENER = "listener"

        const val DEFAULT_CODE = 0
    }
}
