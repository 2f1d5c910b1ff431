/*
 * Binds DoctorClinicFragment to its inflated layout. Seven views are found by id, cast and stored
 * in the fragment's fields. Three click listeners forward skip, proceed-next and add-clinic taps
 * to the fragment. unbind clears those seven fields once; a second call throws.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

import binding.ViewBindingUtils;
public class DoctorClinicFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    private DoctorClinicFragment target;


    public DoctorClinicFragment_ViewBinding(DoctorClinicFragment fragment, View view) {
        this.target = fragment;

        // The three container views have no handlers; loadClinics toggles their visibility and
        // refills the list.
        fragment.scrollView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.clinic_scroll_view, "field 'scrollView'"), R.id.clinic_scroll_view, "field 'scrollView'", ScrollView.class);
        fragment.noDataLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.no_data_layout, "field 'noDataLayout'"), R.id.no_data_layout, "field 'noDataLayout'", ConstraintLayout.class);
        fragment.clinicListLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.ll_clinic_list, "field 'clinicListLayout'"), R.id.ll_clinic_list, "field 'clinicListLayout'", LinearLayout.class);

        // The skip row is both a field and a click target, so the view it looks up is reused for
        // the listener.
        View skipView = ViewBindingUtils.findRequiredView(view, R.id.ll_skip, "field 'llSkip' and method 'onClickSkip'");
        fragment.llSkip = ViewBindingUtils.castView(skipView, R.id.ll_skip, "field 'llSkip'", LinearLayout.class);
        skipView.setOnClickListener(new DoctorClinicSkipClickListener(fragment));

        fragment.txtSkip = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.txt_skip, "field 'txtSkip'"), R.id.txt_skip, "field 'txtSkip'", TextView.class);
        fragment.imgRight = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.img_right, "field 'imgRight'"), R.id.img_right, "field 'imgRight'", ImageView.class);

        View proceedNextView = ViewBindingUtils.findRequiredView(view, R.id.btn_proceed_next, "field 'btnProceedNext' and method 'onClickProceedNext'");
        fragment.btnProceedNext = ViewBindingUtils.castView(proceedNextView, R.id.btn_proceed_next, "field 'btnProceedNext'", Button.class);
        proceedNextView.setOnClickListener(new DoctorClinicProceedNextClickListener(fragment));

        // The add-clinic button gets only a handler and no field, so only its listener is set and
        // unbind has nothing to clear for it.
        View addClinicView = ViewBindingUtils.findRequiredView(view, R.id.btn_add_clinic, "method 'onClickAddClinic'");
        addClinicView.setOnClickListener(new DoctorClinicAddClinicClickListener(fragment));
    }

    /** Clears the bound views, so the target no longer holds them. */
    @Override
    public void unbind() {
        DoctorClinicFragment target = this.target;
        // Because target was nulled on the first call, a repeated unbind throws here before
        // touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scrollView = null;
        target.noDataLayout = null;
        target.clinicListLayout = null;
        target.llSkip = null;
        target.txtSkip = null;
        target.imgRight = null;
        // Listeners set by the constructor remain on their views after the fields are cleared.
        target.btnProceedNext = null;
    }
}
