package app.login.recovery

import android.view.View
import app.databinding.FragmentForgotPasswordBinding

/**
 * Kind 0, "login": back to the login screen this one was opened from. Kind 1, the country code
 * text: opens the country list.
 */
class ForgotPasswordActionListener(
    private val fragment: ForgotPasswordFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 1) {
            (fragment.binding as FragmentForgotPasswordBinding).spCountryCode.performClick()
            return
        }
        fragment.parentFragmentManager.popBackStack()
    }
}
