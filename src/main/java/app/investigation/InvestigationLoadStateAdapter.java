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

import j1.e0_2;
import j1.f0_2;

import mc.o_2;

import mf.l_2;

import net.lorvabex.professionals.R;

/**
 * Footer or header adapter that shows load progress, errors and retry for a paged list.
 */
public final class InvestigationLoadStateAdapter extends f0_2 {

    public final DoctorListAdapter host;

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent, e0_2 loadState) {
        // Binds views by hand. id always holds the last looked-up id, so a failure reports the
        // exact missing view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_investigation_loading_progress, parent, false);
        int id = R.id.error_msg;
        MaterialTextView errorMsg = (MaterialTextView) com.bumptech.glide.e_2.i(view, id);
        if (errorMsg != null) {
            // hrDivider is checked for presence only and is not passed into the binding.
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
                        // Retry calls go through the host adapter, so this adapter must outlive
                        // nothing beyond its host.
                        RetryAction action = new RetryAction(this);
                        return new LoadStateViewHolder(binding,
                                (xc.a_2<o_2>) action);
                    }
                }
            }
        }
        String errorMessage = "Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id));
        throw new NullPointerException(errorMessage);
    }

    @Override
    public final void b(RecyclerView.ViewHolder holder, e0_2 loadState) {
        LoadStateViewHolder viewHolder = (LoadStateViewHolder) holder;
        ItemInvestigationLoadingProgressBinding binding = viewHolder.binding;
        // Only the loading state shows the spinner, and only the error state shows retry. Any
        // other state hides both.
        boolean isLoading = loadState instanceof e0_2.b_2;
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        boolean isError = loadState instanceof e0_2.a_2;
        binding.retryButton.setVisibility(isError ? View.VISIBLE : View.GONE);
        View errorMsg = binding.errorMsg;
        e0_2.a_2 errorState = (isError) ? (e0_2.a_2) loadState : null;
        // The message is visible only for an error whose throwable has a non-blank message. A null
        // throwable or a blank message hides it.
        String message = (errorState != null && errorState.b != null) ? errorState.b.getMessage() : null;
        boolean isMsgNullOrEmpty = (message == null || l_2.q0(message));
        errorMsg.setVisibility(isMsgNullOrEmpty ? View.GONE : View.VISIBLE);
    }

    public InvestigationLoadStateAdapter(DoctorListAdapter host) {
        this.host = host;
    }

    public static final class LoadStateViewHolder extends RecyclerView.ViewHolder {
        public final ItemInvestigationLoadingProgressBinding binding;
        public final xc.a_2<o_2> retryAction;

        public LoadStateViewHolder(ItemInvestigationLoadingProgressBinding binding, xc.a_2<o_2> retryAction) {
            super(binding.rootView);
            this.binding = binding;
            this.retryAction = retryAction;
            // The click handler takes this holder with selector 6. The holder keeps retryAction so
            // the handler can reach it.
            binding.retryButton.setOnClickListener(new ClickHandler(this, 6));
        }
    }
}
