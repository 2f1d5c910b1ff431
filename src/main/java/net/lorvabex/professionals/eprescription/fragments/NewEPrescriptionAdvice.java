/*
 * Manages the advice section of a new e-prescription: the advice input, server suggestions, and
 * the list of saved advice entries. Adding starts in addAdviceClicked, which rejects blank or
 * already-listed names and then calls saveAdvice. If no prescription ref exists yet, saveAdvice
 * parks the item; otherwise it posts the item, and on success appends the server's copy to
 * adviceList, adviceAdapter and adviceNames together before updateAdviceVisibility runs.
 * loadAdvices fills searchAdapter2 with suggestions. Picking a suggestion in onIndicationFlag2
 * only fills the input, while a removal goes to the delete endpoint. restoreAdvices rebuilds the
 * same three collections from stored JSON.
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

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Indication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the R.id constants used inside the ButterKnife annotations below.
 */
@SuppressLint("NonConstantResourceId")
public abstract class NewEPrescriptionAdvice extends NewEPrescriptionInvestigation{

    /**
     * Names of the entries in adviceList, kept in step with it. addAdviceClicked tests new input
     * against it with exact, case-sensitive String equality.
     */
    public ArrayList adviceNames;
    /**
     * Adapter behind rvAdvice. It receives the same items that are appended to adviceList.
     */
    public IndicationAdapter adviceAdapter;
    public ArrayList adviceList ;
    public static final int DEFAULT_CODE3 = 0;
    /**
     * Set to true when a suggestion is picked in onIndicationFlag2; nothing in this class resets
     * it.
     */
    public boolean suggestionPicked2 = false;
    /**
     * Suggestion adapter for the advice search list. loadAdvices clears and refills it on every
     * response.
     */
    public IndicationSearchAdapter searchAdapter2;

    @BindView(R.id.inc_advice)
    public View incAdvice;

    @BindView(R.id.container_advice)
    public ConstraintLayout containerAdvice;

    @BindView(R.id.cl_root_advice)
    public ConstraintLayout rootAdvice;

    @BindView(R.id.rv_advice)
    public RecyclerView rvAdvice;

    @BindView(R.id.iv_add_advice)
    public ImageView ivAddAdvice;

    @BindView(R.id.tv_no_advice_added)
    public TextView tvNoAdviceAdded;


    /**
     * Handles a flag raised for an advice item. FLAG_ADD copies the picked suggestion into the
     * input without saving it, so the user still confirms with the add icon. FLAG_REMOVE asks the
     * server to delete the item. Any other flag does nothing.
     */
    @Override
    public final void onIndicationFlag2(Indication advice, IndicationFlag flag) {
        if (flag == IndicationFlag.FLAG_ADD) {
            suggestionPicked2 = true;
            etAdvice.clearFocus();
            etAdvice.setText(advice.getName().trim());
            // Puts the cursor after the trimmed name: a pick named " Rest " gives the text "Rest"
            // with the cursor at 4.
            etAdvice.setSelection(advice.getName().trim().length());
            rvAdviceSearch.setVisibility(View.GONE);
            // Stamps the screen's current prescription ref onto the picked suggestion object.
            advice.setPrescriptionRef(prescriptionRef);
            return;
        }
        if (flag == IndicationFlag.FLAG_REMOVE) {
            // The delete body carries the item's own ref and the item's own prescription ref, not
            // the screen's current one.
            JSONObject params = new JSONObject();
            try {
                params.put("ref", advice.getRef());
                params.put("prescription_ref", advice.getPrescriptionRef());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The parameters go out as a UTF-8 JSON body. This method leaves adviceList untouched;
            // AdviceRemoveCallback receives both this screen and the removed item.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(params));
            NetworkHelper.enqueueNoBody(NetworkHelper.createClient(context).create(PrescriptionApi.class).deleteAdvice(body), new AdviceRemoveCallback(this,advice));
        }
    }

    /**
     * Wired to the add icon through AddAdviceClickListener. Hides the keyboard, trims the input
     * and returns on blank text. Example: input "  Rest " becomes "Rest"; if adviceNames already
     * holds "Rest", a warning toast is shown instead, but "rest" would pass because the check is
     * case-sensitive.
     */
    @OnClick(R.id.iv_add_advice)
    public void addAdviceClicked() {

        ViewUtils.hideKeyboard(etAdvice);
        String advResult = etAdvice.getText().toString().trim();
        if (advResult.isEmpty()) return;
        Indication newAdvice = new Indication(prescriptionRef, advResult);
        // When the list is empty, the duplicate check is skipped and saveAdvice is called
        // directly.
        if (adviceList.isEmpty()) {
            saveAdvice(newAdvice);
        } else {
            if (!adviceNames.contains(advResult))
            {
                saveAdvice(newAdvice);
            } else {
                ToastUtils.showWarning(context, context.getString(net.lorvabex.professionals.R.string.message_already_added));
            }
        }
    }
    /**
     * Sends one advice item to the server. Without a prescription ref, the item is kept in
     * pendingIndication with pendingAction 4 and initializePrescription is started instead; no
     * request goes out on that path.
     */
    public final void saveAdvice(Indication advice) {
        if (hasNoPrescriptionRef()) {
            pendingIndication = advice;
            pendingAction = 4;
            initializePrescription(this);
            return;
        }
        BaseApiClient apiClient = app.api.PrescriptionApi.getInstance(context);
        BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {
            // Either outcome clears the pending item. An empty response leaves every list
            // unchanged and only shows the server message.
            @Override
            public void onSuccess(String msg, String response) {
                // Clear pending state
                pendingIndication = null;
                pendingAction = 0;
                Log.e("Q#_epres", "add indication/advice success on NewEPrescriptionAdvice.addAdviceToRemoteServer => " + response);
                if (response.isEmpty()) {
                    ToastUtils.showWarning(context, msg);
                    return;
                }
                try {
                    JSONObject indicationObj = new JSONObject(response);
                    // The saved item is rebuilt from the server response, so adviceNames records
                    // the server's name rather than the typed text.
                    Indication indication = PreferenceStore.getJsonMapper().fromJson(indicationObj.toString(), Indication.class);
                    adviceList.add(indication);
                    adviceAdapter.addItem(indication);
                    adviceNames.add(indication.getName());
                    // Clears the input and moves focus to the section root, so the field no longer
                    // shows a cursor.
                    etAdvice.setText("");
                    etAdvice.setCursorVisible(false);
                    etAdvice.clearFocus();
                    rootAdvice.requestFocus();
                    rvAdviceSearch.setVisibility(View.GONE);
                    updateAdviceVisibility();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("Q#_epres", "NewEPrescriptionAdvice.addAdviceToRemoteServer => " + ex.toString());
                }
            }

            // On failure nothing is added: the pending item is dropped and the message is shown as
            // an error toast.
            @Override
            public void onFailure(String msg, String data) {
                pendingIndication = null;
                pendingAction = 0;
                ToastUtils.showError(context, msg);
                Log.e("Q#_epres", "NewEPrescriptionAdvice.addAdviceToRemoteServer => " + msg);
            }
        };
        JSONObject requestBody;
        try {
            // The body is parsed from the item's toString(), so that output must be a JSON object;
            // if parsing fails, a null body is passed on.
            requestBody = new JSONObject(advice.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            requestBody = null;
        }
        apiClient.sendJsonRequest(apiClient.buildUrl("eprescription/prescriptions/advice"), 1, "AADV", requestBody,
                apiClient.buildHeaders(context), true, callback);
    }

    /**
     * Shows either the list or the "no advice added" label, never both, based only on whether
     * adviceList is empty.
     */
    public final void updateAdviceVisibility() {
        if (adviceList.isEmpty()) {
            rvAdvice.setVisibility(View.GONE);
            tvNoAdviceAdded.setVisibility(View.VISIBLE);
        } else {
            tvNoAdviceAdded.setVisibility(View.GONE);
            rvAdvice.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches advice suggestions for the current prescription that match searchKey. The key is
     * URL-encoded, and null is sent as an empty key. The suggestion list appears only when
     * showResults is true and at least one item arrived.
     */
    public final void loadAdvices(String searchKey, boolean showResults) {
        BaseApiClient apiClient = app.api.PrescriptionApi.getInstance(context);
        BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {
            @Override
            public void onSuccess(String msg, String response) {
                // Clearing first means an empty or unparsable response leaves no stale suggestions
                // behind.
                searchAdapter2.clear();
                if (response.isEmpty()) {
                    ToastUtils.showWarning(context, msg);
                    return;
                }
                try {
                    JSONArray adviceArray = new JSONArray(response);
                    // If any element fails to parse, the loop stops, and the items added before it
                    // stay in the adapter.
                    for (int i = 0; i < adviceArray.length(); i++) {
                        JSONObject adviceObj = adviceArray.getJSONObject(i);
                        Indication advice = PreferenceStore.getJsonMapper().fromJson(adviceObj.toString(), Indication.class);
                        searchAdapter2.addItem(advice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (showResults && searchAdapter2.getItemCount() > 0) {
                    rvAdviceSearch.setVisibility(View.VISIBLE);
                    // Once the suggestions are visible, ViewUtils is asked to scroll
                    // svPrescription.
                    ViewUtils.scrollLater(svPrescription);
                } else {
                    rvAdviceSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg, String data) {
                ToastUtils.showWarning(context, msg);
                searchAdapter2.clear();
                rvAdviceSearch.setVisibility(View.GONE);
            }
        };
        apiClient.sendStringRequest(apiClient.buildUrl("eprescription/advices") + "?prescription_ref=" + prescriptionRef
                + "&search_key=" + Uri.encode(searchKey == null ? "" : searchKey), 0, "GADV",
                apiClient.buildHeaders(context), false, callback);
    }
    /**
     * Appends each stored advice to adviceAdapter, adviceList and adviceNames, first replacing its
     * prescription ref with the current one. Existing entries are kept, and an element that fails
     * JSON parsing is skipped on its own. Visibility is updated once at the end, even for an empty
     * array.
     */
    public final void restoreAdvices(JSONArray adviceArray) {
        for (int i = 0; i < adviceArray.length(); i++) {
            try {
                JSONObject obj = adviceArray.getJSONObject(i);
                Indication indication = PreferenceStore.getJsonMapper().fromJson(obj.toString(), Indication.class);
                indication.setPrescriptionRef(prescriptionRef);
                adviceAdapter.addItem(indication);
                adviceList.add(indication);
                adviceNames.add(indication.getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        updateAdviceVisibility();
    }
}
