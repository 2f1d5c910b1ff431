/*
 * DiffUtil rules for the tests-and-packages list: two entries are the same item when both are the
 * same subtype and share a data ref, and their contents match when the selected flag is unchanged.
 */
package testpackages.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<TestAndPackagesItem> {
    @Override
    public final boolean areContentsTheSame(TestAndPackagesItem oldItem, TestAndPackagesItem newItem) {
        Intrinsics.checkNotNull(oldItem, "oldItem");
        Intrinsics.checkNotNull(newItem, "newItem");
        // Two TestItems count as the same content exactly when their selected flags match; other
        // data changes do not trigger a rebind.
        if ((oldItem instanceof TestAndPackagesItem.TestItem) && (newItem instanceof TestAndPackagesItem.TestItem)) {
            if (((TestAndPackagesItem.TestItem) oldItem).isSelected() == ((TestAndPackagesItem.TestItem) newItem).isSelected()) {
                return true;
            }
            return false;
        }
        // Only PackageItem pairs can still match here; mixed or other subtypes give false.
        return (oldItem instanceof TestAndPackagesItem.PackageItem) && (newItem instanceof TestAndPackagesItem.PackageItem) && ((TestAndPackagesItem.PackageItem) oldItem).isSelected() == ((TestAndPackagesItem.PackageItem) newItem).isSelected();
    }

    @Override
    public final boolean areItemsTheSame(TestAndPackagesItem oldItem, TestAndPackagesItem newItem) {
        Intrinsics.checkNotNull(oldItem, "oldItem");
        Intrinsics.checkNotNull(newItem, "newItem");
        // Example: an old TestItem and a new TestItem with the same ref are the same item; if
        // selected went from false to true, contents differ and DiffUtil rebinds that row.
        if ((oldItem instanceof TestAndPackagesItem.TestItem) && (newItem instanceof TestAndPackagesItem.TestItem)) {
            // Intrinsics.areEqual is null-aware, so two TestItems whose refs are both null count
            // as the same item.
            return Intrinsics.areEqual(((TestAndPackagesItem.TestItem) oldItem).getData().getRef(), ((TestAndPackagesItem.TestItem) newItem).getData().getRef());
        }
        return (oldItem instanceof TestAndPackagesItem.PackageItem) && (newItem instanceof TestAndPackagesItem.PackageItem) && Intrinsics.areEqual(((TestAndPackagesItem.PackageItem) oldItem).getData().getRef(), ((TestAndPackagesItem.PackageItem) newItem).getData().getRef());
    }
}
