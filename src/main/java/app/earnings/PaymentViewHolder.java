package app.earnings;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EarningsBinding;

/**
 * Holds the binding so that rebinding a recycled row does not look up its views again.
 */
public final class PaymentViewHolder extends RecyclerView.ViewHolder {
    public final EarningsBinding binding;

    public PaymentViewHolder(EarningsBinding earningsBinding) {
        super(earningsBinding.e);
        this.binding = earningsBinding;
    }
}
