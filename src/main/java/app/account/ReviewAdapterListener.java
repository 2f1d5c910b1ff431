/*
 * One-argument Kotlin lambda that copies the refresh load state of paged data onto
 * DoctorReviewFragment's progress bar.
 */
package app.account;

import android.widget.ProgressBar;

import app.databinding.DpReviewBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.LoadState;
import androidx.paging.CombinedLoadStates;
import android.view.View;

public final class ReviewAdapterListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DoctorReviewFragment owner;

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates currentState = (CombinedLoadStates) obj;
        Intrinsics.checkNotNullParameter(currentState, "loadState");
        // Only the refresh state is read: Loading shows the bar, while NotLoading and Error hide
        // it. Append and prepend states are ignored.
        if (currentState.getRefresh() instanceof LoadState.NotLoading) {
            // getBinding is cast to DpReviewBinding, so the owner's binding must be of that type.
            ProgressBar progressBar = ((DpReviewBinding) this.owner.getBinding())
                .progressBar;
            progressBar.setVisibility(View.GONE);
        } else if (currentState.getRefresh() instanceof LoadState.Loading) {
            ProgressBar progressBar = ((DpReviewBinding) this.owner.getBinding())
                .progressBar;
            progressBar.setVisibility(View.VISIBLE);
        } else if (currentState.getRefresh() instanceof LoadState.Error) {
            ProgressBar progressBar = ((DpReviewBinding) this.owner.getBinding())
                .progressBar;
            progressBar.setVisibility(View.GONE);
        }
        // Returns Unit, as a Kotlin Function1 that produces no value must.
        return kotlin.Unit.INSTANCE;
    }

    public ReviewAdapterListener(DoctorReviewFragment fragment) {
        // Arity 1 matches the single load-state argument that invoke takes.
        super(1);
        this.owner = fragment;
    }
}
