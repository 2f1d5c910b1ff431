package listeners

import java.io.Serializable

/**
 * Told when the medicine dialog has saved its entry and closed; it travels in the dialog's
 * arguments, hence Serializable.
 */
interface DismissListener : Serializable {
    fun onDismiss()

    /** The name the prescription save callback uses for onDismiss. */
    fun onPrescriptionSaved() = onDismiss()
}
