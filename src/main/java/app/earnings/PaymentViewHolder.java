/*
 * Keeps a payment row's data binding so PaymentAdapter can rebind the inflated views to each new
 * Payment.
 */
package app.earnings;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EarningsBinding2;

public final class PaymentViewHolder extends RecyclerView.ViewHolder {
    public final EarningsBinding2 binding;

    public PaymentViewHolder(EarningsBinding2 earningsBinding) {
        super(earningsBinding.getRoot());
        this.binding = earningsBinding;
    }
}
