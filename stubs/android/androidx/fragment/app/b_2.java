// Stand-in for androidx.fragment.app.BackStackRecord (package-private in the library) under its obfuscated name: a transaction of the given FragmentManager (h = replace, c = addToBackStack, m = remove, j and d = commit).
package androidx.fragment.app;

public final class b_2 {
    private final FragmentTransaction transaction;

    public b_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public b_2 h(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public b_2 c(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public b_2 m(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public int j() {
        return transaction.commit();
    }

    public int d() {
        return transaction.commit();
    }
}
