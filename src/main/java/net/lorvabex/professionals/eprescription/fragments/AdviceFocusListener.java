/*
 * Controls the advice search box when its focus changes, reading and changing a
 * NewEPrescriptionAdvice screen's fields directly. Gaining focus scrolls the advice block into
 * view, tints the add icon by whether text is present, and shows cached suggestions or starts a
 * load. Losing focus greys the icon and hides the suggestion list.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import androidx.core.content.ContextCompat;

import net.lorvabex.professionals.R;

import app.common.ViewUtils;

public final class AdviceFocusListener implements View.OnFocusChangeListener {
    public final NewEPrescriptionAdvice advice;

    public AdviceFocusListener(NewEPrescriptionAdvice advice) {
        this.advice = advice;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ViewUtils.scrollToView(advice.incAdvice, advice.svPrescription);
        }
        // With an empty box, cached suggestions are simply shown; with none cached, a null query
        // asks loadAdvices for the unfiltered list.
        if (hasFocus && advice.etAdvice.getText().toString().isEmpty()) {
            advice.ivAddAdvice.setColorFilter(ContextCompat.getColor(advice.context, R.color.color_grey));
            if (advice.searchAdapter2.getItemCount() > 0) {
                advice.rvAdviceSearch.setVisibility(View.VISIBLE);
            } else {
                advice.loadAdvices(null, true);
            }
        } else if (hasFocus && !advice.etAdvice.getText().toString().isEmpty()) {
            advice.ivAddAdvice.setColorFilter(ContextCompat.getColor(advice.context, R.color.color_blue));
            // With text already typed, no new load starts here; the list is shown only if an
            // earlier search left results.
            if (advice.searchAdapter2.getItemCount() > 0) {
                advice.rvAdviceSearch.setVisibility(View.VISIBLE);
            } else advice.rvAdviceSearch.setVisibility(View.GONE);
        } else {
            advice.ivAddAdvice.setColorFilter(ContextCompat.getColor(advice.context, R.color.color_grey));
            advice.rvAdviceSearch.setVisibility(View.GONE);
        }
        // Clearing suggestionPicked2 lets AdviceTextWatcher schedule searches again after the box
        // is re-entered.
        if (hasFocus) advice.suggestionPicked2 = false;
    }
}
