/*
 * Switches the search box background on focus changes: a blue outline while focused and a
 * gray-stroke background when focus leaves.
 */
package testpackages.adapter;

import android.view.View;

import net.lorvabex.professionals.R;

import app.databinding.TestAndPackagesBinding2;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    /**
     * The fragment whose binding and context supply the view and drawables.
     */
    public final ScreenFragment fragment;

    public FocusBackgroundListener(ScreenFragment screenFragment) {
        this.fragment = screenFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ScreenFragment screenFragment = this.fragment;
        // Static read that keeps the fragment class initialized.
        int classInit = ScreenFragment.classInitMarker;
        Intrinsics.checkNotNull(screenFragment, "this$0");
        // Needs the fragment to be attached, because requireContext throws otherwise, and its
        // binding to be a TestAndPackagesBinding2, or the cast fails.
        if (hasFocus) {
            ((TestAndPackagesBinding2) screenFragment.getBinding()).searchView.setBackground(ContextCompat.getDrawable(screenFragment.requireContext(), R.drawable.bg_outline_blue));
        } else {
            ((TestAndPackagesBinding2) screenFragment.getBinding()).searchView.setBackground(ContextCompat.getDrawable(screenFragment.requireContext(), R.drawable.bg_transparent_stoke_gray_r5));
        }
    }
}
