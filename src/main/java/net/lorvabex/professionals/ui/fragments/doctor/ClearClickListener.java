/*
 * Routes a tap to SignatureFragment.onClearClicked through DebouncingOnClickListener, which drops
 * rapid repeat taps; the signature binding attaches it to the btn_clear button.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener;

public final class ClearClickListener extends DebouncingOnClickListener {
    public final SignatureFragment fragment;

    public ClearClickListener(SignatureFragment target) {
        super();
        fragment = target;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClearClicked();
    }
}
