/*
 * Binds the preview fragment's views and clicks by hand. The constructor looks up each view by id
 * in the inflated layout, casts it to the field's type and stores it on the fragment. It then puts
 * debounced click listeners on the submit and back views. unbind reverses this by nulling every
 * bound field, and it clears target so that a second unbind throws. The fragment's view fields are
 * null until the constructor has run, so setupViews, which reads them, must run after it.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lorvabex.professionals.R;

public class EPrescriptionPreviewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; null marks the bindings as cleared.
     */
    private EPrescriptionPreviewFragment target;

    public EPrescriptionPreviewFragment_ViewBinding(EPrescriptionPreviewFragment fragment, View view) {
        this.target = fragment;
        View v;
        // findRequiredView throws, naming the field, when the id is missing from the layout.
        // castView throws when the view is not of the given class. A layout change that breaks a
        // binding therefore fails here rather than later. The description strings only feed those
        // messages.
        v = Utils.findRequiredView(view, R.id.cl_doctor_root, "field 'clDoctorRoot'");
        fragment.clDoctorRoot = Utils.castView(v, R.id.cl_doctor_root, "field 'clDoctorRoot'", ConstraintLayout.class);
        v = Utils.findRequiredView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
        fragment.tvDoctorName = Utils.castView(v, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        v = Utils.findRequiredView(view, R.id.tv_doctor_info, "field 'tvDoctorInfo'");
        fragment.tvDoctorInfo = Utils.castView(v, R.id.tv_doctor_info, "field 'tvDoctorInfo'", TextView.class);

        v = Utils.findRequiredView(view, R.id.cl_complain_root, "field 'clComplainRoot'");
        fragment.clComplainRoot = Utils.castView(v, R.id.cl_complain_root, "field 'clComplainRoot'", ConstraintLayout.class);
        v = Utils.findRequiredView(view, R.id.rv_complain, "field 'rvComplain'");
        fragment.rvComplain = Utils.castView(v, R.id.rv_complain, "field 'rvComplain'", RecyclerView.class);
        v = Utils.findRequiredView(view, R.id.tv_complain_label, "field 'tvComplainLabel'");
        fragment.tvComplainLabel = Utils.castView(v, R.id.tv_complain_label, "field 'tvComplainLabel'", TextView.class);

        v = Utils.findRequiredView(view, R.id.cl_management_plan_root, "field 'clManagementPlan'");
        fragment.clManagementPlan = Utils.castView(v, R.id.cl_management_plan_root, "field 'clManagementPlan'", ConstraintLayout.class);
        v = Utils.findRequiredView(view, R.id.tv_management_plan_data, "field 'tvManagementPlanData'");
        fragment.tvManagementPlanData = Utils.castView(v, R.id.tv_management_plan_data, "field 'tvManagementPlanData'", TextView.class);

        v = Utils.findRequiredView(view, R.id.cl_diagnosis_root, "field 'clDiagnosisRoot'");
        fragment.clDiagnosisRoot = Utils.castView(v, R.id.cl_diagnosis_root, "field 'clDiagnosisRoot'", ConstraintLayout.class);
        v = Utils.findRequiredView(view, R.id.rv_diagnosis, "field 'rvDiagnosis'");
        fragment.rvDiagnosis = Utils.castView(v, R.id.rv_diagnosis, "field 'rvDiagnosis'", RecyclerView.class);

        v = Utils.findRequiredView(view, R.id.cl_rx_root, "field 'clRxRoot'");
        fragment.clRxRoot = Utils.castView(v, R.id.cl_rx_root, "field 'clRxRoot'", ConstraintLayout.class);
        v = Utils.findRequiredView(view, R.id.rv_rx, "field 'rvRx'");
        fragment.rvRx = Utils.castView(v, R.id.rv_rx, "field 'rvRx'", RecyclerView.class);

        v = Utils.findRequiredView(view, R.id.cl_investigation_root, "field 'clInvestigationRoot'");
        fragment.clInvestigationRoot = Utils.castView(v, R.id.cl_investigation_root, "field 'clInvestigationRoot'", ConstraintLayout.class);
        v = Utils.findRequiredView(view, R.id.rv_investigation, "field 'rvInvestigation'");
        fragment.rvInvestigation = Utils.castView(v, R.id.rv_investigation, "field 'rvInvestigation'", RecyclerView.class);
        v = Utils.findRequiredView(view, R.id.tv_note, "field 'tvNote'");
        fragment.tvNote = Utils.castView(v, R.id.tv_note, "field 'tvNote'", TextView.class);
        // A Group is bound like any view. Setting its visibility, as parseInvestigationNotes does,
        // applies to every view the group references.
        v = Utils.findRequiredView(view, R.id.grp_note, "field 'groupNote'");
        fragment.groupNote = Utils.castView(v, R.id.grp_note, "field 'groupNote'", Group.class);

        v = Utils.findRequiredView(view, R.id.cl_advice_root, "field 'clAdviceRoot'");
        fragment.clAdviceRoot = Utils.castView(v, R.id.cl_advice_root, "field 'clAdviceRoot'", ConstraintLayout.class);
        v = Utils.findRequiredView(view, R.id.rv_advice, "field 'rvAdvice'");
        fragment.rvAdvice = Utils.castView(v, R.id.rv_advice, "field 'rvAdvice'", RecyclerView.class);

        v = Utils.findRequiredView(view, R.id.cl_referring, "field 'clReferring'");
        fragment.clReferring = Utils.castView(v, R.id.cl_referring, "field 'clReferring'", ConstraintLayout.class);
        v = Utils.findRequiredView(view, R.id.tv_refer_to, "field 'tvReferTo'");
        fragment.tvReferTo = Utils.castView(v, R.id.tv_refer_to, "field 'tvReferTo'", TextView.class);
        v = Utils.findRequiredView(view, R.id.tv_refer_note, "field 'tvReferNote'");
        fragment.tvReferNote = Utils.castView(v, R.id.tv_refer_note, "field 'tvReferNote'", TextView.class);
        v = Utils.findRequiredView(view, R.id.tv_refer_note_2, "field 'tvReferNote2'");
        fragment.tvReferNote2 = Utils.castView(v, R.id.tv_refer_note_2, "field 'tvReferNote2'", TextView.class);
        v = Utils.findRequiredView(view, R.id.tv_followup, "field 'tvFollowup'");
        fragment.tvFollowup = Utils.castView(v, R.id.tv_followup, "field 'tvFollowup'", TextView.class);

        // Click targets are looked up with the method name in the error message, and each listener
        // calls that fragment method directly.
        v = Utils.findRequiredView(view, R.id.tv_submit, "method 'onSubmitClicked'");
        // The debouncing listener drops a click that comes right after another one. This works on
        // top of the fragment's own submitted flag.
        v.setOnClickListener(new OnSubmitClickListener(fragment));

        v = Utils.findRequiredView(view, R.id.iv_back, "method 'onBackClicked'");
        v.setOnClickListener(new OnBackClickListener(fragment));
    }

    @Override
    public void unbind() {
        EPrescriptionPreviewFragment target = this.target;
        // Throws when unbind is called a second time, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clears every view field set in the constructor, 23 in all, so the fragment no longer
        // refers to these views. The click listeners are left in place and still hold their
        // fragment.
        target.clDoctorRoot = null;
        target.tvDoctorName = null;
        target.tvDoctorInfo = null;
        target.clComplainRoot = null;
        target.rvComplain = null;
        target.tvComplainLabel = null;
        target.clManagementPlan = null;
        target.tvManagementPlanData = null;
        target.clDiagnosisRoot = null;
        target.rvDiagnosis = null;
        target.clRxRoot = null;
        target.rvRx = null;
        target.clInvestigationRoot = null;
        target.rvInvestigation = null;
        target.tvNote = null;
        target.groupNote = null;
        target.clAdviceRoot = null;
        target.rvAdvice = null;
        target.clReferring = null;
        target.tvReferTo = null;
        target.tvReferNote = null;
        target.tvReferNote2 = null;
        target.tvFollowup = null;
    }

    /**
     * Forwards each debounced click to onSubmitClicked on the fragment it was built with.
     */
    private static final class OnSubmitClickListener extends DebouncingOnClickListener {
        private final EPrescriptionPreviewFragment fragment;

        OnSubmitClickListener(EPrescriptionPreviewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void doClick(View v) {
            fragment.onSubmitClicked();
        }
    }

    /**
     * Forwards each debounced click to onBackClicked on the fragment it was built with.
     */
    private static final class OnBackClickListener extends DebouncingOnClickListener {
        private final EPrescriptionPreviewFragment fragment;

        OnBackClickListener(EPrescriptionPreviewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void doClick(View v) {
            fragment.onBackClicked();
        }
    }
}
