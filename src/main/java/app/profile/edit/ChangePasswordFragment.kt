/*
 * Builds a change-password screen over a ResetPasswordBinding. initViews looks up every translated
 * text into private fields and copies four of the messages into public fields. onViewReady hangs
 * the reset and back buttons on dispatcher objects with codes 18 and 29. onDataReady then writes
 * the texts onto the title, the button and the privacy hint, and sets up the three password
 * inputs. The label fields start as empty strings, so onDataReady has only those until initViews
 * has filled them, and the public fields are the state the reset click shares with this fragment.
 */
package app.profile.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import api2.BaseFragmentNewViewBinding
import app.audiocall.ClickHandler
import app.common.TextBinder
import app.databinding.ResetPasswordBinding
import app.ui.clicks.ClickDispatcher
import input.InputType

class ChangePasswordFragment : BaseFragmentNewViewBinding<ResetPasswordBinding>() {

    private var savedPassword: String? = null
    @JvmField var savedNewPassword: String? = null
    @JvmField var savedConfirmPassword: String? = null
    /**
     * defaultFlag is 0, so 0 != 0 makes this flag and canResetPassword start false.
     */
    private var isValidInputs = defaultFlag != 0
    private var canResetPassword = defaultFlag != 0
    @JvmField val documentType = "CPF"
    private var changePasswordLabel = ""
    private var currentPasswordLabel = ""
    private var newPasswordLabel = ""
    private var checkPrivacyHint = ""
    private var pleaseEnterPassword = ""
    private var pleaseEnterNewPassword = ""
    private var confirmPasswordLabel = ""
    private var newPassword2DidNotMatchHint = ""
    private var invalidInputsHint = ""
    private var resetPasswordButton = ""
    private var seeComplianceLabel = ""

    // The names the reset click (app.ui.clicks.ClickDispatcher, case 18) reads and writes: the
    // new password as typed, the two validity flags and the messages set in initViews.
    @JvmField var savedCurrentPassword: String? = null
    /**
     * Starts false by the same 0 != 0 test as the private flags above.
     */
    @JvmField var passwordsValid = defaultFlag != 0
    @JvmField var submitting = defaultFlag != 0
    @JvmField var enterCurrentPasswordHint: String? = null
    @JvmField var enterPasswordHint: String? = null
    @JvmField var invalidInputsMessage: String? = null
    @JvmField var mismatchMessage: String? = null

    /**
     * Fills the label fields from translation keys; the current-password and new-password prompts
     * end up stored twice, privately and in the public hint fields.
     */
    override fun initViews() {
        val vm = this
        changePasswordLabel = vm.translate("label_change_password")
        currentPasswordLabel = vm.translate("label_current_password")
        newPasswordLabel = vm.translate("label_new_password")
        checkPrivacyHint = vm.translate("message_to_see_how_we_will_use_your_data_click_here_to_view_our_privacy_policy")
        pleaseEnterPassword = vm.translate("label_enter_current_password")
        pleaseEnterNewPassword = vm.translate("label_enter_your_password")
        newPassword2DidNotMatchHint = vm.translate("label_new_password_and_confirm_password_did_not_match")
        invalidInputsHint = vm.translate("label_inputs_are_invalid")
        resetPasswordButton = vm.translate("btn_reset_password")
        confirmPasswordLabel = vm.translate("label_confirm_new_password")
        vm.translate("error_enter_new_password")
        seeComplianceLabel = vm.translate("message_to_see_how_we_will_use_your_data_click_here_to_view_our_privacy_policy")
        // The public copies are taken only after the private texts are set, since a copy made
        // earlier would hold the empty defaults.
        enterCurrentPasswordHint = pleaseEnterPassword
        enterPasswordHint = pleaseEnterNewPassword
        invalidInputsMessage = invalidInputsHint
        mismatchMessage = newPassword2DidNotMatchHint
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ResetPasswordBinding {
        return ResetPasswordBinding.inflate(inflater, container)
    }

    override fun onViewReady() {
        // binding!! throws if no binding exists, so this setup must run while the view binding is
        // present.
        binding!!.btnResetPassword.setOnClickListener(
            ClickDispatcher(
                this,
                18
            )
        )

        // Define click listener for the back button
        binding!!.imgBackButton.setOnClickListener(
            ClickHandler(
                this,
                29
            )
        )
    }

    override fun onDataReady() {

        // populate label fields
        val viewBinding = binding!!
        TextBinder.setTextIfNotEmpty(viewBinding.txtTitle, changePasswordLabel)
        TextBinder.setTextIfNotEmpty(viewBinding.btnResetPassword, resetPasswordButton)
        // The privacy hint view is written twice with texts from the same translation key, so the
        // second call sets the text the first one set.
        TextBinder.setTextIfNotEmpty(viewBinding.txtCheckPrivacyHint, checkPrivacyHint)
        TextBinder.setTextIfNotEmpty(viewBinding.txtCheckPrivacyHint, seeComplianceLabel)
        // All three password inputs get the same true flag and InputType.DIGIT_PASSWORD and differ
        // only in their label.
        viewBinding.etCurrentPassword.applyDigitHint(
            currentPasswordLabel,
            true,
            InputType.DIGIT_PASSWORD
        )
        viewBinding.etNewPassword.applyDigitHint(
            newPasswordLabel,
            true,
            InputType.DIGIT_PASSWORD
        )
        viewBinding.etConfirmPassword.applyDigitHint(
            confirmPasswordLabel,
            true,
            InputType.DIGIT_PASSWORD
        )
    }

    /**
     * Only defers to the base class; nothing here clears the saved password fields.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Every Boolean field here starts as defaultFlag != 0, so this value fixes them as false;
         * a nonzero value would make them start true.
         */
        const val defaultFlag = 0
        /** defaultFlag under the name the reset click reads (app.ui.clicks.ClickDispatcher). */
        const val DEFAULT_VALUE = defaultFlag
    }
}
