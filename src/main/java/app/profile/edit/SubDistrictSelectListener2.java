/*
 * Launches a SubDistrictLookupCoroutine for each picked item on the IO dispatcher in the
 * fragment's lifecycle scope, so the database lookup stays off the calling thread.
 */
package app.profile.edit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import xyz.arifz.materialspinner.SearchResultListener;

/**
 * Starts the lookup of the picked sub-district's id.
 */
public final class SubDistrictSelectListener2 implements SearchResultListener {
    public final EditPersonalInfoFragment fragment;

    @Override
    public final void onItemSelected(String str) {
        // Each pick builds a new lookup and so takes a new pick number, which makes any earlier
        // unfinished lookup stale.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SubDistrictLookupCoroutine(fragment, str, null));
    }

    public SubDistrictSelectListener2(EditPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }
}
