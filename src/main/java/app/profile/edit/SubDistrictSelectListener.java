/*
 * Responds to a search-result pick by emptying the sub-district spinner text and clearing
 * subDistrictId. It then launches onItemClicked with the picked text on the IO dispatcher in the
 * fragment's lifecycle scope.
 */
package app.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.FragmentEditPersonalInfoBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import xyz.arifz.materialspinner.SearchResultListener;

import androidx.viewbinding.ViewBinding;
/**
 * Clears the chosen sub-district when an item is picked and starts
 * {@link ItemClickedCoroutine} for the picked item.
 */
public final class SubDistrictSelectListener implements SearchResultListener {
    public final EditPersonalInfoFragment fragment;

    @Override
    public final void onItemSelected(String str) {
        // Clearing happens on the calling thread before the launch, so the old sub-district is not
        // left on screen while the new work runs.
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((FragmentEditPersonalInfoBinding) binding).includeDoctorEdit.spinnerSubDistrict.setText("");
        EditPersonalInfoFragment fragment2 = fragment;
        fragment2.subDistrictId = null;
        // The lifecycle scope cancels this work when the fragment's lifecycle is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ItemClickedCoroutineKt.onItemClicked(fragment2, str, (Continuation<? super Unit>) continuation));
    }

    public SubDistrictSelectListener(EditPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }
}
