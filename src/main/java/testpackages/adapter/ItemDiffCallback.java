package testpackages.adapter;

import androidx.recyclerview.widget.DiffUtil;

import util.Preconditions2;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<TestAndPackagesItem> {
    /**
     * Only the selection flag counts as content; matching subtypes are required, and mixed or
     * other subtypes are never equal.
     */
    @Override
    public final boolean areContentsTheSame(TestAndPackagesItem oldItem, TestAndPackagesItem newItem) {
        Preconditions2.checkNotNull(oldItem, "oldItem");
        Preconditions2.checkNotNull(newItem, "newItem");
        if ((oldItem instanceof TestAndPackagesItem.TestItem) && (newItem instanceof TestAndPackagesItem.TestItem)) {
            if (((TestAndPackagesItem.TestItem) oldItem).isSelected == ((TestAndPackagesItem.TestItem) newItem).isSelected) {
                return true;
            }
            return false;
        }
        return (oldItem instanceof TestAndPackagesItem.PackageItem2) && (newItem instanceof TestAndPackagesItem.PackageItem2) && ((TestAndPackagesItem.PackageItem2) oldItem).isSelected == ((TestAndPackagesItem.PackageItem2) newItem).isSelected;
    }

    @Override
    public final boolean areItemsTheSame(TestAndPackagesItem oldItem, TestAndPackagesItem newItem) {
        Preconditions2.checkNotNull(oldItem, "oldItem");
        Preconditions2.checkNotNull(newItem, "newItem");
        if ((oldItem instanceof TestAndPackagesItem.TestItem) && (newItem instanceof TestAndPackagesItem.TestItem)) {
            return Preconditions2.areEqual(((TestAndPackagesItem.TestItem) oldItem).data.getRef(), ((TestAndPackagesItem.TestItem) newItem).data.getRef());
        }
        return (oldItem instanceof TestAndPackagesItem.PackageItem2) && (newItem instanceof TestAndPackagesItem.PackageItem2) && Preconditions2.areEqual(((TestAndPackagesItem.PackageItem2) oldItem).data.getRef(), ((TestAndPackagesItem.PackageItem2) newItem).data.getRef());
    }
}
