/*
 * Holds two values in untyped fields and reads them differently in each of three callbacks. As a
 * dispatchable task, it submits an Iterable of items through a ClinicFragment's api. As a network
 * success callback, it dismisses the loading dialog, shows the server message and opens the
 * profile picture upload step. As a LiveData observer of a request about one specialty proof, it
 * updates the list and shows a toast based on the resource status. Whoever creates it must pair
 * owner and argument with the types the chosen callback casts to.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.adapters.SpecialtyProofAdapter;
import app.core.AppConfig;
import app.databinding.AddMoreBinding;
import app.network.api.NetworkHelper;
import app.signup.UploadProfilePictureFragment;
import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import dialogs.LoadingDialog;

import java.util.Objects;

import com.google.gson.internal.LinkedTreeMap;

import net.lorvabex.professionals.models.BaseModel;
import net.lorvabex.professionals.models.ModelSpecialtyProof;
import net.lorvabex.professionals.ui.fragments.doctor_registration.UploadNIDFragment;

import resource.ApiResource;

import speciality.upload.AppointmentFragment;

import status.ArrayUtils;

import sync.Client;

public final class ProfileCallback
        implements Client.Dispatchable, Observer,
        NetworkHelper.SuccessCallback {

    public final Object owner;
    public final Object argument;

    public ProfileCallback(Object a, Object b)
    {
        owner = a;
        argument = b;
    }

    @Override
    public final Object runTask() {
        ((ClinicFragment) owner).api.submitItems(
                (Iterable)argument
        );
        return null;
    }

    @Override
    public final void onSuccess3(LinkedTreeMap response) {
        UploadNIDFragment nidFragment = (UploadNIDFragment) owner;
        LoadingDialog loadingDialog = (LoadingDialog) argument;

        Objects.requireNonNull(nidFragment);

        // A null response does nothing, so the loading dialog stays on screen.
        if (response != null) {
            loadingDialog.dismiss();

            // The response must contain a message key, or requireNonNull throws before the next
            // screen is opened.
            ToastUtils.showSuccessToast(nidFragment.context,
                    Objects.requireNonNull(response.get("message"))
                            .toString());

            Bundle bundle = new Bundle();
            Fragment fragment = new UploadProfilePictureFragment();
            // The next fragment receives argument g set to 1 and is added under tag E.
            bundle.putInt("g", 1);
            fragment.setArguments(bundle);
            nidFragment.addFragment(fragment, "E");
        }
    }

    @Override
    public final void onChanged(Object value) {
        AppointmentFragment fragment = (AppointmentFragment) owner;
        ModelSpecialtyProof specialty = (ModelSpecialtyProof) argument;
        ApiResource response = (ApiResource) value;

        // Status codes: 0 removes the proof from the list, 1 and 3 only hide the loading view and
        // show a toast, 2 calls initData. Any other code does nothing.
        switch (ArrayUtils.getStatusCode(response.status)) {
            case 0:
                fragment.hideLoading();
                SpecialtyProofAdapter adapter = fragment.adapter;
                // An adapter that was never set throws UninitializedPropertyAccessException here,
                // not a bare null pointer error.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // remove depends on the proof's equals method, and notifyDataSetChanged redraws
                // the whole list.
                adapter.items.remove(specialty);
                adapter.notifyDataSetChanged();
                View addMore = ((AddMoreBinding) fragment.getBinding()).addMore;

                // 0 is View.VISIBLE, so the add more view is set visible only when it is hidden or
                // gone.
                if (addMore.getVisibility() != 0) {
                    ((AddMoreBinding) fragment.getBinding()).addMore.setVisibility(View.VISIBLE);
                }
                AppConfig.getInstance().isRefreshing = true;
                Context context = fragment.context;
                Intrinsics.checkNotNull(context);
                BaseModel model = (BaseModel) response.data;
                // String.valueOf turns a missing model or message into the text null instead of
                // throwing.
                ToastUtils.showSuccessToast(context, String.valueOf(model != null ? model.getMessage() : null));
                return;

            case 1:
            // These statuses also show the response message, in the success toast style.
            case 3:
                fragment.hideLoading();
                Context context2 = fragment.context;
                Intrinsics.checkNotNull(context2);
                BaseModel model2 = (BaseModel) response.data;
                ToastUtils.showSuccessToast(context2, String.valueOf(model2 != null ? model2.getMessage() : null));
                return;

            case 2:
                fragment.initData();
                return;
        }
    }
}
