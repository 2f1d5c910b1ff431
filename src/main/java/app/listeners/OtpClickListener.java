/*
 * On a click, moves the cursor of a DTOtpEditText to the end of its text, then forwards the click
 * to its clickListener when one is set.
 */
package app.listeners;

import android.view.View;

import net.lorvabex.professionals.customs.DTOtpEditText;

public final class OtpClickListener implements View.OnClickListener {
    public final DTOtpEditText editText;

    public OtpClickListener(DTOtpEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        DTOtpEditText otpEditText = this.editText;

        otpEditText.setSelection(otpEditText.getText().length());

        if (otpEditText.clickListener != null) {
            otpEditText.clickListener.onClick(view);
        }
    }
}
