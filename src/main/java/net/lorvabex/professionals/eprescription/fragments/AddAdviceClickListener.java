/*
 * Click listener for the add-advice icon: ButterKnife's debouncing base ignores taps that arrive
 * too quickly after an accepted one, and each accepted tap calls addAdviceClicked on the held
 * screen.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddAdviceClickListener
        extends DebouncingOnClickListener {
    public final NewEPrescriptionAdvice advice;

    public AddAdviceClickListener(NewEPrescriptionAdvice advice2) {
        this.advice = advice2;
    }

    @Override
    public final void doClick(View v) {
        this.advice.addAdviceClicked();
    }
}
