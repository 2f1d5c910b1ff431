/*
 * Keeps the medicine (Rx) section of a new e-prescription: a list of Rx entries, a RecyclerView
 * adapter and an empty-state label. Add and edit events arrive through EventBus. Each one triggers
 * a drug-details fetch, which attaches a Medicine to the Rx before the list changes. Deletion
 * sends the Rx and prescription refs to the delete endpoint and leaves the outcome to
 * RxRemoveCallback. The add and search screens are not opened here; their fragments are posted as
 * EventBus holder events.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapters3.RxAdapter;
import app.network.api.PrescriptionApi;
import app.core.PreferenceStore;
import app.network.api.NetworkHelper;
import api2.BaseApiClient;
import app.util.ToastUtils;
import holders.AddMedicineFragmentRef;
import holders.MedicineSearchFragmentHolder;
import holders.RxRef;
import holders.RxWrapper;
import callbacks.RxCallback;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Medicine;
import net.lorvabex.professionals.eprescription.models.Rx;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public abstract class NewEPrescriptionRx extends NewEPrescriptionDiagnosis implements RxCallback {

    /**
     * Filled by NewEPrescriptionRx_ViewBinding; these fields stay null until that binding has run.
     */
    @BindView(R.id.rv_rx)
    public RecyclerView rvRx;
    @BindView(R.id.cl_root_rx)
    public ConstraintLayout clRootRx;
    @BindView(R.id.containerRx)
    public ConstraintLayout containerRx;
    @BindView(R.id.inc_rx)
    public View incRx;
    @BindView(R.id.tv_no_medicine_added)
    public TextView tvNoMedicineAdded;

    /**
     * Neither field is set in this class. Both must be assigned before updateEmptyState, onDelete
     * or a fetch success runs, or those calls throw a NullPointerException.
     */
    public RxAdapter medicineAdapter;
    /**
     * Drives the empty-state check. It stays in step with the adapter only through
     * fetchMedicineDetails, which appends to both.
     */
    public ArrayList<Rx> medicines;
    public static final int DEFAULT_CODE2 = 0;

    /**
     * Shows the list when medicines has entries and the "no medicine" label otherwise. For
     * example, after the first successful add the label hides and the RecyclerView appears.
     */
    public final void updateEmptyState() {
        if (medicines.isEmpty()) {
            rvRx.setVisibility(View.GONE);
            tvNoMedicineAdded.setVisibility(View.VISIBLE);
        } else {
            tvNoMedicineAdded.setVisibility(View.GONE);
            rvRx.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onEdit(Rx rx) {
        // Opens the add-medicine form preloaded with this Rx, with the other slots passed as null
        // or -1. The fragment is handed on inside an AddMedicineFragmentRef event rather than
        // shown here.
        EPrescriptionAddMedicineFragment ref = EPrescriptionAddMedicineFragment.newInstance(rx, null, -1, null, doctorCode, visitId, DEFAULT_CODE2);
        EventBus.getDefault().post(new AddMedicineFragmentRef(ref));
    }

    @Override
    public final void onDelete(Rx rx) {
        // With an empty list there is nothing to delete, so no request is sent.
        if (medicines.isEmpty()) return;
        JSONObject postData = new JSONObject();
        // A failure while building the JSON is only printed, and the request is still sent with
        // whatever fields were already put.
        try {
            postData.put("ref", rx.getRef());
            postData.put("prescription_ref", rx.getPrescriptionRef());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text is sent as the raw request body with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                String.valueOf(postData));
        // The result goes to RxRemoveCallback with this fragment and the Rx. This method does not
        // itself remove the entry from medicines or the adapter.
        NetworkHelper.enqueueNoBody(
                NetworkHelper
                        .createClient(context)
                        .create(PrescriptionApi.class)
                        .deleteDrugs(requestBody),
                new RxRemoveCallback(this, rx));
    }

    @OnClick(R.id.tv_enter_medicine)
    public void onClickEnterMedicine() {
        Bundle bundle = new Bundle();
        EPrescriptionMedicineSearchFragment medSearch = new EPrescriptionMedicineSearchFragment();
        // Starts a fresh search with no preloaded list and position -1, scoped by the current
        // doctor and visit refs.
        bundle.putSerializable("medList", null);
        bundle.putInt("medPos", -1);
        bundle.putString("sKey", "");
        bundle.putString("doctor_ref", doctorCode);
        bundle.putString("visit_ref", visitId);
        medSearch.setArguments(bundle);
        EventBus.getDefault().post(new MedicineSearchFragmentHolder(medSearch));
    }

    /**
     * Like the update handler, this only receives events while the object is registered with
     * EventBus, and it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxAddedEvent(RxRef ref) {
        // Reloads prescriptionRef from the cached preference before fetching, so the field matches
        // the cached value once an Rx is added.
        prescriptionRef = PreferenceStore.getCachedPr(context);
        Log.e("Q#_epres", "rx created and comes it on NewEPrescriptionRx.onItemAdded");
        // false marks the Rx as new, so a successful fetch appends it.
        fetchMedicineDetails(ref.rx, false);
    }

    /**
     * Fetches drug details using the Rx's drug, prescription, dosage-form, strength and type
     * values, then parses the payload into a Medicine set on that Rx. isEditing chooses between
     * redrawing the list and appending a new entry.
     */
    public final void fetchMedicineDetails(Rx rx, boolean isEditing) {
        app.api.PrescriptionApi.getInstance(context).fetchDrug(
                rx.getDrugRef(),
                rx.getPrescriptionRef(),
                rx.getDosageFormRef(),
                rx.getStrength(),
                rx.getType(),
                new BaseApiClient.ApiCallback() {
                    @Override
                    public void onSuccess2(String msg, String d) {
                        Log.e("Q#_epres", "drug details fetch success by drug ref from rx on NewEPrescriptionRx.fetchMedicineDetails => " + d);
                        // An empty payload is treated as a miss: msg is shown as a toast and the
                        // list is left unchanged.
                        if (d.isEmpty()) {
                            ToastUtils.showToast(context, msg);
                            return;
                        }
                        try {
                            Medicine medicine = PreferenceStore.getJsonMapper().fromJson(d, Medicine.class);
                            rx.setMedicine(medicine);
                            // When editing, nothing is appended and the whole adapter is redrawn.
                            // A new Rx is added to both medicines and the adapter, so the
                            // empty-state check sees it.
                            if (isEditing) medicineAdapter.notifyDataSetChanged();
                            else {
                                medicines.add(rx);
                                medicineAdapter.addItem(rx);
                            }
                            updateEmptyState();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Q#_epres", "NewEPrescriptionRx.fetchMedicineDetails => " + e.toString());
                        }
                    }

                    // Failures are only logged; no toast is shown and the list is unchanged.
                    @Override
                    public void onFailure(String message, String details) {
                        Log.e("Q#_epres", "NewEPrescriptionRx.fetchMedicineDetails => " + message + " >|< " + details);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxUpdatedEvent(RxWrapper updatedRx) {
        Log.e("Q#_epres", "rx updated and comes it on NewEPrescriptionRx.onItemUpdate");
        // true means the updated Rx is re-fetched and the adapter redrawn, rather than the entry
        // being appended a second time.
        fetchMedicineDetails(updatedRx.rx, true);
    }
}
