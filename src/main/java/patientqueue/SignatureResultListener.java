/*
 * Receives a choice and, only when it is BooleanChoice.TRUE, opens SignatureFragment on the host
 * with an empty argument bundle. Any other value, including null, is ignored. The class implements
 * Serializable, so it can be stored as a serializable value.
 */
package patientqueue;

import android.os.Bundle;

import listeners.ChoiceListener;

import choices.BooleanChoice;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import net.lorvabex.professionals.ui.fragments.doctor.SignatureFragment;

public final class SignatureResultListener implements ChoiceListener, Serializable {
    public final PatientQueueFragment host;

    public SignatureResultListener(PatientQueueFragment patientQueueFragment) {
        this.host = patientQueueFragment;
    }

    @Override
    public final void onChoice(Object obj) {
        PatientQueueFragment patientQueueFragment = this.host;
        Intrinsics.checkNotNullParameter(patientQueueFragment, "this$0");
        // The instanceof test lets null and other choice types fall through, and the identity
        // check excludes every BooleanChoice other than TRUE.
        if (obj instanceof BooleanChoice && obj == BooleanChoice.TRUE) {
            Bundle bundle = new Bundle();
            SignatureFragment signatureFragment = new SignatureFragment();
            signatureFragment.setArguments(bundle);
            patientQueueFragment.showFragment(signatureFragment, "SF");
        }
    }
}
