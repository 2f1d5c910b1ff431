/*
 * Opens the post-consultation screen once a queue call request succeeds. onSuccess2 ignores the
 * reply text and reads everything from the owning AudioCallFragment. It takes the visit id, name,
 * photo, gender, age, weight and person ids from the queue item's visit, the premium flag from its
 * patient, the call id from the fragment, and the callable number from its audio connection
 * response. It passes all of these to PostConsultationFragment.Companion.create and swaps the
 * result in with replaceFragment. A failed request goes home instead.
 */
package app.audiocall;

import api2.BaseApiClient;

import kotlin.jvm.internal.Intrinsics;

import app.doctor.callbacks.PostConsultationFragment;

import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.AudioCallInfo;
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse;
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.PatientInfo;

public final class QueueCallListener implements BaseApiClient.ApiCallback {
    public final AudioCallFragment owner;

    public QueueCallListener(AudioCallFragment owner) {
        this.owner = owner;
    }

    public void onSuccess2(String message, String data) {
        AudioCallFragment fragment = this.owner;
        PostConsultationFragment.Companion factory = PostConsultationFragment.Companion;
        ModelQueue queueItem = fragment.queueItem;
        Boolean isPremiumUser = null;
        ModelVisit visit;
        Integer visitId;
        if(queueItem != null && (visit = queueItem.visit) != null) {
            visitId = visit.id;
        } else {
            visitId = null;
        }

        // The visit id is required: with no queue item or visit this throws NullPointerException
        // and no screen opens.
        Intrinsics.checkNotNull(visitId);
        int visitIdValue = visitId;
        String callId = fragment.callId;
        Intrinsics.checkNotNull(callId);
        // callId must hold a decimal integer, for example "1234" becomes 1234; a null id fails the
        // check above, and a non-numeric one throws NumberFormatException.
        int callIdValue = Integer.parseInt(callId);
        ModelQueue queueItem1 = fragment.queueItem;
        ModelVisit visit1;
        String name;
        // Optional details fall back to null, or to 0 for age and ageMonth, when the queue item or
        // its visit is absent.
        if(queueItem1 != null && (visit1 = queueItem1.visit) != null) {
            name = visit1.name;
        } else {
            name = null;
        }

        ModelVisit visit2;
        String photo;
        if(queueItem1 != null && (visit2 = queueItem1.visit) != null) {
            photo = visit2.photo;
        } else {
            photo = null;
        }

        ModelAudioConnectionResponse connectionResponse = fragment.audioConnectionResponse;
        AudioCallInfo info;
        PatientInfo patientInfo;
        String callableNumber;
        // The callable number comes from the audio connection response rather than the queue item,
        // and any null link in that chain gives null.
        if(connectionResponse != null && (info = connectionResponse.getAudioCallInfo()) != null
                && (patientInfo = info.getPatientInfo()) != null) {
            callableNumber = patientInfo.getCallableNumber();
        } else {
            callableNumber = null;
        }

        ModelQueue queueItem2 = fragment.queueItem;
        ModelVisit visit3;
        String gender;
        if(queueItem2 != null && (visit3 = queueItem2.visit) != null) {
            gender = visit3.gender;
        } else {
            gender = null;
        }

        int ageMonth = 0;
        ModelVisit visit4;
        int age;
        if(queueItem2 != null && (visit4 = queueItem2.visit) != null) {
            age = visit4.age;
        } else {
            age = 0;
        }

        if(queueItem2 != null) {
            ModelVisit monthVisit = queueItem2.visit;
            if(monthVisit != null) {
                ageMonth = monthVisit.ageMonth;
            }
        }

        ModelVisit visit5;
        String weight;
        if(queueItem2 != null && (visit5 = queueItem2.visit) != null) {
            weight = visit5.weight;
        } else {
            weight = null;
        }

        ModelVisit visit6;
        Integer patientUserId;
        if(queueItem2 != null && (visit6 = queueItem2.visit) != null) {
            patientUserId = visit6.patientUserId;
        } else {
            patientUserId = null;
        }

        ModelQueue queueItem3 = fragment.queueItem;
        ModelVisit visit7;
        Integer personId;
        if(queueItem3 != null && (visit7 = queueItem3.visit) != null) {
            personId = visit7.personId;
        } else {
            personId = null;
        }

        // isPremiumUser comes from the queue item's patient, not its visit, and stays null if
        // either one is missing.
        ModelQueue queueItem4 = fragment.queueItem;
        if(queueItem4 != null) {
            ModelUser patient = queueItem4.patient;
            if(patient != null) {
                isPremiumUser = patient.isPremiumUser;
            }
        }

        // The queue item from the last read, queueItem4, is passed along, and the new screen
        // replaces the current one under tag "BB".
        fragment.replaceFragment(factory.create(queueItem4, visitIdValue, callIdValue, name, photo, callableNumber, gender, age,
                ageMonth, weight, false, true, patientUserId, personId, Boolean.TRUE, isPremiumUser), "BB");
    }

    public void onFailure(String message, String error) {
        this.owner.openHome();
    }
}
