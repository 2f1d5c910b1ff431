/*
 * Click listener for PostConsultationFragment visit controls: action 0 leaves for the dashboard, 1
 * shows the popup, and any other code requests camera permissions.
 */
package app.doctor.callbacks;

import android.view.View;

import app.databinding.PostConsultationBinding;

public final class VisitActionClickListener implements View.OnClickListener {
    public final int action;
    public final PostConsultationFragment owner;

    public VisitActionClickListener(PostConsultationFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onOpenDashboardClick(owner, view);
                break;
            case 1:
                onShowPopupClick(owner, view);
                break;
            default:
                onCameraClick(owner, view);
                break;
        }
    }

    private static final void onOpenDashboardClick(PostConsultationFragment fragment, View view) {
        View view2 = ((PostConsultationBinding) fragment.binding).overlayView;
        // The overlay is hidden before the dashboard is opened.
        view2.setVisibility(View.GONE);
        fragment.openDashboard();
    }

    private static final void onShowPopupClick(PostConsultationFragment fragment, View view) {
        View view2 = ((PostConsultationBinding) fragment.binding).popupView;
        // DirectCallClickListener action 1 hides this popup again.
        view2.setVisibility(View.VISIBLE);
    }

    private static final void onCameraClick(PostConsultationFragment fragment, View view) {
        fragment.requestCameraPermissions();
    }
}
