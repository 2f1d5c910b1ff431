/*
 * Debounces typing in the advice box. Each edit cancels the pending Timer kept in
 * advice.searchTimer, and afterTextChanged schedules a new one 500 ms out, so a search starts only
 * after a pause in typing.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

import net.lorvabex.professionals.R;

public final class AdviceTextWatcher implements TextWatcher {
    public final NewEPrescriptionAdvice advice;

    public AdviceTextWatcher(NewEPrescriptionAdvice advice) {
        this.advice = advice;
    }

    @Override
    public final void afterTextChanged(final Editable text) {
        // Nothing is scheduled while suggestionPicked2 is set; AdviceFocusListener clears it when
        // the box regains focus.
        if (advice.suggestionPicked2) return;
        // debounce the search by 500 ms
        final Timer searchTimer = new Timer();
        advice.searchTimer = searchTimer;
        searchTimer.schedule(new AdviceSearchTask(this) {
            @Override
            public final void run() {
                // The text is read when the task runs, not when it was scheduled; an empty box or
                // a detached fragment means no search.
                if (advice.getActivity() != null && !text.toString().isEmpty()) {
                    advice.getActivity().runOnUiThread(new SearchTextRunnable(this, text, 1));
                }
                searchTimer.cancel();
            }
        }, 500);
        if(!text.toString().isEmpty()){
            advice.ivAddAdvice.setColorFilter(ContextCompat.getColor(advice.context, R.color.color_blue));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        advice.etAdvice.setCursorVisible(true);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Android calls this before afterTextChanged, so typing 'a' then 'b' within 500 ms cancels
        // the 'a' timer and only 'ab' is searched.
        if (advice.searchTimer != null) {
            advice.searchTimer.cancel();
        }
        if(advice.suggestionPicked2) return;
        advice.etAdvice.setCursorVisible(true);
    }
}
