/*
 * Looks up the follow-up section's views in the inflated layout and stores them in the fragment's
 * fields, after the parent binding has bound its own views. Each lookup goes through ButterKnife's
 * Utils. Utils throws when an id is absent from the layout or the view is not of the expected
 * class, and the error message names the field.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import net.lorvabex.professionals.R;

public class NewEPrescriptionFollowup_ViewBinding extends ReferToFragment_ViewBinding {
  public NewEPrescriptionFollowup_ViewBinding(final NewEPrescriptionFollowup target,
      View source) {
    // The parent binding runs first, so a required view missing there fails before any follow-up
    // view is looked up.
    super(target, source);
    target.tvFollowupLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_followup_label, "field 'tvFollowupLabel'"), R.id.tv_followup_label, "field 'tvFollowupLabel'", TextView.class);
    target.rgFollowup = Utils.castView(Utils.findRequiredView(source, R.id.rg_followup, "field 'rgFollowup'"), R.id.rg_followup, "field 'rgFollowup'", RadioGroup.class);
    target.btnYes = Utils.castView(Utils.findRequiredView(source, R.id.rb_yes, "field 'btnYes'"), R.id.rb_yes, "field 'btnYes'", RadioButton.class);
    target.btnNo = Utils.castView(Utils.findRequiredView(source, R.id.rb_no, "field 'btnNo'"), R.id.rb_no, "field 'btnNo'", RadioButton.class);
    target.followupDays = Utils.castView(Utils.findRequiredView(source, R.id.tv_days, "field 'followupDays'"), R.id.tv_days, "field 'followupDays'", TextView.class);
    target.editFollowup = Utils.castView(Utils.findRequiredView(source, R.id.iv_edit, "field 'editFollowup'"), R.id.iv_edit, "field 'editFollowup'", ImageView.class);
    target.followupDaysGroup = Utils.castView(Utils.findRequiredView(source, R.id.grp_followup_days, "field 'followupDaysGroup'"), R.id.grp_followup_days, "field 'followupDaysGroup'", Group.class);
  }
}
