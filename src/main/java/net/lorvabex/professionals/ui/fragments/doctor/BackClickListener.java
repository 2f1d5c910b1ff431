package net.lorvabex.professionals.ui.fragments.doctor;

import binding.DebouncedClickListener;

/**
 * Forwards a debounced click on the back icon to the signature fragment.
 */
public final class BackClickListener extends DebouncedClickListener {
    public final SignatureFragment fragment;

    public BackClickListener(SignatureFragment target) {
        super();
        fragment = target;
    }

    @Override
    public final void doClick() {
        fragment.onBackClicked();
    }
}
