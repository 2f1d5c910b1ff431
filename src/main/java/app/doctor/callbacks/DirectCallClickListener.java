/*
 * Click listener for PostConsultationFragment call controls: action 0 opens the phone dialer for
 * the patient, 1 hides the popup, and any other code requests camera permissions.
 */
package app.doctor.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.databinding.PostConsultationBinding;

public final class DirectCallClickListener implements View.OnClickListener {
    public final int action;
    public final PostConsultationFragment owner;

    public DirectCallClickListener(PostConsultationFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onDirectCallClick(owner, view);
                break;
            case 1:
                onHidePopupClick(owner, view);
                break;
            default:
                onCameraClick(owner, view);
                break;
        }
    }

    private static final void onDirectCallClick(PostConsultationFragment fragment, View view) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent("android.intent.action.DIAL");
        Log.d(fragment.TAG, "onClickDirectCall: " + fragment.patientPhone);
        // For a patientPhone of 5551234 the URI is "tel:5551234".
        intent.setData(Uri.parse("tel:" + fragment.patientPhone));
        fragment.startActivity(intent);
    }

    private static final void onHidePopupClick(PostConsultationFragment fragment, View view) {
        // This is the same popupView that VisitActionClickListener makes visible.
        View view2 = ((PostConsultationBinding) fragment.binding).popupView;
        view2.setVisibility(View.GONE);
    }

    private static final void onCameraClick(PostConsultationFragment fragment, View view) {
        fragment.requestCameraPermissions();
    }
}
