package testpackages.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InvestigationTestItemBindingBase;

/**
 * RecyclerView holder that keeps an InvestigationTestItemBindingBase binding and wraps the
 * binding's root view.
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final InvestigationTestItemBindingBase binding;

    public SectionViewHolder(InvestigationTestItemBindingBase investigationTestItemBindingBase) {
        super(investigationTestItemBindingBase.getRoot());
        this.binding = investigationTestItemBindingBase;
    }
}
