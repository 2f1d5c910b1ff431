/*
 * Manages the chief-complaint section of a new e-prescription: the complaint input, server
 * suggestions, and the list of saved complaints. Adding runs through addComplaintFromInput, which
 * rejects blank or already-listed names and then calls saveComplaint. If no prescription ref
 * exists yet, saveComplaint parks the item; otherwise it posts the item, and on success appends
 * the server's copy to complaintList, complaintAdapter and complaintNames together. Picking a
 * suggestion through onIndicationFlag saves it at once, and a removal goes to the delete endpoint.
 * loadIndications supplies suggestions, and restoreComplaints rebuilds the three collections from
 * stored JSON.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.api.PrescriptionApi;
import app.network.api.NetworkHelper;

import app.core.PreferenceStore;

import app.common.ViewUtils;

import api2.BaseApiClient;


import app.adapters3.IndicationAdapter;
import app.adapters3.IndicationSearchAdapter;

import app.util.ToastUtils;

import flags.IndicationFlag;

import callbacks.IndicationCallback;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Indication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the R.id constants in the ButterKnife annotations. As an
 * IndicationCallback, the class receives item flags through onIndicationFlag.
 */
@SuppressLint("NonConstantResourceId")
abstract class NewEPrescriptionChiefComplaint extends NewEPrescriptionPatientInfo implements IndicationCallback {

    /**
     * Names of the entries in complaintList, kept in step with it. addComplaintFromInput checks
     * new input against it with exact, case-sensitive equality.
     */
    public ArrayList complaintNames;
    public IndicationAdapter complaintAdapter;
    /**
     * Suggestion adapter for the complaint search list. loadIndications clears and refills it on
     * every response.
     */
    public IndicationSearchAdapter searchAdapter;
    public ArrayList complaintList ;
    public static final int DEFAULT_CODE = 0;
    /**
     * Set to true when a suggestion is picked in onIndicationFlag; nothing in this class resets
     * it.
     */
    public boolean suggestionPicked = false;

    /**
     * These fields are assigned by NewEPrescriptionChiefComplaint_ViewBinding and stay null until
     * that binding has run.
     */
    @BindView(R.id.container_chief_complaint)
    public ConstraintLayout containerChiefComplaint;

    @BindView(R.id.cl_root_complaint)
    public ConstraintLayout rootComplaint;

    /**
     * Bound by the view binding. The add and search code in this class reads
     * etChiefComplaintSearch, not this field.
     */
    @BindView(R.id.et_chief_complain)
    public EditText etChiefComplain;

    @BindView(R.id.rv_chief_complaint)
    public RecyclerView rvChiefComplaint;

    @BindView(R.id.iv_add_complaint)
    public ImageView ivAddComplaint;

    @BindView(R.id.tv_chief_complaints_label)
    public TextView tvChiefComplainLabel;

    @BindView(R.id.tv_no_cc_added)
    public TextView tvNoCcAdded;


    /**
     * Handles a flag for a complaint item. FLAG_ADD puts the picked name into the search input and
     * saves it at once. FLAG_REMOVE asks the server to delete the item. Any other flag does
     * nothing.
     */
    @Override
    public final void onIndicationFlag(Indication item, IndicationFlag flag) {
        if (flag == IndicationFlag.FLAG_ADD) {
            suggestionPicked = true;
            etChiefComplaintSearch.clearFocus();
            etChiefComplaintSearch.setText(item.getName().trim());
            // Puts the cursor after the trimmed name: " Fever " becomes "Fever" with the cursor at
            // 5.
            etChiefComplaintSearch.setSelection(item.getName().trim().length());
            rvChiefComplaintSearch.setVisibility(View.GONE);
            // Saves through the same path as the add icon, so a pick that is already listed only
            // shows the duplicate warning.
            addComplaintFromInput();
            return;
        }
        if (flag == IndicationFlag.FLAG_REMOVE) {
            // The delete body carries the item's own ref and the item's own prescription ref.
            JSONObject params = new JSONObject();
            try {
                params.put("ref", item.getRef());
                params.put("prescription_ref", item.getPrescriptionRef());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The parameters go out as a UTF-8 JSON body. complaintList is not touched here;
            // ComplaintRemoveCallback receives both this screen and the item.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));
            NetworkHelper.enqueueNoBody(NetworkHelper.createClient(context).create(PrescriptionApi.class).deleteIndication(body), new ComplaintRemoveCallback(this,item));
        }
    }

    /**
     * Bound to the add icon through AddComplaintClickListener; it delegates to the shared add
     * path.
     */
    @OnClick(R.id.iv_add_complaint)
    public void addComplaintClicked() {
        addComplaintFromInput();
    }
    /**
     * Hides the keyboard, trims the input and returns on blank text. Example: "  Fever " becomes
     * "Fever"; if complaintNames holds "Fever", a warning toast is shown, but "fever" is saved
     * because the check is case-sensitive.
     */
    public final void addComplaintFromInput() {
        ViewUtils.hideKeyboard(etChiefComplaintSearch);
        String complaintText = etChiefComplaintSearch.getText().toString().trim();
        if (complaintText.isEmpty()) return;
        Indication newComplaint = new Indication(prescriptionRef, complaintText);
        // When the list is empty, the duplicate check is skipped and saveComplaint is called
        // directly.
        if (complaintList.isEmpty()) {
            saveComplaint(newComplaint);
        } else {
            if (!complaintNames.contains(complaintText)) {
                saveComplaint(newComplaint);
            } else {
                ToastUtils.showWarning(context, context.getString(R.string.message_already_added));
            }
        }
    }
    /**
     * Sends one complaint to the server. Without a prescription ref, the item is kept in
     * pendingIndication with pendingAction 1 and initializePrescription is started; no request
     * goes out on that path.
     */
    public final void saveComplaint(Indication complaint) {
        Log.d("Q#_EPCC", "addIndicationToRemoteServer: called");
        if (hasNoPrescriptionRef()) {
            pendingIndication = complaint;
            pendingAction = 1;
            initializePrescription(this);
            return;
        }
        BaseApiClient apiClient = app.api.PrescriptionApi.getInstance(context);
        BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {
            // Both outcomes clear the pending item. An empty response adds nothing and only shows
            // the server message.
            @Override
            public void onSuccess(String msg, String response) {
                pendingIndication = null;
                pendingAction = 0;
                Log.e("Q#_epres", "add indication/chiefComplaint success on NewEPrescriptionChiefComplaint.addIndicationToRemoteServer => " + response);
                if (response.isEmpty()) {
                    ToastUtils.showWarning(context, msg);
                    return;
                }
                try {
                    JSONObject indicationObj = new JSONObject(response);
                    // The list entry is rebuilt from the server response, so complaintNames holds
                    // the server's name, not the typed text.
                    Indication indication = PreferenceStore.getJsonMapper().fromJson(indicationObj.toString(), Indication.class);
                    complaintList.add(indication);
                    complaintAdapter.addItem(indication);
                    complaintNames.add(indication.getName());
                    // Clears the input and hands focus to the section root, so the field no longer
                    // shows a cursor.
                    etChiefComplaintSearch.setText("");
                    etChiefComplaintSearch.setCursorVisible(false);
                    etChiefComplaintSearch.clearFocus();
                    rootComplaint.requestFocus();
                    rvChiefComplaintSearch.setVisibility(View.GONE);
                    updateComplaintVisibility();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("Q#_epres", "NewEPrescriptionChiefComplaint.addIndicationToRemoteServer => " + ex.toString());
                }
            }

            // On failure nothing is added: the pending item is dropped and an error toast is
            // shown.
            @Override
            public void onFailure(String msg, String data) {
                pendingIndication = null;
                pendingAction = 0;
                ToastUtils.showError(context, msg);
                Log.e("Q#_epres", "NewEPrescriptionChiefComplaint.addIndicationToRemoteServer => " + msg);
            }
        };
        JSONObject requestBody;
        try {
            // The body is parsed from the item's toString(), which must be a JSON object; if
            // parsing fails, a null body is passed on.
            requestBody = new JSONObject(complaint.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            requestBody = null;
        }
        apiClient.sendJsonRequest(apiClient.buildUrl("eprescription/prescriptions/indication"), 1, "AIND", requestBody,
                apiClient.buildHeaders(context), true, callback);
    }
    /**
     * Shows either the complaint list or the "none added" label, never both, based only on whether
     * complaintList is empty.
     */
    public final void updateComplaintVisibility() {
        if (complaintList.isEmpty()) {
            rvChiefComplaint.setVisibility(View.GONE);
            tvNoCcAdded.setVisibility(View.VISIBLE);
        } else {
            tvNoCcAdded.setVisibility(View.GONE);
            rvChiefComplaint.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Fetches complaint suggestions for the current prescription that match complaintText. The
     * text is URL-encoded, and null is sent as an empty key. The suggestion list is shown only
     * when isTyping is true and at least one item arrived.
     */
    public final void loadIndications(String complaintText, boolean isTyping) {
        BaseApiClient apiClient = app.api.PrescriptionApi.getInstance(context);
        BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {
            @Override
            public void onSuccess(String msg, String response) {
                // Clearing first means an empty or unparsable response leaves no stale
                // suggestions.
                searchAdapter.clear();
                if (response.isEmpty()) {
                    ToastUtils.showWarning(context, msg);
                    return;
                }
                try {
                    JSONArray indicationArray = new JSONArray(response);
                    // If any element fails to parse, the loop stops, and the items added before it
                    // remain in the adapter.
                    for (int i = 0; i < indicationArray.length(); i++) {
                        JSONObject indicationObj = indicationArray.getJSONObject(i);
                        Indication indication = PreferenceStore.getJsonMapper().fromJson(indicationObj.toString(), Indication.class);
                        searchAdapter.addItem(indication);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isTyping && searchAdapter.getItemCount() > 0) {
                    rvChiefComplaintSearch.setVisibility(View.VISIBLE);
                } else {
                    rvChiefComplaintSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg, String data) {
                ToastUtils.showWarning(context, msg);
                searchAdapter.clear();
                rvChiefComplaintSearch.setVisibility(View.GONE);
            }
        };
        apiClient.sendStringRequest(apiClient.buildUrl("eprescription/indications") + "?prescription_ref=" + prescriptionRef
                + "&search_key=" + Uri.encode(complaintText == null ? "" : complaintText), 0, "GIND",
                apiClient.buildHeaders(context), false, callback);
    }
    /**
     * Appends each stored complaint to complaintAdapter, complaintList and complaintNames,
     * replacing its prescription ref with the current one. Existing entries are kept, and an
     * element that fails JSON parsing is skipped on its own. Visibility is updated once at the
     * end, even for an empty array.
     */
    public final void restoreComplaints(JSONArray complaintArray) {
        for (int i = 0; i < complaintArray.length(); i++) {
            try {
                JSONObject obj = complaintArray.getJSONObject(i);
                Indication indication = PreferenceStore.getJsonMapper().fromJson(obj.toString(), Indication.class);
                indication.setPrescriptionRef(prescriptionRef);
                complaintAdapter.addItem(indication);
                complaintList.add(indication);
                complaintNames.add(indication.getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        updateComplaintVisibility();
    }
}
