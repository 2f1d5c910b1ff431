/*
 * Shows a password reset screen. It loads translated labels and messages into fields, then puts
 * the non-empty ones on the title, the button and the three password inputs. The current-password
 * input is hidden, and the back button pops this fragment. The reset button is handed to
 * ClickHandler together with this fragment. The @JvmField members are exposed to Java code as
 * plain public fields.
 */
package app.account

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api2.BaseFragmentNewViewBinding
import app.audiocall.ClickHandler
import app.databinding.ResetPasswordBinding
import input.InputType

@SuppressLint("NonConstantResourceId")
class ChangePasswordFragment : BaseFragmentNewViewBinding<ResetPasswordBinding>() {

    @JvmField
    var passwordVisible = false

    /**
     * Each label starts as an empty string and is replaced by the result of translate in
     * initViews. The nullable type lets it hold a null result.
     */
    var changePasswordLabel: String? = ""
    var currentPasswordLabel: String? = ""
    var newPasswordLabel: String? = ""
    var confirmPasswordLabel: String? = ""
    var resetButtonLabel: String? = ""
    @JvmField
    var enterPasswordMessage: String? = ""
    @JvmField
    var invalidInputMessage: String? = ""
    @JvmField
    var mismatchMessage: String? = ""

    var titleText: String? = null
    var hintText: String? = null
    /**
     * Filled from the "pw" argument in onViewReady. It is null when the bundle has no such key.
     */
    @JvmField
    var currentPassword: String? = null
    @JvmField
    var isEditable = false

    /** The new password and its confirmation as typed, which the reset click reads and checks. */
    @JvmField
    var password: String? = null
    @JvmField
    var confirmPassword: String? = null

    companion object Factory

    override fun initViews() {
        changePasswordLabel = translate("label_change_password")
        currentPasswordLabel = translate("label_current_password")
        newPasswordLabel = translate("label_new_password")
        confirmPasswordLabel = translate("label_confirm_new_password")
        resetButtonLabel = translate("btn_reset_password")
        enterPasswordMessage= translate("label_enter_your_password")
        invalidInputMessage = translate("label_inputs_are_invalid")
        mismatchMessage = translate("label_new_password_and_confirm_password_did_not_match")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ResetPasswordBinding {
        return ResetPasswordBinding.inflate(layoutInflater, container)
    }

    override fun onViewReady() {
        arguments
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        currentPassword = requireArguments().getString("pw")

        // Only the new and confirm inputs stay visible, even though onDataReady still sets a hint
        // on this one.
        binding.etCurrentPassword.visibility = View.GONE

        binding.btnResetPassword.setOnClickListener(ClickHandler(this, 8))

        binding.imgBackButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDataReady() {
        // A null or empty label leaves the layout's own text in place instead of blanking it.
        if (!changePasswordLabel.isNullOrEmpty()) binding.txtTitle.text = changePasswordLabel
        if (!resetButtonLabel.isNullOrEmpty()) binding.btnResetPassword.text = resetButtonLabel

        // The same hint call with the password input type runs for all three inputs, including the
        // hidden one.
        binding.etCurrentPassword.applyDigitHint(currentPasswordLabel, true, InputType.DIGIT_PASSWORD)
        binding.etNewPassword.applyDigitHint(newPasswordLabel, true, InputType.DIGIT_PASSWORD)
        binding.etConfirmPassword.applyDigitHint(confirmPasswordLabel, true, InputType.DIGIT_PASSWORD)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
