/*
 * Shows a footer row for Paging load states: a progress bar while loading, and a retry button and
 * error message on error. onCreateViewHolder inflates the row, looks up each required child by id,
 * builds the binding, and pairs it with a RetryAction that calls back to the host adapter.
 * onBindViewHolder switches visibility per state, so NotLoading hides all three views. The host
 * field links retry clicks back to the DoctorListAdapter.
 */
package app.investigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.audiocall.ClickHandler;
import app.databinding.ItemInvestigationLoadingProgressBinding;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import net.lorvabex.professionals.R;

public final class InvestigationLoadStateAdapter extends LoadStateAdapter<RecyclerView.ViewHolder> {

    /**
     * RetryAction reads this when a click arrives, and skips the retry when it is null.
     */
    public final DoctorListAdapter host;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_investigation_loading_progress, parent, false);
        // id always holds the view being looked up, so if a lookup returns null the exception
        // names that view; for example, a missing progress_bar is reported as progress_bar.
        int id = R.id.error_msg;
        MaterialTextView errorMsg = (MaterialTextView) com.bumptech.glide.e_2.i(view, id);
        if (errorMsg != null) {
            // The divider must be present, but it is only checked and is not passed to the
            // binding.
            id = R.id.hr_divider;
            View hrDivider = com.bumptech.glide.e_2.i(view, id);
            if (hrDivider != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) com.bumptech.glide.e_2.i(view, id);
                if (progressBar != null) {
                    id = R.id.retry_button;
                    TextView retryButton = (TextView) com.bumptech.glide.e_2.i(view, id);
                    if (retryButton != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        ItemInvestigationLoadingProgressBinding binding = new ItemInvestigationLoadingProgressBinding(root,
                                errorMsg,
                                progressBar,
                                retryButton);
                        RetryAction action = new RetryAction(this);
                        return new LoadStateViewHolder(binding,
                                (Function0<Unit>) action);
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the failing id into its full
        // resource name for the message.
        String errorMessage = "Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id));
        throw new NullPointerException(errorMessage);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        LoadStateViewHolder viewHolder = (LoadStateViewHolder) holder;
        ItemInvestigationLoadingProgressBinding binding = viewHolder.binding;
        boolean isLoading = loadState instanceof LoadState.Loading;
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        boolean isError = loadState instanceof LoadState.Error;
        binding.retryButton.setVisibility(isError ? View.VISIBLE : View.GONE);
        View errorMsg = binding.errorMsg;
        LoadState.Error errorState = (isError) ? (LoadState.Error) loadState : null;
        // Guards against a null Throwable; a null or blank message, such as "  ", leaves the error
        // text hidden even in the Error state.
        String message = (errorState != null && errorState.getError() != null) ? errorState.getError().getMessage() : null;
        boolean isMsgNullOrEmpty = (message == null || StringsKt.isBlank(message));
        errorMsg.setVisibility(isMsgNullOrEmpty ? View.GONE : View.VISIBLE);
    }

    public InvestigationLoadStateAdapter(DoctorListAdapter host) {
        this.host = host;
    }

    public static final class LoadStateViewHolder extends RecyclerView.ViewHolder {
        /** The holder's view type, which the click handler reads before it casts. */
        public static final int VIEW_TYPE = 0;

        public final ItemInvestigationLoadingProgressBinding binding;
        public final Function0<Unit> retryAction;

        public LoadStateViewHolder(ItemInvestigationLoadingProgressBinding binding, Function0<Unit> retryAction) {
            super(binding.rootView);
            this.binding = binding;
            this.retryAction = retryAction;
            // Set once when the holder is created, so rebinding the holder adds no further
            // listeners.
            binding.retryButton.setOnClickListener(new ClickHandler(this, 6));
        }
    }
}
