/*
 * Matches list items that are TestItems whose data name equals the captured item's name. Package
 * items never match, and two null names count as equal.
 */
package app.investigation.usecase;

import kotlin.jvm.internal.Intrinsics;
import java.util.function.Predicate;

import testpackages.adapter.TestAndPackagesItem;

public final class TestItemNameFilter implements Predicate {
    public final TestAndPackagesItem item;

    @Override
    public boolean test(Object o) {
        TestAndPackagesItem it = (TestAndPackagesItem) o;
        Intrinsics.checkNotNullParameter(this.item, "$item");
        Intrinsics.checkNotNullParameter(it, "it");
        if(it instanceof TestAndPackagesItem.TestItem){
            // The captured item is cast to TestItem as well, so it must be one.
            if(Intrinsics.areEqual(((TestAndPackagesItem.TestItem)it).getData().getName(), ((TestAndPackagesItem.TestItem)item).getData().getName())){
                return true;
            }
        }
        return false;
    }

    public TestItemNameFilter(TestAndPackagesItem item) {
        this.item = item;
    }
}
