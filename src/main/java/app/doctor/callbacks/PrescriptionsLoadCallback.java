/*
 * Fills PendingPrescriptionFragment's list from the pending-prescription response. It hides the
 * loader, clears visits, and maps each element of the response's "data" array to a ModelVisit that
 * is appended both to the adapter and to visits. It then writes the element count into the title
 * through the fmt_pending_prescription string. A failed request hides the loader and toasts the
 * server message.
 */
package app.doctor.callbacks;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

import api2.BaseApiClient;
import api2.BaseRecyclerAdapter;

import app.core.PreferenceStore;
import app.util.ToastUtils;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelVisit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionsLoadCallback implements BaseApiClient.ApiCallback {

    @Override
    public void onSuccess2(String message, String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message,"message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data,"data");
        // The loader is dismissed first, so it goes away even when data is empty or cannot be
        // parsed.
        owner.dismissLoading();
        if (data.length() > 0) {
            ArrayList pendingVisits = owner.visits;
            kotlin.jvm.internal.Intrinsics.checkNotNull(pendingVisits);
            pendingVisits.clear();
            try {
                JSONObject obj = new JSONObject(data);
                // getString also accepts a nested array and returns its text, which is then parsed
                // again. This works whether "data" holds an array or an array encoded as a string.
                JSONArray data3 = new JSONArray(obj.getString("data"));
                for (int i2 = 0; i2 < data3.length(); i2++) {
                    // Each element is turned back into text and converted with the app's JSON
                    // mapper, so the ModelVisit fields follow the element's keys.
                    ModelVisit modelVisit = PreferenceStore.getJsonMapper().fromJson(data3.getJSONObject(i2).toString(), ModelVisit.class);
                    BaseRecyclerAdapter baseRecyclerAdapter = owner.adapter;
                    Intrinsics.checkNotNull(baseRecyclerAdapter);
                    baseRecyclerAdapter.addItems(modelVisit);
                    ArrayList visits = owner.visits;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(visits);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modelVisit, "visit");
                    visits.add(modelVisit);
                }
                TextView textView = ((app.databinding.PrescriptionPendingBinding) owner.binding).titleText;
                Context context = owner.context;
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                StringBuilder sb = new StringBuilder();
                // Appending the int to an empty builder turns the count into text. For example,
                // three elements give "3" to the format string.
                sb.append("");
                int length = data3.length();
                sb.append(length);
                textView.setText(context.getString(R.string.fmt_pending_prescription, sb.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(String message, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message,"message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error,"error");
        owner.dismissLoading();
        ToastUtils.showError(owner.context, message);
    }

    public final PendingPrescriptionFragment owner;

    public PrescriptionsLoadCallback(PendingPrescriptionFragment fragment) {
        owner=fragment;
    }
}
