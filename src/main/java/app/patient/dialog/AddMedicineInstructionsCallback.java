/*
 * Turns a server response into the instruction choices shown in the add-medicine screen's
 * instruction list. The body is parsed as a JSON array, and each element is mapped to a
 * ValueSelection with the shared JSON mapper. The fragment's instructionAdapter is then refilled,
 * and rv_instruction is shown only when at least one choice arrives.
 */
package app.patient.dialog;

import android.view.View;

import java.util.ArrayList;

import api2.BaseApiClient;
import app.adapters3.ValueSelectionAdapter;
import app.core.PreferenceStore;
import app.util.ToastUtils;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;
import net.lorvabex.professionals.eprescription.models.ValueSelection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddMedicineInstructionsCallback implements BaseApiClient.ApiCallback {
    public final EPrescriptionAddMedicineFragment fragment;

    public AddMedicineInstructionsCallback(EPrescriptionAddMedicineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        // An empty body leaves the adapter and the list's visibility exactly as they were.
        if (!data.isEmpty()) {
            try {
                JSONArray arrayData = new JSONArray(data);
                // The whole list is built before the adapter is touched. A JSONException part way
                // through goes to the catch below, so nothing from this response is shown.
                ArrayList<ValueSelection> itemList = new ArrayList<>();
                for (int i = 0; i < arrayData.length(); i++) {
                    JSONObject json = (JSONObject) arrayData.getJSONObject(i);
                    json = new JSONObject(json.toString());
                    itemList.add((ValueSelection) PreferenceStore.getJsonMapper().fromJson(json.toString(), ValueSelection.class));
                }
                if (itemList.size() > 0) {
                    ValueSelectionAdapter adapter = fragment.instructionAdapter;
                    // The adapter's own item list is replaced in place, and then
                    // notifyDataSetChanged redraws every row.
                    adapter.items.clear();
                    adapter.items.addAll(itemList);
                    adapter.notifyDataSetChanged();
                    fragment.rv_instruction.setVisibility(View.VISIBLE);
                } else {
                    // A body of "[]" lands here with zero elements, so the list is emptied and
                    // hidden.
                    fragment.instructionAdapter.clearItems();
                    fragment.rv_instruction.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                fragment.instructionAdapter.clearItems();
                fragment.rv_instruction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(String message, String data) {
        // A failed request warns the user and also wipes the earlier choices, so old instructions
        // do not stay on screen.
        ToastUtils.showWarning(fragment.context, message);
        fragment.instructionAdapter.clearItems();
        fragment.rv_instruction.setVisibility(View.GONE);
    }
}
