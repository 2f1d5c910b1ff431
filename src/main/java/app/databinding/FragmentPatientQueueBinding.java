/*
 * Binds the views of the fragment_patient_queue layout, with two of them going through nested
 * bindings for the loading and download parts, and passes its banner card, banner and close image
 * on to the BannerBinding superclass. inflate builds the layout and calls bind. bind looks each
 * view up by id, casts it and feeds all of them to the constructor in one call. The constructor
 * fills the public fields and then the inherited banner fields. bind does no null checks of its
 * own, so apart from the two nested bindings, an id the layout lacks reaches its field as null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import net.lorvabex.professionals.R;

/**
 * View binding for layout fragment_patient_queue (the root is cl_root).
 */
public final class FragmentPatientQueueBinding extends BannerBinding {

    /**
     * Public here, and the same object as clRoot, since bind passes the root view for both.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout availableLayout;

    public final ConstraintLayout approvalLayout;

    public final com.youth.banner.Banner banner;

    public final Button btUpcomingAppointment;

    public final ConstraintLayout clPendingPrescription;

    public final ConstraintLayout clRoot;

    public final LinearLayout contentLayout;

    public final CardView cvBanner;

    public final ImageView imgButtonLogout;

    public final ImageView imgOffline;

    public final ImageView ivCross;

    /**
     * A nested binding built by LayoutQueueLoadingBinding.bind from the view with id
     * layout_loading.
     */
    public final LayoutQueueLoadingBinding layoutLoading;

    public final SwipeRefreshLayout layoutSwipe;

    public final LinearLayout llMid;

    public final ConstraintLayout missedCallLayout;

    public final NestedScrollView patientQueueScrollView;

    public final RecyclerView rvAppointmentList;

    public final RecyclerView rvQueueList;

    public final SwitchCompat switchAvailable;

    public final TextView tvPendingPrescription;

    public final TextView txtAvailable;

    public final TextView txtPatientWaiting;

    public final TextView txtPleaseTurnStatus;

    public final TextView txtStatus;

    /**
     * A nested binding built by LayoutQueueDownloadBinding.bind from the view with id
     * view_download.
     */
    public final LayoutQueueDownloadBinding viewDownload;

    /**
     * Its parameter order must match bind's argument list exactly; many neighbouring parameters
     * share a type, so a swap between two of them would still compile.
     */
    public FragmentPatientQueueBinding(ConstraintLayout rootView, ConstraintLayout availableLayout, ConstraintLayout approvalLayout, com.youth.banner.Banner banner, Button btUpcomingAppointment, ConstraintLayout clPendingPrescription, ConstraintLayout clRoot, LinearLayout contentLayout, CardView cvBanner, ImageView imgButtonLogout, ImageView imgOffline, ImageView ivCross, LayoutQueueLoadingBinding layoutLoading, SwipeRefreshLayout layoutSwipe, LinearLayout llMid, ConstraintLayout missedCallLayout, NestedScrollView patientQueueScrollView, RecyclerView rvAppointmentList, RecyclerView rvQueueList, SwitchCompat switchAvailable, TextView tvPendingPrescription, TextView txtAvailable, TextView txtPatientWaiting, TextView txtPleaseTurnStatus, TextView txtStatus, LayoutQueueDownloadBinding viewDownload) {
        this.rootView = rootView;
        this.availableLayout = availableLayout;
        this.approvalLayout = approvalLayout;
        this.banner = banner;
        this.btUpcomingAppointment = btUpcomingAppointment;
        this.clPendingPrescription = clPendingPrescription;
        this.clRoot = clRoot;
        this.contentLayout = contentLayout;
        this.cvBanner = cvBanner;
        this.imgButtonLogout = imgButtonLogout;
        this.imgOffline = imgOffline;
        this.ivCross = ivCross;
        this.layoutLoading = layoutLoading;
        this.layoutSwipe = layoutSwipe;
        this.llMid = llMid;
        this.missedCallLayout = missedCallLayout;
        this.patientQueueScrollView = patientQueueScrollView;
        this.rvAppointmentList = rvAppointmentList;
        this.rvQueueList = rvQueueList;
        this.switchAvailable = switchAvailable;
        this.tvPendingPrescription = tvPendingPrescription;
        this.txtAvailable = txtAvailable;
        this.txtPatientWaiting = txtPatientWaiting;
        this.txtPleaseTurnStatus = txtPleaseTurnStatus;
        this.txtStatus = txtStatus;
        this.viewDownload = viewDownload;
        // The banner part, as the banner's click handlers read it: the card, the banner, the close button.
        this.layoutBanner = cvBanner;
        this.bannerTimer = banner;
        // This class declares its own ivCross, which hides the inherited field, so super. is
        // needed to reach it; both end up holding the same image.
        super.ivCross = ivCross;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPatientQueueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so bind receives the layout's root rather than the parent, which is
        // only used to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_patient_queue, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding in a single constructor call whose arguments follow the constructor's
     * order; adding or moving a view means changing both lists together.
     */
    public static FragmentPatientQueueBinding bind(View root) {
        // findViewById searches root and all its descendants, and a view of the wrong type throws
        // ClassCastException at its cast. root itself is passed twice, as rootView and as clRoot.
        return new FragmentPatientQueueBinding((ConstraintLayout) root,
                (ConstraintLayout) root.findViewById(R.id.available_layout),
                (ConstraintLayout) root.findViewById(R.id.approval_layout),
                (com.youth.banner.Banner) root.findViewById(R.id.banner),
                (Button) root.findViewById(R.id.bt_upcoming_appointment),
                (ConstraintLayout) root.findViewById(R.id.cl_pending_prescription),
                (ConstraintLayout) root,
                (LinearLayout) root.findViewById(R.id.content_layout),
                (CardView) root.findViewById(R.id.cv_banner),
                (ImageView) root.findViewById(R.id.img_button_logout),
                (ImageView) root.findViewById(R.id.img_offline),
                (ImageView) root.findViewById(R.id.iv_cross),
                LayoutQueueLoadingBinding.bind(root.findViewById(R.id.layout_loading)),
                (SwipeRefreshLayout) root.findViewById(R.id.layout_swipe),
                (LinearLayout) root.findViewById(R.id.ll_mid),
                (ConstraintLayout) root.findViewById(R.id.missed_call_layout),
                (NestedScrollView) root.findViewById(R.id.patient_queue_scroll_view),
                (RecyclerView) root.findViewById(R.id.rv_appointment_list),
                (RecyclerView) root.findViewById(R.id.rv_queue_list),
                (SwitchCompat) root.findViewById(R.id.switch_available),
                (TextView) root.findViewById(R.id.tv_pending_prescription),
                (TextView) root.findViewById(R.id.txt_available),
                (TextView) root.findViewById(R.id.txt_patient_waiting),
                (TextView) root.findViewById(R.id.txt_please_turn_status),
                (TextView) root.findViewById(R.id.txt_status),
                LayoutQueueDownloadBinding.bind(root.findViewById(R.id.view_download)));
    }
}
