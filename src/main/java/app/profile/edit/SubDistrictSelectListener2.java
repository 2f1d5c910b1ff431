package app.profile.edit;

import eventloop.AppDispatchers;

import app.filters.CoroutineLauncher;

import listeners.SearchResultListener;

/**
 * Starts the lookup of the picked sub-district's id.
 */
public final class SubDistrictSelectListener2 implements SearchResultListener {
    public final EditPersonalInfoFragment fragment;

    @Override
    public final void onItemSelected(String str) {
        // Unlike SubDistrictSelectListener, this leaves the spinner text alone and only replaces
        // the id once the lookup finishes.
        CoroutineLauncher.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), AppDispatchers.IO, 0, new SubDistrictLookupCoroutine(fragment, str, null), 2);
    }

    public SubDistrictSelectListener2(EditPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }
}
