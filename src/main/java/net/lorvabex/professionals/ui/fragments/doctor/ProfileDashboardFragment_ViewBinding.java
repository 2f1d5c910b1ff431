/*
 * Wires a ProfileDashboardFragment to its inflated layout. The constructor looks up thirty views
 * under the source root by resource id, casts each to its widget class and stores it on the
 * fragment. It then attaches nine click listeners that forward debounced taps to the fragment's
 * click methods. unbind reverses only the field half, nulling the same thirty fields so the
 * fragment stops pointing into a view tree that is gone. The constructor must run before the
 * fragment reads any of these fields, and unbind may succeed only once per binding.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lorvabex.professionals.R;

public class ProfileDashboardFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set by the constructor and cleared by unbind; unbind's null check on this
   * field is what rejects a second call.
   */
  private ProfileDashboardFragment target;

  /**
   * Source must be the root of the inflated dashboard layout so that every id below resolves under
   * it. Each lookup passes the id plus a description naming the field or method it serves, and
   * castView gets the same id and description along with the expected widget class.
   */
  public ProfileDashboardFragment_ViewBinding(final ProfileDashboardFragment target, View source) {
    this.target = target;
    // Layout containers come first: the current mode block, the chamber root, the specialty list
    // and the three row containers for qualifications, experiences and chambers.
    target.currentLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.current_mode_layout, "field 'currentLayout'"), R.id.current_mode_layout, "field 'currentLayout'", ConstraintLayout.class);
    target.chamberRoot = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.chamber_root, "field 'chamberRoot'"), R.id.chamber_root, "field 'chamberRoot'", ConstraintLayout.class);
    // rvSpecialty is read from the generic recyclerView id, not a specialty-named one, so renaming
    // that id in the layout means changing both id arguments on this line.
    target.rvSpecialty = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'rvSpecialty'"), R.id.recyclerView, "field 'rvSpecialty'", RecyclerView.class);
    target.llQualifications = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ll_qualifications, "field 'llQualifications'"), R.id.ll_qualifications, "field 'llQualifications'", LinearLayout.class);
    target.llExperiences = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ll_experiences, "field 'llExperiences'"), R.id.ll_experiences, "field 'llExperiences'", LinearLayout.class);
    target.llChambers = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ll_chamber, "field 'llChambers'"), R.id.ll_chamber, "field 'llChambers'", LinearLayout.class);
    // Personal detail value texts, each under an id ending in _value; unbind clears them in the
    // same order, one for one.
    target.txtName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_name_value, "field 'txtName'"), R.id.txt_name_value, "field 'txtName'", TextView.class);
    target.txtDob = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_dob_value, "field 'txtDob'"), R.id.txt_dob_value, "field 'txtDob'", TextView.class);
    target.txtGender = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_gender_value, "field 'txtGender'"), R.id.txt_gender_value, "field 'txtGender'", TextView.class);
    target.txtNid = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_nid_value, "field 'txtNid'"), R.id.txt_nid_value, "field 'txtNid'", TextView.class);
    target.txtRegistration = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_registration_value, "field 'txtRegistration'"), R.id.txt_registration_value, "field 'txtRegistration'", TextView.class);
    target.txtPhone = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_phone_value, "field 'txtPhone'"), R.id.txt_phone_value, "field 'txtPhone'", TextView.class);
    target.txtEmail = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_email_value, "field 'txtEmail'"), R.id.txt_email_value, "field 'txtEmail'", TextView.class);
    target.tvDistrictValue = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tv_district_value, "field 'tvDistrictValue'"), R.id.tv_district_value, "field 'tvDistrictValue'", TextView.class);
    target.tvSubDistrictValue = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tv_sub_district_value, "field 'tvSubDistrictValue'"), R.id.tv_sub_district_value, "field 'tvSubDistrictValue'", TextView.class);
    // Bio text and its character counter, then the no-experience and no-chamber texts, then the
    // time, days, fee, duration, mode and until values.
    target.txtBio = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_bio, "field 'txtBio'"), R.id.txt_bio, "field 'txtBio'", TextView.class);
    target.txtCharacterCount = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_character_count, "field 'txtCharacterCount'"), R.id.txt_character_count, "field 'txtCharacterCount'", TextView.class);
    target.txtNoExperienceData = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_no_experience_data, "field 'txtNoExperienceData'"), R.id.txt_no_experience_data, "field 'txtNoExperienceData'", TextView.class);
    target.txtNoChamberData = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_no_chamber_data, "field 'txtNoChamberData'"), R.id.txt_no_chamber_data, "field 'txtNoChamberData'", TextView.class);
    target.txtTime = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_time_value, "field 'txtTime'"), R.id.txt_time_value, "field 'txtTime'", TextView.class);
    target.txtDays = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_days_value, "field 'txtDays'"), R.id.txt_days_value, "field 'txtDays'", TextView.class);
    target.txtRegularFee = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_regular_fee_value, "field 'txtRegularFee'"), R.id.txt_regular_fee_value, "field 'txtRegularFee'", TextView.class);
    target.txtFollowUpFee = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_follow_up_fee_value, "field 'txtFollowUpFee'"), R.id.txt_follow_up_fee_value, "field 'txtFollowUpFee'", TextView.class);
    target.txtConsultancyDuration = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_consultancy_duration_value, "field 'txtConsultancyDuration'"), R.id.txt_consultancy_duration_value, "field 'txtConsultancyDuration'", TextView.class);
    target.txtCurrentMode = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_current_mode_value, "field 'txtCurrentMode'"), R.id.txt_current_mode_value, "field 'txtCurrentMode'", TextView.class);
    target.txtUntil = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_until_date, "field 'txtUntil'"), R.id.txt_until_date, "field 'txtUntil'", TextView.class);
    // These two fields are plain text views with their own ids. The clickable add controls are the
    // separate btn_add_experience and btn_add_chamber views wired below, so tapping these texts
    // does not reach the add handlers.
    target.txtAddExperience = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_add_experience, "field 'txtAddExperience'"), R.id.txt_add_experience, "field 'txtAddExperience'", TextView.class);
    target.txtAddChamber = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_add_chamber, "field 'txtAddChamber'"), R.id.txt_add_chamber, "field 'txtAddChamber'", TextView.class);
    // imgDoctor is read from the img_user id and typed as CircleImageView, so the layout must
    // declare that widget class at that id for the cast to match.
    target.imgDoctor = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_user, "field 'imgDoctor'"), R.id.img_user, "field 'imgDoctor'", CircleImageView.class);
    target.txtRegistrationNumber = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_registration_number, "field 'txtRegistrationNumber'"), R.id.txt_registration_number, "field 'txtRegistrationNumber'", TextView.class);
    // The nine click-only views are looked up but never stored, so the fragment holds no field for
    // them and unbind has nothing to clear. Each gets its own listener instance holding the
    // fragment.
    ViewBindingUtils.findRequiredView(source, R.id.img_personal_info_edit, "method 'onClickEditPersonalInfo'")
          .setOnClickListener(new PersonalInfoEditListener(target));
    ViewBindingUtils.findRequiredView(source, R.id.img_bio_edit, "method 'onClickEditBio'")
          .setOnClickListener(new BioEditListener(target));
    ViewBindingUtils.findRequiredView(source, R.id.img_area_of_expertise_edit, "method 'onClickEditExpertise'")
          .setOnClickListener(new ExpertiseEditListener(target));
    ViewBindingUtils.findRequiredView(source, R.id.btn_add_qualification, "method 'onClickAddQualification'")
          .setOnClickListener(new AddQualificationListener(target));
    ViewBindingUtils.findRequiredView(source, R.id.btn_add_experience, "method 'onClickAddExperience'")
          .setOnClickListener(new AddExperienceListener(target));
    ViewBindingUtils.findRequiredView(source, R.id.btn_add_chamber, "method 'onClickAddChamber'")
          .setOnClickListener(new AddChamberListener(target));
    ViewBindingUtils.findRequiredView(source, R.id.img_availability_edit, "method 'onClickEditAvailability'")
          .setOnClickListener(new AvailabilityEditListener(target));
    ViewBindingUtils.findRequiredView(source, R.id.img_consultation_edit, "method 'onClickEditConsultation'")
          .setOnClickListener(new ConsultationEditListener(target));
    // The back icon forwards to onClickBackButton, and any navigation it causes is left to the
    // fragment.
    ViewBindingUtils.findRequiredView(source, R.id.img_back_button, "method 'onClickBackButton'")
          .setOnClickListener(new BackButtonListener(target));
  }

  /**
   * Copies the target, throws IllegalStateException if it is already null, and clears it before
   * touching any field, so a second call throws instead of nulling thirty fields again. The click
   * listeners set in the constructor stay attached to their views.
   */
  @Override
  public void unbind() {
    ProfileDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulls exactly the thirty fields the constructor set. A field added there must also be added
    // here, or the fragment keeps a reference into the old view tree.
    target.currentLayout = null;
    target.chamberRoot = null;
    target.rvSpecialty = null;
    target.llQualifications = null;
    target.llExperiences = null;
    target.llChambers = null;
    target.txtName = null;
    target.txtDob = null;
    target.txtGender = null;
    target.txtNid = null;
    target.txtRegistration = null;
    target.txtPhone = null;
    target.txtEmail = null;
    target.tvDistrictValue = null;
    target.tvSubDistrictValue = null;
    target.txtBio = null;
    target.txtCharacterCount = null;
    target.txtNoExperienceData = null;
    target.txtNoChamberData = null;
    target.txtTime = null;
    target.txtDays = null;
    target.txtRegularFee = null;
    target.txtFollowUpFee = null;
    target.txtConsultancyDuration = null;
    target.txtCurrentMode = null;
    target.txtUntil = null;
    target.txtAddExperience = null;
    target.txtAddChamber = null;
    target.imgDoctor = null;
    target.txtRegistrationNumber = null;
  }
}
