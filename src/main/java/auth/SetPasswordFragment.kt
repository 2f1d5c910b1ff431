package auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import api2.BaseFragmentNewViewBinding
import app.callbacks.CallbackDispatcher
import app.databinding.SetPasswordBinding
import app.ui.clicks.DispatchClickListener
import input.InputType
import net.lorvabex.professionals.R
import clicks.ClickDispatcher as SubmitClickListener

/**
 * Sets a new password with the token the forgot-password OTP step gave ("TokenForSetPassword",
 * tag "PPV"): the submit (clicks.ClickDispatcher kind 26) checks both fields and sends POST
 * users/password; the answer is handled by CallbackDispatcher kind 28.
 */
class SetPasswordFragment : BaseFragmentNewViewBinding<SetPasswordBinding>() {

    lateinit var viewModel: SetPasswordViewModel

    /** The token of users/password/otp/verify, sent with the new password. */
    @JvmField
    var token: String? = null

    /** The field messages in the chosen language; empty ones fall back to the string resources. */
    @JvmField
    var errorEnterNewPassword: String? = null
    @JvmField
    var confirmLabel: String? = null
    @JvmField
    var mismatchError: String? = null

    companion object {
        /** The companion constant the click handlers read on reaching this screen; nothing more. */
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        token = arguments?.getString("TokenForSetPassword")
        viewModel = ViewModelProvider(this)[SetPasswordViewModel::class.java]
        viewModel.repository.requestHandler.liveData.observe(this, CallbackDispatcher(this, 28))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SetPasswordBinding {
        return SetPasswordBinding.inflate(inflater, container)
    }

    override fun initViews() {
    }

    override fun onViewReady() {
        binding.ivBack.setOnClickListener(DispatchClickListener(this, 27))
        binding.btnSetPassword.setOnClickListener(SubmitClickListener(this, 26))
    }

    override fun onDataReady() {
        val ctx = requireContext()
        translate("label_set_password").let { if (it.isNotEmpty()) binding.tvTitle.text = it }
        translate("btn_set_password").let { if (it.isNotEmpty()) binding.btnSetPassword.text = it }
        errorEnterNewPassword = translate("error_enter_new_password")
        confirmLabel = translate("label_confirm_new_password")
        mismatchError = translate("new_and_confirm_pass_did_not_match")
        binding.etNewPassword.applyDigitHint(
            translate("label_new_password").ifEmpty { ctx.getString(R.string.hint_new_password) },
            true, InputType.DIGIT_PASSWORD
        )
        binding.etConfirmPassword.applyDigitHint(
            translate("label_confirm_new_password").ifEmpty { ctx.getString(R.string.hint_confirm_new_password) },
            true, InputType.DIGIT_PASSWORD
        )
    }

    /** The loading dialog while the new password is sent; hideProgress dismisses it. */
    fun showProgress() {
        showLoading()
        loadingDialog?.show()
    }
}
