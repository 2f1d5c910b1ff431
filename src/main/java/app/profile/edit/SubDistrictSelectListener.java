package app.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.DistrictBinding;

import eventloop.AppDispatchers;

import app.filters.CoroutineLauncher;

import listeners.SearchResultListener;

import androidx.viewbinding.ViewBinding;
/**
 * Clears the chosen sub-district when an item is picked and starts
 * {@link ItemClickedCoroutine} for the picked item.
 */
public final class SubDistrictSelectListener implements SearchResultListener {
    public final EditPersonalInfoFragment fragment;

    /**
     * The sub-district text and id are cleared right away, before the lookup for the picked item
     * starts on the IO dispatcher.
     */
    @Override
    public final void onItemSelected(String str) {
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((DistrictBinding) binding).details.subDistrictSpinner.setText("");
        EditPersonalInfoFragment fragment2 = fragment;
        fragment2.subDistrictId = null;
        CoroutineLauncher.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment2), AppDispatchers.IO, 0, new ItemClickedCoroutine(fragment, str, null), 2);
    }

    public SubDistrictSelectListener(EditPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }
}
