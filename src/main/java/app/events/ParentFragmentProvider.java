/*
 * Supplies a fragment's parent fragment as a Kotlin no-argument function, looking the parent up
 * again on each invoke.
 */
package app.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class ParentFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException when the fragment has no parent fragment, so invoke must
        // run only while the fragment is nested in one.
        Fragment requireParentFragment = this.fragment.requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(requireParentFragment, "this.requireParentFragment()");
        return requireParentFragment;
    }
}
