/*
 * Starts a video call with a queued patient once permissions are granted. It gathers the visit and
 * patient details from the ModelQueue and stores or clears the visit's prescription reference. It
 * then asks the shared VisitCallApi client to create a call, handing the details to a
 * CallDetailsCallback that opens the call screen on success. If permissions are refused, it opens
 * app settings through the host's permission helper when one exists.
 */
package patientqueue;

import android.content.Context;

import api2.BaseApiClient;

import app.api.VisitCallApi;
import app.common.PermissionHelper;
import app.core.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.models.ModelVisit;

import kotlin.text.StringsKt;

public final class QueueCallCallback implements PermissionHelper.PermissionResultListener {
    public final ModelQueue queue;

    public QueueCallCallback(ModelQueue modelQueue, PatientQueueFragment patientQueueFragment) {
        this.queue = modelQueue;
        this.host = patientQueueFragment;
    }

    public final PatientQueueFragment host;

    @Override
    public final void onResult(boolean z, List<String> list) {
        if (z) {
            // Weight defaults to empty. A null value, the literal text "null" and the empty string
            // all leave it empty; for example, "72" is kept and "null" becomes "".
            String weight = "";
            String visitWeight = this.queue.visit.weight;
            if (visitWeight != null && !Intrinsics.areEqual(visitWeight, "null")) {
                String visitWeight2 = this.queue.visit.weight;
                Intrinsics.checkNotNullExpressionValue(visitWeight2, "queue.visit.weight");
                if (visitWeight2.length() > 0) {
                    weight = this.queue.visit.weight;
                    Intrinsics.checkNotNullExpressionValue(weight, "queue.visit.weight");
                }
            }
            ModelVisit.Prescription2 prescription2 = this.queue.visit.prescription;
            String ref;
            // A reference stored for an earlier visit is cleared when this visit has no
            // prescription or no ref, so it cannot carry over.
            if (prescription2 != null && (ref = prescription2.ref) != null) {
                PreferenceStore.savePr(this.host.context, ref);
            } else {
                PatientQueueFragment.Factory2 factory = PatientQueueFragment.factory;
                PreferenceStore.clearPr(this.host.context);
            }
            PatientQueueFragment patientQueueFragment = this.host;
            String visitId = String.valueOf(this.queue.visit.id);
            ModelVisit visit = this.queue.visit;
            int patientUserId = visit.patientUserId;
            int personId = visit.personId;
            String name = visit.name;
            Intrinsics.checkNotNullExpressionValue(name, "queue.visit.name");
            ModelPatient patient = this.queue.visit.patient;
            // String.valueOf turns a missing patient or photo into the text "null", so
            // CallDetailsCallback always receives a non-null string.
            String photo = String.valueOf(patient != null ? patient.photo : null);
            String phone = this.queue.patient.phone;
            Intrinsics.checkNotNullExpressionValue(phone, "queue.patient.phone");
            ModelVisit visit2 = this.queue.visit;
            String gender = visit2.gender;
            int age = visit2.age;
            int ageMonth = visit2.ageMonth;
            String status = visit2.status;
            // A follow-up is any visit whose status is present and does not start with
            // prescription_writing, ignoring case. For example, "PRESCRIPTION_WRITING_DONE" gives
            // false, and a null status also gives false.
            boolean isFollowUp = status != null && !StringsKt.startsWith(status, "prescription_writing", true);
            boolean isPremiumUser = this.queue.patient.isPremiumUser;
            Context context = patientQueueFragment.context;
            Intrinsics.checkNotNull(context);
            // Builds the VisitCallApi instance on first use with double-checked locking, then
            // rebinds it to the current context before the call is created.
            if (VisitCallApi.instance == null) {
                synchronized (VisitCallApi.class) {
                    if (VisitCallApi.instance == null) {
                        VisitCallApi.instance = new VisitCallApi(context);
                    }
                }
            }
            BaseApiClient apiClient = VisitCallApi.instance;
            Intrinsics.checkNotNull(apiClient);
            apiClient.updateContext(context);
            VisitCallApi visitCallApi = VisitCallApi.instance;
            if (visitCallApi != null) {
                visitCallApi.createCall(visitId, null, new CallDetailsCallback(visitId, patientUserId, personId, name, photo, phone, gender, age, ageMonth, weight, isFollowUp, isPremiumUser, patientQueueFragment));
            }
        } else if (!z) {
            // permissionRequester may be null, and then a refusal does nothing.
            PermissionHelper permissionHelper = this.host.permissionRequester;
            if (permissionHelper != null) {
                permissionHelper.openAppSettings();
            }
        }
    }
}
