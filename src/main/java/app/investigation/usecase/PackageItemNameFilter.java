package app.investigation.usecase;

import kotlin.jvm.internal.Intrinsics;
import java.util.function.Predicate;

import testpackages.adapter.TestAndPackagesItem;

/**
 * Matches list items that are PackageItems with the same name as the captured item; test items
 * never match.
 */
public final class PackageItemNameFilter implements Predicate {

    public final TestAndPackagesItem item;

    @Override
    public boolean test(Object o) {
        TestAndPackagesItem it = (TestAndPackagesItem) o;
        Intrinsics.checkNotNullParameter(this.item, "$item");
        Intrinsics.checkNotNullParameter(it, "it");
        if(it instanceof TestAndPackagesItem.PackageItem){
            // The captured item is cast to PackageItem as well, so it must be one.
            if(Intrinsics.areEqual(((TestAndPackagesItem.PackageItem)it).getData().getName(), ((TestAndPackagesItem.PackageItem)item).getData().getName())){
                return true;
            }
        }
        return false;
    }

    public PackageItemNameFilter(TestAndPackagesItem item) {
        this.item = item;
    }
}
