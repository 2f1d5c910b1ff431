/*
 * Shows an alert about unverified specialties, built from a listener, a list of ModelSpecialty and
 * an accepted_status flag, all passed in the arguments. setupViews picks the message. When
 * accepted_status is true, it shows a fixed warning with a reddish icon and title; otherwise it
 * shows a formatted message that names the single specialty, or gives the count and lists the
 * names. Both buttons hand the same list back to the listener, tagged CANCEL for not now and OKAY
 * for upload, and then dismiss.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import api2.BaseDialogFragmentWithPermissions
import java.io.Serializable
import android.widget.ImageView
import android.widget.TextView
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelSpecialty

class SpecialtyAlertDialog : BaseDialogFragmentWithPermissions() {
    /**
     * Serializable so it can travel in the arguments Bundle and be read back in setupViews.
     */
    interface OnSpecialtyAlertClickListener:Serializable {
        fun onSpecialtyAction(
            action: ClickAction,
            specialties: List<ModelSpecialty>
        )
    }

    companion object{
        /** The companion under the name the Java click handlers read. */
        @JvmField val companion: Companion = this

    }

    lateinit var listener: OnSpecialtyAlertClickListener
    lateinit var specialties :List<ModelSpecialty>

    enum class ClickAction {
        OKAY,
        CANCEL
    }

    override fun getLayoutId() = R.layout.dialog_speciality_proof_alert
    override fun setupViews() {
        listener = arguments?.getSerializable("listener") as OnSpecialtyAlertClickListener
        // Expects a List of ModelSpecialty under "specialty"; the cast cannot check the element
        // type.
        specialties = arguments?.getSerializable("specialty") as List<ModelSpecialty>
        var accepted_status = arguments?.getBoolean("accepted_status",false)!!
        val content = requireView().findViewById<TextView>(R.id.content)
        val icon = requireView().findViewById<ImageView>(R.id.icon)
        val title = requireView().findViewById<TextView>(R.id.title)
        val expertises = requireView().findViewById<TextView>(R.id.expertises)
        val not_now = requireView().findViewById<TextView>(R.id.not_now)
        val upload = requireView().findViewById<TextView>(R.id.upload)

        // This branch shows none of the specialty names in the text.
        if(accepted_status){
            content.text = "It seems you haven't verified any of your specialties. Patients will not be able to find you in the doctors list."
            icon.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_reddish), android.graphics.PorterDuff.Mode.SRC_IN);
            title.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_reddish))
        }else{
            // With several entries, the format argument is the count and the names go to
            // expertises, joined by commas without spaces, as in "A,B". With one entry, the first
            // name fills the format argument, so the list must not be empty here.
            if(specialties.size>1){
                expertises.visibility = View.VISIBLE
                content.text = getString(R.string.you_ve_expertise_unverified,specialties.size.toString())
                expertises.text = TextUtils.join(",", specialties.map { it.name })
            }else{

                content.text =  getString(R.string.you_ve_expertise_unverified, specialties[0].name)
            }

        }
        
        not_now.setOnClickListener {
            listener.onSpecialtyAction(ClickAction.CANCEL, specialties)
            dismiss()
        }
        upload.setOnClickListener {
            listener.onSpecialtyAction(ClickAction.OKAY, specialties)
            dismiss()
        }
        
    }


    /**
     * Same translucent, title-less style as SliderValuePickerDialog, set before the dialog is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        rootView = null
    }

    /**
     * Nothing to load, because everything comes from the arguments.
     */
    override fun loadData() {
    }

}
