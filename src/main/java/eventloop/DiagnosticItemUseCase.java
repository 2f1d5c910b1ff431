package eventloop;

import java.util.ArrayList;
import java.util.List;

import testpackages.adapter.TestAndPackagesItem;

/**
 * Carries the doctor's earlier picks over to a fresh list of diagnostic rows (tests and packages):
 * each row that is among the picked items comes back selected, every other row unselected.
 */
public final class DiagnosticItemUseCase {

    public List<TestAndPackagesItem> invoke(List<? extends TestAndPackagesItem> rows, List<?> picked) {
        List<TestAndPackagesItem> marked = new ArrayList<>();
        if (rows == null) {
            return marked;
        }
        for (TestAndPackagesItem row : rows) {
            boolean isPicked = false;
            if (picked != null) {
                for (Object item : picked) {
                    if (sameItem(row, (TestAndPackagesItem) item)) {
                        isPicked = true;
                        break;
                    }
                }
            }
            marked.add(withSelection(row, isPicked));
        }
        return marked;
    }

    /**
     * Two rows are the same item when they are of the same kind (test or package) with the same
     * ref, whatever their selection.
     */
    public static boolean sameItem(TestAndPackagesItem first, TestAndPackagesItem second) {
        if (first instanceof TestAndPackagesItem.TestItem && second instanceof TestAndPackagesItem.TestItem) {
            return ((TestAndPackagesItem.TestItem) first).getData().getRef().equals(((TestAndPackagesItem.TestItem) second).getData().getRef());
        }
        if (first instanceof TestAndPackagesItem.PackageItem && second instanceof TestAndPackagesItem.PackageItem) {
            return ((TestAndPackagesItem.PackageItem) first).getData().getRef().equals(((TestAndPackagesItem.PackageItem) second).getData().getRef());
        }
        return false;
    }

    public static TestAndPackagesItem withSelection(TestAndPackagesItem item, boolean selected) {
        if (item instanceof TestAndPackagesItem.TestItem) {
            TestAndPackagesItem.TestItem test = (TestAndPackagesItem.TestItem) item;
            return test.isSelected() == selected ? test : test.copy(test.getData(), selected);
        }
        TestAndPackagesItem.PackageItem pack = (TestAndPackagesItem.PackageItem) item;
        return pack.isSelected() == selected ? pack : pack.copy(pack.getData(), selected);
    }
}
