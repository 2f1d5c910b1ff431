package app.earnings;

import androidx.recyclerview.widget.DiffUtil;

import app.calendar.MonthYearItem;

import app.intrinsics.Preconditions2;

/**
 * Item identity and content are both decided by full equality, so any changed field makes DiffUtil
 * treat the row as removed and reinserted rather than updated in place.
 */
public final class MonthYearDiffCallback extends DiffUtil.ItemCallback<MonthYearItem> {
    @Override
    public final boolean areItemsTheSame(MonthYearItem oldItem, MonthYearItem newItem) {
        Preconditions2.checkNotNullParameter(oldItem, "oldItem");
        Preconditions2.checkNotNullParameter(newItem, "newItem");
        return Preconditions2.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(MonthYearItem oldItem, MonthYearItem newItem) {
        Preconditions2.checkNotNullParameter(oldItem, "oldItem");
        Preconditions2.checkNotNullParameter(newItem, "newItem");
        return Preconditions2.areEqual(oldItem, newItem);
    }
}
