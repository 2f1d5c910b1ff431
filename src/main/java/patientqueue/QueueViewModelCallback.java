/*
 * Starts an audio connection for a queued visit once permissions are granted. It hides the host's
 * loading indicator and saves or clears the visit's prescription reference. It then has the view
 * model's repository fetch the audio connection for the visit id through its network request
 * helper. A refusal opens app settings through the host's permission helper when one is set.
 */
package patientqueue;

import app.common.PermissionHelper;
import app.core.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.PatientQueueViewModel;

import sip.SipConnectionRepository;

public final class QueueViewModelCallback implements PermissionHelper.PermissionResultListener {
    public final PatientQueueFragment host;
    public final ModelQueue queue;

    public QueueViewModelCallback(PatientQueueFragment patientQueueFragment, ModelQueue modelQueue) {
        this.host = patientQueueFragment;
        this.queue = modelQueue;
    }

    @Override
    public final void onResult(boolean z, List<String> list) {
        if (z) {
            PatientQueueFragment patientQueueFragment = this.host;
            patientQueueFragment.hideLoading();
            boolean hasWeight = true;
            String weight = this.queue.visit.weight;
            if (weight != null && !Intrinsics.areEqual(weight, "null")) {
                String str2 = this.queue.visit.weight;
                Intrinsics.checkNotNullExpressionValue(str2, "queue.visit.weight");
                if (str2.length() <= 0) {
                    hasWeight = false;
                }
                if (hasWeight) {
                    Intrinsics.checkNotNullExpressionValue(this.queue.visit.weight, "queue.visit.weight");
                }
            }
            ModelVisit.Prescription2 prescription2 = this.queue.visit.prescription;
            String ref;
            // A null prescription or ref clears any stored reference, so a previous visit's value
            // is not reused.
            if (prescription2 != null && (ref = prescription2.ref) != null) {
                PreferenceStore.savePr(this.host.context, ref);
            } else {
                PreferenceStore.clearPr(this.host.context);
            }
            PatientQueueViewModel viewModel = this.host.getPatientQueueViewModel();
            int id = this.queue.visit.id;
            SipConnectionRepository repository = viewModel.repository;
            // The repository's helper and API fields are cast to NetworkRequestHelper and
            // AudioConnectionApi. The fetch result is delivered through execute, not returned
            // here.
            NetworkRequestHelper networkRequestHelper = (NetworkRequestHelper) repository.requestHelper;
            AudioConnectionApi audioConnectionApi = (AudioConnectionApi) repository.audioApi;
            networkRequestHelper.execute(audioConnectionApi.fetchAudioConnection(id));
        } else if (!z) {
            // permissionRequester may be null, and then a refusal does nothing.
            PermissionHelper permissionHelper = this.host.permissionRequester;
            if (permissionHelper != null) {
                permissionHelper.openAppSettings();
            }
        }
    }
}
