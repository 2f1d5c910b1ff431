package app.signup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api2.BaseFragmentNewViewBinding
import app.audiocall.ClickHandler
import app.databinding.ResetPasswordBinding
import app.ui.clicks.ClickDispatcher

/**
 * The new-password step after a reset code is verified: the "pw" argument is the reset token,
 * sent with the new password (PUT password/reset, ClickDispatcher kind 15); success returns to
 * the login screen (ShowVerificationCallback).
 */
class PasswordFragment : BaseFragmentNewViewBinding<ResetPasswordBinding>() {

    /** The reset token ("pw"). */
    @JvmField
    var password: String? = null
    /** The new password and its confirmation, as typed. */
    @JvmField
    var passwordHint: String? = null
    @JvmField
    var savedPassword: String? = null
    /** Whether each field was filled on a submit. */
    @JvmField
    var isEnabled = false
    @JvmField
    var isVisible = false
    @JvmField
    var emptyHint: String? = ""
    @JvmField
    var errorText: String? = ""
    @JvmField
    var helperText: String? = ""

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ResetPasswordBinding {
        return ResetPasswordBinding.inflate(inflater, container)
    }

    override fun initViews() {}

    override fun onViewReady() {
        password = requireArguments().getString("pw")
        // No current password is asked for after a reset code.
        binding!!.etCurrentPassword.visibility = View.GONE
        binding!!.btnResetPassword.setOnClickListener(ClickDispatcher(this, 15))
        binding!!.imgBackButton.setOnClickListener(ClickHandler(this, 25))
    }

    override fun onDataReady() {
        emptyHint = translate("label_enter_your_password")
        errorText = translate("label_inputs_are_invalid")
        helperText = translate("label_new_password_and_confirm_password_did_not_match")
    }
}
