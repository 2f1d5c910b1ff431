/*
 * Shows a bottom sheet with a message and one button that closes it, and calls refresh on an
 * optional Refreshable when it goes away. onCreate reads the "LISTENER" and "MESSAGE" arguments,
 * setupViews then shows the message, and onDismiss notifies the listener however the sheet was
 * closed.
 */
package app.patient.dialog

import android.content.DialogInterface
import android.os.Bundle
import api2.BaseBottomSheetFragment
import app.databinding.ButtonTextBinding
import models.Refreshable
import androidx.viewbinding.ViewBinding

class DismissDialog : BaseBottomSheetFragment<ViewBinding>() {

    companion object {
        const val defaultValue = 0
        /** The name the Java click listeners read it under. */
        const val CLASS_INIT = defaultValue
    }

    private var listener: Refreshable? = null
    private var message: String? = null


    override fun setupViews() {
        (binding as ButtonTextBinding).actionButton.setOnClickListener {
            dismiss()
        }
        // A null or empty message leaves the layout's own text in place.
        if (!message.isNullOrEmpty()){
            (binding as ButtonTextBinding).messageText.text=message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Read the listener and the message to display from the arguments
        if (arguments!=null){
            // The safe cast gives null when the argument is missing or not a Refreshable, and then
            // nothing is refreshed.
            listener=requireArguments().getSerializable("LISTENER") as? Refreshable
            message=requireArguments().getString("MESSAGE")
        }
    }

    /**
     * Runs on every dismissal, whether it comes from the button or from another way of closing the
     * sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //Notify the listener when the dialog is dismissed
            if (listener!=null){
                listener?.refresh()
            }
    }

    override fun createBinding(): ViewBinding = ButtonTextBinding.inflate(layoutInflater)

    override fun loadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearCache() {
    }


}
