package auth

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.audiocall.ClickHandler2
import app.doctor.home.DialogCancelListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import net.lorvabex.professionals.R
import net.lorvabex.professionals.ui.fragments.doctor.home.presentations.DoctorHomeViewModel
import ui.ShareState

/**
 * The home tab's share-card dialog: shows the doctor's digital card (the view model's cached
 * [ui.ShareState]) with its share text. Share hands the card address to [callback] and closes;
 * cancelling runs [cancelCallback]. The home screen keeps one instance and shows it again.
 */
class AuthRepository(
    private val context: Context,
    private val viewModel: DoctorHomeViewModel,
    @JvmField val callback: (String) -> Unit,
    @JvmField val cancelCallback: () -> Unit
) {
    private var dialog: Dialog? = null

    /** Shows the card, building the dialog on first use. Nothing is shown before the card is known. */
    fun show() {
        val state = viewModel.ratioState.value as? ShareState ?: return
        val shown = dialog ?: Dialog(context).also { created ->
            created.requestWindowFeature(Window.FEATURE_NO_TITLE)
            created.setContentView(R.layout.dialog_share_card)
            created.setOnCancelListener(DialogCancelListener(this))
            created.findViewById<View>(R.id.btn_share).setOnClickListener(ClickHandler2(this, viewModel, 7))
            created.findViewById<View>(R.id.iv_close).setOnClickListener { created.cancel() }
            dialog = created
        }
        shown.findViewById<TextView>(R.id.txt_share_message).text = state.message
        Glide.with(context)
            .load(state.cardCode)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .error(R.drawable.img_not_available)
            .into(shown.findViewById<ImageView>(R.id.img_card))
        shown.show()
    }

    /** Hides the dialog; it can be shown again. */
    fun dismiss() {
        dialog?.dismiss()
    }

    /** Closes the dialog after a share. */
    fun close() {
        dismiss()
    }

    /** Drops the built dialog after a cancel, so the next show builds it afresh. */
    fun reset() {
        dialog = null
    }
}
