/*
 * Keeps a month-year row's data binding so the adapter can rebind the same inflated views to new
 * items.
 */
package app.earnings;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EarningsSummaryBindingBase;

public final class MonthYearViewHolder extends RecyclerView.ViewHolder {
    public final EarningsSummaryBindingBase binding;

    public MonthYearViewHolder(EarningsSummaryBindingBase earningsSummaryBindingBase) {
        super(earningsSummaryBindingBase.getRoot());
        this.binding = earningsSummaryBindingBase;
    }
}
