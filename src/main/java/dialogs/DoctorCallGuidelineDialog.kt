/*
 * Dialog fragment asking the user to confirm a doctor call. setupViews reads a listener and a
 * ModelQueue from the fragment arguments, shows or hides the blurred background depending on the
 * call type, and wires the two buttons. Only the call button reports back, passing
 * GuidelineChoice.OKAY and the queue to the listener before dismissing; cancel just dismisses.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import api2.BaseDialogFragmentWithPermissions
import java.io.Serializable
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelQueue

class DoctorCallGuidelineDialog : BaseDialogFragmentWithPermissions() {
    @JvmField var listener: OnGuidelineClickListener? = null
    private var modelQueue: ModelQueue? = null
    /** modelQueue as a plain field, under the name the Java click handlers read; set in setupViews. */
    @JvmField var queue: ModelQueue? = null

    companion object {
        /** The dialog style the Java click handlers name: DialogFragment's STYLE_NORMAL. */
        const val STYLE_NONE = 0
    }

    /**
     * Serializable so it can travel in the arguments Bundle under the "listener" key.
     */
    fun interface OnGuidelineClickListener : Serializable {
        fun onGuidelineClick(guidelineType: GuidelineChoice, queue: ModelQueue)
    }

    override fun setupViews() {
        // Both entries must be in the arguments. If either is missing, the non-null cast throws
        // before any view is touched.
        listener = arguments?.getSerializable("listener") as OnGuidelineClickListener
        modelQueue = arguments?.getSerializable("queue") as ModelQueue
        queue = modelQueue
        // The match ignores case, so "AUDIO" counts. A null anywhere in the chain compares as
        // false, which leaves the blur visible.
        val isAudioCall = modelQueue?.visit?.visitingCallService?.callType.equals("audio", true)

        // Audio calls hide the blurred background
        if (isAudioCall) {
            requireView().findViewById<TextView>(R.id.txt_bg_blur).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.img_bg_blur).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.txt_bg_blur).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_bg_blur).visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener(View.OnClickListener {
            dismiss()
        })

        requireView().findViewById<TextView>(R.id.call).setOnClickListener(View.OnClickListener {
            // Both values were assigned earlier in setupViews, before this handler was attached.
            listener!!.onGuidelineClick(GuidelineChoice.OKAY, modelQueue!!)
            dismiss()
        })
    }

    override fun loadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The translucent no-title theme lets the layout's own background show through the window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun getLayoutId(): Int = R.layout.dialog_doctor_call_guideline


    enum class GuidelineChoice {
        OKAY,
        CANCEL
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the base class's root view reference once the dialog goes away.
        rootView = null
    }
}
