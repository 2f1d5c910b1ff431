/*
 * Reacts to paging load-state changes on the refer-patient screen. It keeps the progress bar,
 * results header, results list, extra action and empty view in step with the refresh state.
 * NotLoading hides the loading window and the progress bar, then shows either results or the empty
 * view depending on the view model's itemCount. Loading shows progress, and Error only hides
 * loading and progress. Being a Kotlin Function1, invoke receives the CombinedLoadStates as an
 * Object and must return Unit.
 */
package app.patient.dialog;

import android.view.View;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingDataAdapter;
import app.databinding.SpecialFeeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvestigationLoadStateHandler extends Lambda implements Function1 {
    public final ReferPatientFragment fragment;

    public InvestigationLoadStateHandler(ReferPatientFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        CombinedLoadStates loadState = (CombinedLoadStates) p1;
        // Throws if the handler is ever given null, before any view is touched.
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // Only the refresh state picks the branch below; the append state is read separately at
        // the end.
        LoadState refresh = loadState.getRefresh();
        if (refresh instanceof LoadState.NotLoading) {
            // The doctors are there: the Loading window the screen showed as it opened goes.
            this.fragment.hideLoading();
            SpecialFeeBinding binding = (SpecialFeeBinding) this.fragment.binding;
            // The binding is re-read and checked before every view change, so a null binding
            // throws a NullPointerException instead of silently skipping the view.
            Intrinsics.checkNotNull(binding);
            binding.progressBar.setVisibility(View.GONE);
            ReferPatientFragment referPatientFragment = this.fragment;
            // Emptiness is judged by the view model's itemCount, not by the adapter. A count of 0
            // shows emptyView, and 1 or more shows the header and the list.
            if (referPatientFragment.getViewModel().itemCount >= 1) {
                binding = (SpecialFeeBinding) this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.emptyView.setVisibility(View.GONE);
                binding = (SpecialFeeBinding) this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.resultsHeader.setVisibility(View.VISIBLE);
                binding = (SpecialFeeBinding) this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.resultsList.setVisibility(View.VISIBLE);
                // extraAction is made visible only when showExtraAction is set. Otherwise it keeps
                // whatever visibility it had.
                if (this.fragment.showExtraAction) {
                    binding = (SpecialFeeBinding) this.fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.extraAction.setVisibility(View.VISIBLE);
                }
            } else {
                binding = (SpecialFeeBinding) this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.resultsHeader.setVisibility(View.GONE);
                binding = (SpecialFeeBinding) this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.resultsList.setVisibility(View.GONE);
                binding = (SpecialFeeBinding) this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                // With no items, the extra action is hidden regardless of showExtraAction.
                binding.extraAction.setVisibility(View.GONE);
                binding = (SpecialFeeBinding) this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        } else if (refresh instanceof LoadState.Loading) {
            SpecialFeeBinding binding = (SpecialFeeBinding) this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding = (SpecialFeeBinding) this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            // The empty view is hidden here, so a new refresh never shows the spinner and the
            // empty message together.
            binding.emptyView.setVisibility(View.GONE);
        } else if (refresh instanceof LoadState.Error) {
            // On error, the header, list and empty view keep the visibility of the previous state;
            // only the loading indicators are cleared.
            this.fragment.hideLoading();
            SpecialFeeBinding binding = (SpecialFeeBinding) this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.progressBar.setVisibility(View.GONE);
        }
        if (loadState.getAppend().getEndOfPaginationReached()) {
            PagingDataAdapter pagerAdapter = this.fragment.doctorAdapter;
            Intrinsics.checkNotNull(pagerAdapter);
            pagerAdapter.getItemCount();
        }
        // Function1 needs a return value, and Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
