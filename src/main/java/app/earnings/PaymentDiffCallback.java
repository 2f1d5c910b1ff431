/*
 * Diffs Payment rows for ListAdapter using Payment.equals for both the identity and the content
 * check, so any payment that is no longer equal counts as a different item and shows as a removal
 * and insertion rather than an in-place update.
 */
package app.earnings;

import androidx.recyclerview.widget.DiffUtil;

import net.lorvabex.professionals.models.earning.Payment;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentDiffCallback extends DiffUtil.ItemCallback<Payment> {
    @Override
    public final boolean areItemsTheSame(Payment oldItem, Payment newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Payment oldItem, Payment newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
