package net.lorvabex.professionals.ui.fragments.doctor;

import binding.DebouncedClickListener;

/**
 * Forwards a debounced click on clear to the signature fragment.
 */
public final class ClearClickListener extends DebouncedClickListener {
    public final SignatureFragment fragment;

    public ClearClickListener(SignatureFragment target) {
        super();
        fragment = target;
    }

    @Override
    public final void doClick() {
        fragment.onClearClicked();
    }
}
