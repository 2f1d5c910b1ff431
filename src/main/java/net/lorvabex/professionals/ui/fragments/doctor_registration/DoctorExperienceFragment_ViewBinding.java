/*
 * Binds DoctorExperienceFragment's views and clicks by hand. The constructor looks up each
 * required view in the inflated layout by id, casts it to the field's type and stores it on the
 * fragment. The proceed button is both stored and given a ProceedNextClickListener. The
 * add-experience and skip views only get their listeners and are never stored. unbind clears the
 * stored fields once; calling it again throws.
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
public class DoctorExperienceFragment_ViewBinding implements Unbinder {
    private DoctorExperienceFragment target;


    public DoctorExperienceFragment_ViewBinding(DoctorExperienceFragment target, View source) {
        this.target = target;
        target.scrollView = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(source, R.id.experience_scroll_view, "field 'scrollView'"), R.id.experience_scroll_view, "field 'scrollView'", ScrollView.class);
        target.noDataLayout = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'"), R.id.no_data_layout, "field 'noDataLayout'", ConstraintLayout.class);
        target.experienceListLayout = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(source, R.id.ll_experience_list, "field 'experienceListLayout'"), R.id.ll_experience_list, "field 'experienceListLayout'", LinearLayout.class);
        target.txtSkip = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(source, R.id.txt_skip, "field 'txtSkip'"), R.id.txt_skip, "field 'txtSkip'", TextView.class);
        target.imgRight = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(source, R.id.img_right, "field 'imgRight'"), R.id.img_right, "field 'imgRight'", ImageView.class);
        View view;
        // A single lookup serves both the btnProceedNext field and its click listener.
        view = ViewBindingUtils.findRequiredView(source, R.id.btn_proceed_next, "field 'btnProceedNext' and method 'onClickProceedNext'");
        target.btnProceedNext = ViewBindingUtils.findRequiredViewAsType(view, R.id.btn_proceed_next, "field 'btnProceedNext'", Button.class);
        view.setOnClickListener(new ProceedNextClickListener(target));
        // The add-experience and skip views have no field on the fragment, so only their click
        // listeners are attached.
        view = ViewBindingUtils.findRequiredView(source, R.id.btn_add_experience, "method 'onClickAddExperience'");
        view.setOnClickListener(new AddExperienceClickListener(target));
        view = ViewBindingUtils.findRequiredView(source, R.id.ll_skip, "method 'onClickSkip'");
        view.setOnClickListener(new SkipClickListener(target));
    }


    /** Clears the bound views, so the target no longer holds them. */
    @Override
    public void unbind() {
        // The target is copied to a local and then nulled, so a second unbind finds null and
        // throws instead of clearing twice.
        DoctorExperienceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the six stored fields are nulled; the click listeners set in the constructor stay
        // on their views.
        target.scrollView = null;
        target.noDataLayout = null;
        target.experienceListLayout = null;
        target.txtSkip = null;
        target.imgRight = null;
        target.btnProceedNext = null;
    }
}
