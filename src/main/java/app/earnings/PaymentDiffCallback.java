package app.earnings;

import androidx.recyclerview.widget.DiffUtil;

import net.lorvabex.professionals.models.earning.Payment;

import app.intrinsics.Preconditions2;

/**
 * Uses full equality for both checks: an edited payment counts as a different item, so its row is
 * replaced instead of rebound.
 */
public final class PaymentDiffCallback extends DiffUtil.ItemCallback<Payment> {
    @Override
    public final boolean areItemsTheSame(Payment oldItem, Payment newItem) {
        Preconditions2.checkNotNullParameter(oldItem, "oldItem");
        Preconditions2.checkNotNullParameter(newItem, "newItem");
        return Preconditions2.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Payment oldItem, Payment newItem) {
        Preconditions2.checkNotNullParameter(oldItem, "oldItem");
        Preconditions2.checkNotNullParameter(newItem, "newItem");
        return Preconditions2.areEqual(oldItem, newItem);
    }
}
