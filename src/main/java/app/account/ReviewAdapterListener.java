package app.account;

import android.widget.ProgressBar;

import app.databinding.DpReviewBinding;

import kotlin.jvm.internal.Intrinsics;

import paging.CallFragment;
import paging.CombinedState;

public final class ReviewAdapterListener extends app.collections.Lambda implements functions.Transform {
    public final DoctorReviewFragment owner;

    @Override
    public final Object invoke(Object obj) {
        CombinedState currentState = (CombinedState) obj;
        Intrinsics.checkNotNullParameter(currentState, "loadState");
        if (currentState.state instanceof CallFragment.Idle) {
            ProgressBar progressBar = ((DpReviewBinding) this.owner.getBinding())
                .progressBar;
            progressBar.setVisibility(8);
        } else if (currentState.state instanceof CallFragment.Loading) {
            ProgressBar progressBar = ((DpReviewBinding) this.owner.getBinding())
                .progressBar;
            progressBar.setVisibility(0);
        } else if (currentState.state instanceof CallFragment.Done) {
            ProgressBar progressBar = ((DpReviewBinding) this.owner.getBinding())
                .progressBar;
            progressBar.setVisibility(8);
        }
        return core.LoadState.INSTANCE;
    }

    public ReviewAdapterListener(DoctorReviewFragment fragment) {
        super(1);
        this.owner = fragment;
    }
}
