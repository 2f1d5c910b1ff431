/*
 * Runs the diagnosis section: adding a typed or suggested diagnosis, searching suggestions,
 * loading saved ones and removing them. Adding checks the typed name against diagnosisNames, then
 * saves at once. With no cached prescription ref, it instead holds the item as pendingIndication
 * with action 2 and starts initializePrescription. A successful save appends the diagnosis the
 * server returns to diagnoses, the adapter and diagnosisNames, which must stay in step.
 * refreshDiagnosisVisibility then switches between the list and the empty message. Removal posts
 * the item's ref and prescription ref, and RemoveIndicationCallback handles the reply.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters3.IndicationAdapter;
import app.adapters3.IndicationSearchAdapter;

import app.api.PrescriptionApi;

import api2.BaseApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.ViewUtils;

import flags.IndicationFlag;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Indication;

import app.network.api.NetworkHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.PreferenceStore;

import app.util.ToastUtils;

@SuppressLint("NonConstantResourceId")
abstract class NewEPrescriptionDiagnosis extends NewEPrescriptionChiefComplaint {
    /**
     * Set when a diagnosis is added by picking a suggestion instead of typing; this class never
     * resets it.
     */
    public boolean prefilledFromSuggestion = false;
    public final static int NO_ERROR = 0;
    public IndicationAdapter diagnosisAdapter;
    public IndicationSearchAdapter diagnosisSearchAdapter;
    /**
     * diagnoses holds Indication items and diagnosisNames their names in the same order. Both must
     * exist before any add or load, since they are used without null checks.
     */
    public ArrayList diagnoses;
    public ArrayList diagnosisNames;

    @BindView(R.id.cl_root_diagnosis)
    public ConstraintLayout rootDiagnosis;
    @BindView(R.id.container_diagnosis)
    public ConstraintLayout containerDiagnosis;
    @BindView(R.id.inc_diagnosis)
    public View incDiagnosis;
    @BindView(R.id.rv_diagnosis)
    public RecyclerView rvDiagnosis;
    @BindView(R.id.tv_no_diagnosis_added)
    public TextView tvNoDiagnosisAdded;
    @BindView(R.id.iv_add_diagnosis)
    public ImageView ivAddDiagnosis;

    /**
     * Trims the typed text and ignores blank input. Example: "  Fever " becomes "Fever"; if
     * "Fever" is already in diagnosisNames, a warning toast is shown instead of saving.
     */
    @OnClick(R.id.iv_add_diagnosis)
    public void addDiagnosisClicked() {
        ViewUtils.hideKeyboard(etDiagnosis);
        String text = etDiagnosis.getText().toString().trim();
        if (text.isEmpty()) return;
        Indication indication = new Indication(prescriptionRef, text);

        // With no diagnoses the duplicate check is skipped. The comparison is exact and
        // case-sensitive, against names the server returned.
        if (!diagnoses.isEmpty()) {
            if (!diagnosisNames.contains(text)) {
                saveDiagnosis(indication);
            } else {
                ToastUtils.showWarning(context, context.getString(R.string.message_already_added));
            }
        } else {
            saveDiagnosis(indication);
        }
    }

    /**
     * hasNoPrescriptionRef also reloads prescriptionRef from the cache. Without a ref, the item
     * waits as pendingIndication with action 2 until initializePrescription reports back to this
     * fragment as its PrescriptionCallback.
     */
    public final void saveDiagnosis(Indication indication) {
        if (hasNoPrescriptionRef()) {
            pendingIndication = indication;
            pendingAction = 2;
            initializePrescription(this);
        } else {
            addDiagnosisToRemoteServer(indication);
        }
    }

    private void addDiagnosisToRemoteServer(Indication indication) {
        BaseApiClient client = PrescriptionApi.getInstance(context);
        BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {
            @Override
            public void onSuccess(String message, String json) {
                // Both outcomes clear the held item and its action code.
                pendingIndication = null;
                pendingAction = NO_ERROR;
                Log.e("Q#_epres", "add indication/diagnosis success on NewEPrescriptionDiagnosis.addDiagnosisToRemoteServer => " + json);
                // An empty body means no diagnosis came back: the server message is shown and the
                // collections stay unchanged.
                if (json.isEmpty()) {
                    ToastUtils.showWarning(context, message);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Indication dx = PreferenceStore.getJsonMapper().fromJson(jsonObject.toString(), Indication.class);

                    // The three collections are updated together, so later duplicate checks
                    // against diagnosisNames match what the adapter shows.
                    diagnoses.add(dx);
                    diagnosisAdapter.addItem(dx);
                    diagnosisNames.add(dx.getName());
                    etDiagnosis.setText("");
                    etDiagnosis.setCursorVisible(false);
                    etDiagnosis.clearFocus();
                    rootDiagnosis.requestFocus();
                    rvDiagnosisSearch.setVisibility(View.GONE);
                    refreshDiagnosisVisibility();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Q#_epres", "NewEPrescriptionDiagnosis.addDiagnosisToRemoteServer => " + e.toString());
                }
            }

            @Override
            public void onFailure(String message, String code) {
                pendingIndication = null;
                pendingAction = NO_ERROR;
                ToastUtils.showError(context, message);
                Log.e("Q#_epres", "NewEPrescriptionDiagnosis.addDiagnosisToRemoteServer => " + message);
            }
        };
        // The body is the parsed output of Indication.toString. If that is not valid JSON, the
        // body is null and the request is still sent.
        JSONObject body;
        try {
            body = new JSONObject(indication.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            body = null;
        }
        client.sendJsonRequest(client.buildUrl("eprescription/prescriptions/diagnosis"), 1, "ADX", body,
                client.buildHeaders(context), true, callback);
    }

    public final void refreshDiagnosisVisibility() {
        if (diagnoses.isEmpty()) {
            rvDiagnosis.setVisibility(View.GONE);
            tvNoDiagnosisAdded.setVisibility(View.VISIBLE);
        } else {
            tvNoDiagnosisAdded.setVisibility(View.GONE);
            rvDiagnosis.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up suggestions for s under the current prescription ref. show decides whether a
     * non-empty result list is made visible.
     */
    public final void searchDiagnosis(String s, boolean show) {
        BaseApiClient client = PrescriptionApi.getInstance(context);
        String ref = prescriptionRef;
        BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {
            @Override
            public void onSuccess(String message, String json) {
                // Old suggestions are cleared before parsing, so an empty or failed reply leaves
                // no stale entries. A parse error partway through the array keeps the items added
                // before it.
                diagnosisSearchAdapter.clearItems();
                if (json.isEmpty()) {
                    ToastUtils.showWarning(context, message);
                    return;
                }

                try {
                    JSONArray jsonArray = new JSONArray(json);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Indication dx = PreferenceStore.getJsonMapper().fromJson(jsonObject.toString(), Indication.class);
                        diagnosisSearchAdapter.addItem(dx);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: show true with three parsed items makes the list visible; zero items,
                // or show false, hides it.
                if (show && diagnosisSearchAdapter.getItemCount() > 0) {
                    rvDiagnosisSearch.setVisibility(View.VISIBLE);
                } else {
                    rvDiagnosisSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String message, String code) {
                ToastUtils.showWarning(context, message);
                diagnosisSearchAdapter.clearItems();
                rvDiagnosisSearch.setVisibility(View.GONE);
            }
        };
        // The search key is URL encoded before it is appended; a null key is sent as an empty string.
        client.sendRequest(client.buildUrl("eprescription/diagnosis") + "?prescription_ref=" + ref
                + "&search_key=" + (s == null ? "" : Uri.encode(s)), 0, "GDX", client.buildHeaders(context), false,
                callback);
    }

    /**
     * Rebuilds the section from an array of saved diagnoses, stamping each with the current
     * prescriptionRef. An entry that is not a JSON object is skipped and the rest still load.
     */
    public final void loadDiagnoses(JSONArray diagnosisArray) {
        for (int i = 0; i < diagnosisArray.length(); i++) {
            try {
                JSONObject js = diagnosisArray.getJSONObject(i);
                Indication dx = PreferenceStore.getJsonMapper().fromJson(js.toString(), Indication.class);
                dx.setPrescriptionRef(prescriptionRef);
                diagnosisAdapter.addItem(dx);
                diagnoses.add(dx);
                diagnosisNames.add(dx.getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Called once after the loop, so an empty array still shows the empty message.
        refreshDiagnosisVisibility();
    }

    @Override
    public final void onIndicationAction(Indication indication, IndicationFlag flag) {
        if (flag == IndicationFlag.FLAG_ADD) {
            prefilledFromSuggestion = true;
            etDiagnosis.clearFocus();
            etDiagnosis.setText(indication.getName().trim());
            etDiagnosis.setSelection(indication.getName().trim().length());
            rvDiagnosisSearch.setVisibility(View.GONE);
            saveDiagnosis(new Indication(prescriptionRef, indication.getName().trim().toString()));
        } else if (flag == IndicationFlag.FLAG_REMOVE) {
            // build indication JSON object
            JSONObject jsonObject = new JSONObject();
            // The item's ref and prescription ref identify it for deletion. If putting them fails,
            // whatever was already set is still sent.
            try {
                jsonObject.put("ref", indication.getRef());
                jsonObject.put("prescription_ref", indication.getPrescriptionRef());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
            // The list is not changed here; RemoveIndicationCallback receives the fragment, the
            // item and 0 to act on the reply.
            NetworkHelper.enqueueNoBody(NetworkHelper.createClient(context).create(app.network.api.PrescriptionApi.class).deleteDiagnosis(bodyJson),
                    new RemoveIndicationCallback(this, indication, 0));
        }
    }
}
