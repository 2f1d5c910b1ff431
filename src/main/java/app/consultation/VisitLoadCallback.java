/*
 * Receives the single-visit response for ConsultationHistoryFragment, stores the parsed ModelVisit
 * on the fragment, and refreshes the fragment's display and visit list. Both outcomes set
 * refreshPending and call onRequestSettled. A failure also shows the message as an error toast.
 */
package app.consultation;

import androidx.annotation.NonNull;

import api2.BaseApiClient.ApiCallback;

import app.core.PreferenceStore;

import net.lorvabex.professionals.models.ModelVisit;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

final class VisitLoadCallback implements ApiCallback {
    private final ConsultationHistoryFragment owner;

    @Override
    public void onSuccess2(@NonNull final String message, @NonNull final String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        final ConsultationHistoryFragment owner = this.owner;
        // The request is marked settled before parsing, so a parse error below cannot skip this
        // step.
        owner.refreshPending = true;
        ConsultationHistoryFragment.onRequestSettled(owner);
        try {
            // The data is parsed into a JSONObject first, so text that is not a JSON object throws
            // JSONException, which skips showVisitInfo and fetchVisits.
            this.owner.visit = PreferenceStore.getJsonMapper().fromJson(new JSONObject(data).toString(), ModelVisit.class);
            this.owner.showVisitInfo();
            this.owner.fetchVisits();
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(@NonNull final String message, @NonNull final String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        final ConsultationHistoryFragment owner = this.owner;
        ConsultationHistoryFragment.Companion companion = ConsultationHistoryFragment.companion;
        ToastUtils.showError(owner.context, message);
        final ConsultationHistoryFragment owner2 = this.owner;
        owner2.refreshPending = true;
        ConsultationHistoryFragment.onRequestSettled(owner2);
    }

    public VisitLoadCallback(final ConsultationHistoryFragment owner) {
        this.owner = owner;
    }
}
