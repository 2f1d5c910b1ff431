package app.login.recovery

import android.util.Patterns
import android.view.View
import app.databinding.FragmentForgotPasswordBinding

/**
 * Kind 0, "get code": checks the number and asks for its hashing status, which decides how the
 * reset code is sent. Kind 1, the country code field: opens the country list.
 */
class ForgotPasswordClickListener(
    private val fragment: ForgotPasswordFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val binding = fragment.binding as FragmentForgotPasswordBinding
        if (kind == 1) {
            binding.spCountryCode.performClick()
            return
        }
        val phone = binding.etPhone.text.trim()
        when {
            phone.isEmpty() -> binding.etPhone.setErrorMessage(fragment.insertPhoneMessage)
            !Patterns.PHONE.matcher(phone).matches() -> binding.etPhone.setErrorMessage(fragment.invalidPhoneMessage)
            else -> {
                binding.etPhone.setErrorMessage(null)
                fragment.phoneNumber = phone
                fragment.isPhoneValid = true
                fragment.showLoading()
                fragment.hideLoading()
                fragment.viewModel.repository.checkHashingStatus(fragment.selectedCountryCode ?: "88", phone)
            }
        }
    }
}
