/*
 * Handles the server reply to removing one indication, for either the diagnosis screen (kind 0) or
 * the investigation screen (any other kind). Only an HTTP 200 counts as success. On success the
 * indication is removed from the owner's local list and name set. The diagnosis screen then
 * updates its adapter, and the investigation screen updates its view model and drops the selected
 * tests and packages tied to the indication. A success toast shows the server's message or a
 * fallback string; any other or missing reply shows a failure toast and is logged.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.util.Log;

import app.core.PreferenceStore;
import app.network.api.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.ResponseBody;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel;
import net.lorvabex.professionals.eprescription.models.Indication;
import net.lorvabex.professionals.eprescription.models.StatusMessage;

import retrofit2.Response;

import testpackages.adapter.TestAndPackagesItem;

import app.util.ToastUtils;

public final class RemoveIndicationCallback implements NetworkHelper.ResponseCallback {
    public final Indication indication;
    public final Object owner;
    /**
     * The default branch comes first in the switch, but that does not matter: kind 0 still picks
     * the diagnosis screen and any other value picks the investigation screen.
     */
    public final int kind;

    public RemoveIndicationCallback(Object owner, final Indication indication, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.indication = indication;
    }

    @Override
    public final void onResult(Response response) {
        switch (kind) {
            default: {
                NewEPrescriptionInvestigation newEPrescriptionInvestigation = (NewEPrescriptionInvestigation) owner;
                Indication indication = this.indication;
                // Any other code, including another 2xx, takes the failure branch.
                if (response != null && response.code() == 200) {
                    Log.e("Q#_epres", "remove indication/investigation success on NewEPrescriptionInvestigation => " + response.message());
                    // Removal uses the Indication's equals, and the name set is keyed by getName,
                    // so both must match what was stored when the indication was added.
                    newEPrescriptionInvestigation.indications.remove(indication);
                    newEPrescriptionInvestigation.indicationNames.remove(indication.getName());
                    TestAndPackagesViewModel viewModel = newEPrescriptionInvestigation.viewModel;
                    List<Indication> indications = viewModel.indications.getValue();
                    ArrayList<Object> remainingItems = null;
                    List<Indication> updatedIndications;
                    if (indications != null) {
                        // The list is copied before removal so that a new list instance is set on
                        // the view model; if the view model holds no list, it is left untouched.
                        updatedIndications = new ArrayList<>(indications);
                        updatedIndications.remove(indication);
                    } else {
                        updatedIndications = null;
                    }
                    // Drop the selected tests and packages that belong to the removed indication.
                    List<?> items = (List<?>) viewModel.selectedItems.getValue();
                    // An item is kept unless its data ref equals the removed indication's client
                    // ref. For example, with items of refs A, B and A and a client ref of A, only
                    // B remains.
                    if (items != null) {
                        remainingItems = new ArrayList<>();
                        for (Object item : items) {
                            TestAndPackagesItem current = (TestAndPackagesItem) item;
                            boolean keep = false;
                            if (current instanceof TestAndPackagesItem.TestItem) {
                                if (!Objects.equals(((TestAndPackagesItem.TestItem) current).getData().getRef(), indication.getClientRef())) {
                                    keep = true;
                                }
                            } else {
                                if (!(current instanceof TestAndPackagesItem.PackageItem)) {
                                    // Only test and package items are expected here, and any other
                                    // subtype throws.
                                    throw new NoWhenBranchMatchedException();
                                }
                                if (!Objects.equals(((TestAndPackagesItem.PackageItem) current).getData().getRef(), indication.getClientRef())) {
                                    keep = true;
                                }
                            }
                            if (keep) {
                                remainingItems.add(item);
                            }
                        }
                    }
                    // The filtered items are written to selectedItemsFlow; they are read from
                    // selectedItems.
                    if (remainingItems != null) {
                        viewModel.selectedItemsFlow.setValue(remainingItems);
                    }
                    if (updatedIndications != null) {
                        viewModel.indications.setValue(updatedIndications);
                    }
                    String string;
                    try {
                        // Reading the body consumes it. A null body, bad JSON or a missing field
                        // lands in the catch, and the generic success string is shown instead.
                        string = PreferenceStore.getJsonMapper().fromJson(((ResponseBody) response.body()).string(), StatusMessage.class).getMessage();
                    } catch (Exception e) {
                        e.printStackTrace();
                        string = newEPrescriptionInvestigation.context.getString(R.string.message_successfully_removed);
                    }
                    ToastUtils.showSuccess(newEPrescriptionInvestigation.context, string);
                } else if (response != null) {
                    ToastUtils.showError(newEPrescriptionInvestigation.context, newEPrescriptionInvestigation.context.getString(R.string.message_failed_to_remove));
                    Log.e("Q#_epres", "NewEPrescriptionInvestigation failed to remove => " + response.message());
                } else {
                    ToastUtils.showError(newEPrescriptionInvestigation.context, newEPrescriptionInvestigation.context.getString(R.string.message_failed_to_remove));
                    Log.e("Q#_epres", "NewEPrescriptionInvestigation failed to remove");
                }
                return;
            }
            case 0: {
                NewEPrescriptionDiagnosis newEPrescriptionDiagnosis = (NewEPrescriptionDiagnosis) owner;
                Indication indication2 = this.indication;
                if (response != null && response.code() == 200) {
                    Log.e("Q#_epres", "remove indication/diagnosis success on NewEPrescriptionDiagnosis => " + response.message());
                    // The diagnosis removal is also applied to the adapter, and the visibility
                    // refresh then runs on the updated list.
                    newEPrescriptionDiagnosis.diagnoses.remove(indication2);
                    newEPrescriptionDiagnosis.diagnosisNames.remove(indication2.getName());
                    newEPrescriptionDiagnosis.diagnosisAdapter.removeItem(indication2);
                    newEPrescriptionDiagnosis.refreshDiagnosisVisibility();
                    String string2;
                    try {
                        // Like the investigation branch, the server message is used when it
                        // parses, with the same fallback.
                        string2 = PreferenceStore.getJsonMapper().fromJson(((ResponseBody) response.body()).string(), StatusMessage.class).getMessage();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        string2 = newEPrescriptionDiagnosis.context.getString(R.string.message_successfully_removed);
                    }
                    ToastUtils.showSuccess(newEPrescriptionDiagnosis.context, string2);
                } else if (response != null) {
                    ToastUtils.showError(newEPrescriptionDiagnosis.context, newEPrescriptionDiagnosis.context.getString(R.string.message_failed_to_remove));
                    Log.e("Q#_epres", "NewEPrescriptionDiagnosis failed to remove => " + response.message());
                } else {
                    ToastUtils.showError(newEPrescriptionDiagnosis.context, newEPrescriptionDiagnosis.context.getString(R.string.message_failed_to_remove));
                    Log.e("Q#_epres", "NewEPrescriptionDiagnosis failed to remove");
                }
            }
        }
    }

}
