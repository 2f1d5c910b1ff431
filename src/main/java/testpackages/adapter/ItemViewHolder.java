package testpackages.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TestAndPackagesBinding;

/**
 * RecyclerView holder that keeps the TestAndPackagesBinding whose root view it wraps.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TestAndPackagesBinding binding;

    public ItemViewHolder(TestAndPackagesBinding testAndPackagesBinding) {
        super(testAndPackagesBinding.getRoot());
        this.binding = testAndPackagesBinding;
    }
}
