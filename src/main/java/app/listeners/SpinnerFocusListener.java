/*
 * Shows the placeholder hint on a MaterialBetterSpinner when it gains focus. When it loses focus
 * while empty, it also sets 14sp text with no font padding; losing focus with text leaves the
 * spinner unchanged.
 */
package app.listeners;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.lorvabex.professionals.customs.DTSpinner;

public final class SpinnerFocusListener implements View.OnFocusChangeListener {
    public final SpannableStringBuilder hint;
    public final MaterialBetterSpinner spinner;

    public SpinnerFocusListener(MaterialBetterSpinner spinner, SpannableStringBuilder hint) {
        this.spinner = spinner;
        this.hint = hint;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MaterialBetterSpinner spinner = this.spinner;
        SpannableStringBuilder placeholderHint = this.hint;

        int companion = DTSpinner.DEFAULT_VALUE;

        if (hasFocus) {
            spinner.setHint(placeholderHint);
        } else if (spinner.getText().toString().length() == 0) {
            spinner.setTextSize(14.0f);
            spinner.setIncludeFontPadding(false);
            spinner.setHint(placeholderHint);
        }
    }
}
