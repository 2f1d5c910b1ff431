package net.lorvabex.professionals.ui.fragments.doctor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the back icon to the signature fragment, or on the back image to
 * the upload prescription fragment's back handler.
 */
public final class BackClickListener extends DebouncingOnClickListener {
    public final SignatureFragment fragment;
    public final UploadPrescriptionFragment uploadFragment;

    public BackClickListener(SignatureFragment target) {
        super();
        fragment = target;
        uploadFragment = null;
    }

    public BackClickListener(UploadPrescriptionFragment fragment) {
        super();
        this.fragment = null;
        this.uploadFragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        if (uploadFragment != null) {
            uploadFragment.onClickBack();
            return;
        }
        fragment.onBackClicked();
    }
}
