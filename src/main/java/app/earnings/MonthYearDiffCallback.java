/*
 * Tells ListAdapter how to diff month-year rows, with MonthYearItem.equals deciding both the
 * identity and the content check.
 */
package app.earnings;

import androidx.recyclerview.widget.DiffUtil;

import app.calendar.MonthYearItem;

import kotlin.jvm.internal.Intrinsics;

public final class MonthYearDiffCallback extends DiffUtil.ItemCallback<MonthYearItem> {
    @Override
    public final boolean areItemsTheSame(MonthYearItem oldItem, MonthYearItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Because identity and content use the same test, an item that is no longer equal counts
        // as a different item, so the change shows as a removal and insertion rather than an
        // in-place update.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(MonthYearItem oldItem, MonthYearItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
