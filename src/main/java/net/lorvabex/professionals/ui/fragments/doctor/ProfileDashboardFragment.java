/*
 * Shows a doctor's profile: personal details, bio, specialties, qualifications, experiences,
 * chambers, schedule and consultation fees, with buttons that add editing screens on top. On setup
 * it either fetches the profile through DoctorApi2 or reuses the user cached in AppConfig. It
 * fetches when AppConfig's refresh flag is set or no user is cached. Both paths run the same seven
 * populate methods in the same order, but only when user.doctor is non-null. Every populate method
 * reads the shared user field and dereferences user.doctor without checking it. List sections are
 * rebuilt by clearing their container and inflating one shared row layout per item, with edit and
 * delete listeners that hold this fragment and the item.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import api2.BaseApiClient;
import api2.BaseFragment;

import app.adapters2.SpecialtyAdapter;
import avatar.LetterAvatar;
import app.doctor.callbacks.ProfileDialogClickListener;
import app.common.DateTimeUtil;
import app.common.TextFormatter;
import app.core.AppConfig;
import app.core.PreferenceStore;
import db.EditClickListener;
import de.hdodenhof.circleimageview.CircleImageView;
import dialogs.ConfirmClickListener;
import dialogs.LoadingDialog;
import handlers.DeleteClickListener;
import handlers.DeleteItemClickListener;
import listeners.ItemClickListener;
import entities.Clinic;
import entities.DegreeModel;
import entities.PrescriptionModel;
import app.api.DoctorApi2;
import app.profile.edit.EditBioFragment;
import app.profile.edit.EditPersonalInfoFragment;
import app.consultation2.ClinicFragment;
import app.consultation2.ConsultationFragment;
import app.consultation2.QualificationFragment;
import app.consultation2.VeterinaryTypeSelectionFragment;
import speciality.upload.AppointmentFragment;
import app.util.ToastUtils;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.fragments.doctor_registration.AvailabilityFragment;
import net.lorvabex.professionals.ui.fragments.doctor_registration.ExperienceFragment;

@SuppressLint("NonConstantResourceId")
public class ProfileDashboardFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;

    /** The zero the decompiled click handlers read from this class (R8 left the read, not its use). */
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.cl_current_layout)
    public ConstraintLayout currentLayout;
    @BindView(R.id.ll_qualifications_profile_dashboard)
    public LinearLayout llQualifications;
    @BindView(R.id.tv_district_value)
    public TextView tvDistrictValue;
    @BindView(R.id.tv_sub_district_value)
    public TextView tvSubDistrictValue;

    /**
     * Assigned from AppConfig either in setupViews or when a fetch succeeds. Every populate method
     * reads it, so it must be set before any of them runs.
     */
    public ModelUser user;

    @BindView(R.id.txt_current_mode_dashboard)
    public TextView txtCurrentMode;
    @BindView(R.id.txt_follow_up_fee_profile_dashboard)
    public TextView txtFollowUpFee;
    @BindView(R.id.txt_regular_fee_doctor_profile_dashboard)
    public TextView txtRegularFee;
    @BindView(R.id.txt_consultancy_duration_doctor_profile_dashboard)
    public TextView txtConsultancyDuration;
    @BindView(R.id.txt_until_dashboard)
    public TextView txtUntil;
    @BindView(R.id.ll_experiences_profile)
    public LinearLayout llExperiences;
    @BindView(R.id.txt_no_experience_data_profile)
    public TextView txtNoExperienceData;
    @BindView(R.id.txt_add_experience_profile)
    public TextView txtAddExperience;
    @BindView(R.id.ll_chambers_profile)
    public LinearLayout llChambers;
    @BindView(R.id.txt_no_chamber_data_profile)
    public TextView txtNoChamberData;
    @BindView(R.id.txt_add_chamber_profile)
    public TextView txtAddChamber;
    @BindView(R.id.txt_time_availability_doctor)
    public TextView txtTime;
    @BindView(R.id.txt_days_availability_doctor)
    public TextView txtDays;
    @BindView(R.id.txt_doctor_dashboard_name)
    public TextView txtName;
    @BindView(R.id.img_doctor_profile_dashboard)
    public CircleImageView imgDoctor;
    @BindView(R.id.txt_registration_number_dashboard)
    public TextView txtRegistration;
    @BindView(R.id.txt_gender_personal)
    public TextView txtGender;
    @BindView(R.id.txt_dob_personal)
    public TextView txtDob;
    @BindView(R.id.txt_nid_personal)
    public TextView txtNid;
    @BindView(R.id.txt_registration_number_personal)
    public TextView txtRegistrationNumber;
    @BindView(R.id.txt_phone_number_personal)
    public TextView txtPhone;
    @BindView(R.id.txt_mail_personal)
    public TextView txtEmail;
    @BindView(R.id.txt_bio)
    public TextView txtBio;
    @BindView(R.id.txt_character_count)
    public TextView txtCharacterCount;
    @BindView(R.id.rv_specialty_list_profile_dashboard)
    public RecyclerView rvSpecialty;

    /**
     * Created in setupViews and attached to rvSpecialty there. populateSpecialties later pushes
     * items into it.
     */
    public SpecialtyAdapter specialtyAdapter;
    /**
     * Hidden unconditionally in setupViews, and no method in this class makes it visible again.
     * populateChambers toggles llChambers and the placeholder text instead.
     */
    @BindView(R.id.cl_chamber_root_dashboard)
    public ConstraintLayout chamberRoot;


    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static ProfileDashboardFragment newInstance() {
        Bundle args = new Bundle();
        ProfileDashboardFragment fragment = new ProfileDashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_profile_dashboard;
    }

    @Override
    public final void setupViews() {
        // The adapter must exist before populateSpecialties runs later in this method, since that
        // method calls replaceItems on it.
        specialtyAdapter = new SpecialtyAdapter();
        rvSpecialty.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvSpecialty.setAdapter(specialtyAdapter);
        // The top bar and bottom navigation are prepared only when the host is DashboardActivity;
        // any other host skips this step.
        if (getActivity() != null && requireActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).prepareTopBar();
            ((DashboardActivity) getActivity()).showBottomNavLayout();
        }

        chamberRoot.setVisibility(View.GONE);

        // Three cases apply. If the refresh flag is set, it fetches even though a user may be
        // cached. If a cached user is present, it is rendered synchronously. If neither holds, it
        // fetches. A cached user whose doctor is null renders nothing at all.
        if (AppConfig.getInstance().isRefreshing) {
            loadDoctorData();
        } else if (AppConfig.getInstance().user != null) {
            user = AppConfig.getInstance().user;
            if (user.doctor != null) {
                // Veterinarians get a different string in this registration view; other profiles
                // keep the layout's text. The comparison is exact and case-sensitive.
                if (user.doctor.consultAs.equals("veterinarian")) {
                    txtRegistrationNumber.setText(context.getString(R.string.hint_doctor_bva_number));
                }

                // This order matches loadDoctorData's success path, so both paths must be changed
                // together when a section is added.
                populateBasicInfo();
                populateSpecialties();
                populateQualifications();
                populateExperiences();
                populateChambers();
                populateSchedule();
                populateConsultationFees();
            }
        } else {
            loadDoctorData();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void populateChambers() {
        // Clearing first means repeated calls, such as after a refetch, replace the rows instead
        // of appending duplicates.
        llChambers.removeAllViews();
        // On an empty list only the placeholder is shown; a non-empty list shows its rows again and
        // hides the placeholder.
        if (user.doctor.clinics != null && user.doctor.clinics.size() > 0) {
            llChambers.setVisibility(View.VISIBLE);
            txtNoChamberData.setVisibility(View.GONE);
            for (int i = 0; i < user.doctor.clinics.size(); i++) {
                Clinic clinicModel = user.doctor.clinics.get(i);
                // Each row is inflated with a null parent, so the row root's XML layout attributes
                // are ignored. addView then gives it the container's default layout params.
                final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.view_doctor_professional_data, null);
                // The shared row layout is mapped for chambers as follows: field 1 holds the
                // clinic name and fields 2 to 4 hold the address lines. Field 5 is left as the
                // layout defines it.
                TextView hospitalName = view.findViewById(R.id.txt_field_1);
                TextView houseNo = view.findViewById(R.id.txt_field_2);
                TextView roadNo = view.findViewById(R.id.txt_field_3);
                TextView subDistrict = view.findViewById(R.id.txt_field_4);
                ImageView imgEdit = view.findViewById(R.id.img_edit);
                ImageView imgDelete = view.findViewById(R.id.img_delete);
                hospitalName.setText(clinicModel.name);
                // With no address, fields 2 to 4 keep the layout's default text. For example,
                // house "12", road "7", thana "T" and district "D" give "House/Plot No: 12", "Road
                // No: 7" and "T, D".
                if (clinicModel.address != null) {
                    houseNo.setText("House/Plot No: " + clinicModel.address.houseNo);
                    roadNo.setText("Road No: " + clinicModel.address.roadNo);
                    subDistrict.setText(clinicModel.address.thana + ", " + clinicModel.address.district);
                }
                // Both listeners receive this fragment, the clinic and a fixed int code, 5 for
                // edit and 3 for delete. Chamber rows use EditClickListener and
                // DeleteClickListener, unlike the other list sections.
                imgEdit.setOnClickListener(new EditClickListener(this, clinicModel, 5));
                imgDelete.setOnClickListener(new DeleteClickListener(this, clinicModel, 3));

                llChambers.addView(view);
            }
        } else {
            llChambers.setVisibility(View.GONE);
            txtNoChamberData.setVisibility(View.VISIBLE);
            txtAddChamber.setText(context.getString(R.string.btn_add_chamber));
        }
    }

    @SuppressLint("SetTextI18n")
    public final void populateConsultationFees() {
        // Without a consultation object no fee view is touched, so every fee view keeps its layout
        // text.
        if (user.doctor.consultation != null) {
            // The regular fee is always written, formatted from the VAT-inclusive standard fee.
            txtRegularFee.setText(TextFormatter.formatTaka(user.doctor.consultation.standardFeeWithVat, true));
            final float followUpFee = user.doctor.consultation.followUpFeeWithVat;
            // A follow-up fee of zero or less leaves txtFollowUpFee with whatever text it already
            // had.
            if (followUpFee > 0) {
                txtFollowUpFee.setText(TextFormatter.formatTaka(followUpFee, true));
            }

            // For example, an averageConsultationTime of 15 shows "15 minutes".
            txtConsultancyDuration.setText(user.doctor.consultation.averageConsultationTime + " minutes");
            // getConsultationFees(false) is evaluated again for each check. Element 1 equal to 2.0
            // or 4.0 selects the free-consultation banner. Otherwise, element 3 above -1 selects
            // the discount banner, and anything else hides the banner. For example, element 1 of
            // 3.0 with element 3 of 0 takes the discount branch.
            if (user.doctor.consultation.getConsultationFees(false)[1] == 2.0F
                    || user.doctor.consultation.getConsultationFees(false)[1] == 4.0F) {
                currentLayout.setVisibility(View.VISIBLE);
                txtCurrentMode.setText("Free Consultation");
                // In the free branch the banner is shown even without an expiry date; txtUntil
                // then keeps its previous text.
                if (user.doctor.consultation.discountStandardFeeExpiresAt != null) {
                    txtUntil.setText(DateTimeUtil.formatFullDate(user.doctor.consultation.discountStandardFeeExpiresAt, context));
                }
            } else if (user.doctor.consultation.getConsultationFees(false)[3] > -1) {
                // In the discount branch a null expiry date leaves the banner's visibility
                // unchanged rather than hiding it.
                if (user.doctor.consultation.discountStandardFeeExpiresAt != null) {
                    currentLayout.setVisibility(View.VISIBLE);
                    txtCurrentMode.setText("Consultation on Discount");
                    txtUntil.setText(DateTimeUtil.formatFullDate(user.doctor.consultation.discountStandardFeeExpiresAt, context));
                }
            } else {
                currentLayout.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void populateExperiences() {
        // Cleared before rebuilding, as with chambers. A null or empty list shows the placeholder
        // and resets the add-button label.
        llExperiences.removeAllViews();
        if (user.doctor.experiences != null && user.doctor.experiences.size() > 0) {
            llExperiences.setVisibility(View.VISIBLE);
            txtNoExperienceData.setVisibility(View.GONE);
            for (int i = 0; i < user.doctor.experiences.size(); i++) {
                PrescriptionModel experience = user.doctor.experiences.get(i);
                final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.view_doctor_professional_data, null);
                // Same row layout as chambers, but mapped differently. Field 1 holds the
                // designation, field 2 the hospital, field 3 the department and field 4 the date
                // range. Field 5 is hidden.
                TextView txtDegree = view.findViewById(R.id.txt_field_1);
                TextView txtInstitution = view.findViewById(R.id.txt_field_2);
                TextView txtDesignation = view.findViewById(R.id.txt_field_3);
                TextView txtDuration = view.findViewById(R.id.txt_field_4);
                TextView txtPassingYear = view.findViewById(R.id.txt_field_5);
                ImageView imgEdit = view.findViewById(R.id.img_edit);
                ImageView imgDelete = view.findViewById(R.id.img_delete);
                txtPassingYear.setVisibility(View.GONE);
                // A null designation leaves field 1 with the layout's text, whereas a null
                // department hides field 3 entirely.
                if (experience.designation != null) {
                    txtDegree.setText(experience.designation);
                }
                txtInstitution.setText(experience.hospitalName);
                if (experience.department != null) {
                    txtDesignation.setText(experience.department);
                } else {
                    txtDesignation.setVisibility(View.GONE);
                }

                // A current role needs only a non-empty start date and shows "<from> - Present". A
                // past role needs both dates non-null and shows "<from> - <to>", each formatted by
                // formatFullDate. Otherwise the duration keeps the layout's text.
                if (experience.currentlyWorking) {
                    if (experience.fromDate != null && !experience.fromDate.isEmpty()) {
                        txtDuration.setText(DateTimeUtil.formatFullDate(experience.fromDate, context) + " - Present");
                    }
                } else {
                    if (experience.fromDate != null && experience.toDate != null) {
                        txtDuration.setText(DateTimeUtil.formatFullDate(experience.fromDate, context) + " - " + DateTimeUtil.formatFullDate(experience.toDate, context));
                    }
                }
                // Experience rows use ItemClickListener and DeleteItemClickListener with code 5
                // for both.
                imgEdit.setOnClickListener(new ItemClickListener(this, experience, 5));
                imgDelete.setOnClickListener(new DeleteItemClickListener(this, experience, 5));

                llExperiences.addView(view);
            }
        } else {
            llExperiences.setVisibility(View.GONE);
            txtNoExperienceData.setVisibility(View.VISIBLE);
            txtAddExperience.setText(context.getString(R.string.btn_add_experience));
        }
    }

    @SuppressLint("SetTextI18n")
    public final void populateSpecialties() {
        // A null or empty list skips replaceItems, so the adapter keeps any items it already
        // holds.
        if (user.doctor.specialties != null && user.doctor.specialties.size() > 0) {
            specialtyAdapter.replaceItems(user.doctor.specialties);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void populateBasicInfo() {
        // The "User" fallback stops the letter avatar from being built from a null or empty name.
        // The avatar then serves as Glide's placeholder while user.photo loads.
        BitmapDrawable letterAvatar = LetterAvatar.INSTANCE.createDefaultLetterIcon(context,
                user.name != null && !user.name.isEmpty() ? user.name : "User");
        // Any exception thrown while setting up the Glide request is printed and swallowed, so the
        // text fields below are still filled.
        try {
            // DiskCacheStrategy.DATA stores the fetched source data on disk rather than the
            // resized result.
            com.bumptech.glide.Glide.with(context).load(user.photo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(letterAvatar).into(imgDoctor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtName.setText(user.name);
        if (user.dateOfBirth != null) {
            txtDob.setText(DateTimeUtil.formatFullDate(user.dateOfBirth, context));
        }
        txtGender.setText(user.gender);
        txtNid.setText(user.nidNumber);
        txtRegistration.setText(user.doctor.registrationNumber);
        txtPhone.setText(user.phone);
        txtEmail.setText(user.email);
        // A missing district or sub-district shows "NA" instead of calling getName on null.
        tvDistrictValue.setText(user.district == null ? "NA" : user.district.getName());
        tvSubDistrictValue.setText(user.subDistrict == null ? "NA" : user.subDistrict.getName());
        // A null bio and an empty bio both show the no-data string and the zero-words text.
        // Otherwise the count is characters out of 1000; for example, a 250-character bio shows
        // "250/1000". Inside this branch the bio is already non-empty, so the inner conditional
        // always yields its length.
        if (user.doctor.bio != null) {
            if (!user.doctor.bio.isEmpty()) {
                txtBio.setText(user.doctor.bio);
                txtCharacterCount.setText((user.doctor.bio == null ||
                        user.doctor.bio.isEmpty() ? 0 :
                        user.doctor.bio.length()) + "/1000");
            } else {
                txtBio.setText(context.getString(R.string.no_data_available));
                txtCharacterCount.setText(context.getString(R.string.zero_words));
            }
        } else {
            txtBio.setText(context.getString(R.string.no_data_available));
            txtCharacterCount.setText(context.getString(R.string.zero_words));
        }
    }

    @SuppressLint("SetTextI18n")
    public final void populateQualifications() {
        // Unlike the other list sections there is no placeholder here: a null or empty list leaves
        // the container empty.
        llQualifications.removeAllViews();
        if (user.doctor.degrees != null && user.doctor.degrees.size() > 0) {
            for (int i = 0; i < user.doctor.degrees.size(); i++) {
                DegreeModel degreeModel = user.doctor.degrees.get(i);
                final LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.view_doctor_professional_data,
                        null);
                // The mapping differs from experiences: field 3 holds the passing year and field 4
                // the duration.
                TextView txtDegree = view.findViewById(R.id.txt_field_1);
                TextView txtInstitution = view.findViewById(R.id.txt_field_2);
                TextView txtDuration = view.findViewById(R.id.txt_field_4);
                TextView txtPassingYear = view.findViewById(R.id.txt_field_3);
                TextView txtDegreeStatus = view.findViewById(R.id.txt_field_5);
                ImageView imgEdit = view.findViewById(R.id.img_edit);
                ImageView imgDelete = view.findViewById(R.id.img_delete);

                if (degreeModel.degree != null && !degreeModel.degree.isEmpty()) {
                    txtDegree.setText(degreeModel.degree);
                }
                // The institution text follows five cases. Subject plus institute name gives, for
                // example, "Surgery (City College)". A subject without a usable name gives the
                // subject alone. Without a subject, it shows the institute name, or the
                // not-selected label when the institute has no name. With neither subject nor
                // institute, the view is hidden.
                if (degreeModel.subject != null && !degreeModel.subject.isEmpty()) {
                    if (degreeModel.instituteModel != null) {
                        if (degreeModel.instituteModel.name != null && !degreeModel.instituteModel.name.isEmpty()) {
                            txtInstitution.setText(degreeModel.subject + " (" + degreeModel.instituteModel.name + ")");
                        } else {
                            txtInstitution.setText(degreeModel.subject);
                        }
                    } else {
                        txtInstitution.setText(degreeModel.subject);
                    }
                } else {
                    if (degreeModel.instituteModel != null) {
                        if (degreeModel.instituteModel.name != null && !degreeModel.instituteModel.name.isEmpty()) {
                            txtInstitution.setText(degreeModel.instituteModel.name);
                        } else {
                            txtInstitution.setText(context.getString(R.string.label_not_selected));
                        }
                    } else {
                        txtInstitution.setVisibility(View.GONE);
                    }
                }
                // passingYear is concatenated as it is; for example, 2015 shows "Passing year:
                // 2015".
                txtPassingYear.setText("Passing year: " + degreeModel.passingYear);
                // The singular form is used for any duration up to 1. For example, 1 gives
                // "Duration: 1 year", 0 gives "Duration: 0 year" and 5 gives "Duration: 5 years".
                if (degreeModel.duration <= 1)
                    txtDuration.setText("Duration: " + degreeModel.duration + " year");
                else
                    txtDuration.setText("Duration: " + degreeModel.duration + " years");
                // The status view is hidden for a null degree, for MBBS or BDS, and for every
                // degree of a veterinarian. Otherwise it is shown, and its text is set only when a
                // non-empty status label exists.
                if (degreeModel.degree != null) {
                    if (degreeModel.degree.equals("MBBS") || degreeModel.degree.equals("BDS")
                            || user.doctor.consultAs.equals("veterinarian")) {
                        txtDegreeStatus.setVisibility(View.GONE);
                    } else {
                        txtDegreeStatus.setVisibility(View.VISIBLE);
                        if (degreeModel.status != null && degreeModel.status.label != null && !degreeModel.status.label.isEmpty()) {
                            txtDegreeStatus.setText(degreeModel.status.label);
                        }
                    }
                } else {
                    txtDegreeStatus.setVisibility(View.GONE);
                }

                // Qualification rows use the same listener classes as experiences, with code 6.
                imgEdit.setOnClickListener(new ItemClickListener(this, degreeModel, 6));
                imgDelete.setOnClickListener(new DeleteItemClickListener(this, degreeModel, 6));

                llQualifications.addView(view);
            }
        }
    }

    @OnClick(R.id.btn_back_button_doctor_profile)
    public void onClickBackButton() {
        // Delegates to handleBackPressed, which pops the fragment manager's back stack.
        handleBackPressed();
    }

    @OnClick(R.id.txt_doctor_profile_edit_personal_info)
    public void onClickEditPersonalInfo() {
        // Each edit screen is added with an empty bundle and a fixed string passed to addFragment.
        final Bundle args = new Bundle();
        EditPersonalInfoFragment fragment = new EditPersonalInfoFragment();
        fragment.setArguments(args);
        addFragment(fragment, "AS");
    }

    @OnClick(R.id.txt_bio_edit)
    public void onClickEditBio() {
        final Bundle args = new Bundle();
        EditBioFragment fragment = new EditBioFragment();
        fragment.setArguments(args);
        addFragment(fragment, "AV");
    }

    @OnClick(R.id.txt_specialities_doctor_dashboard_edit)
    public void onClickEditExpertise() {
        // Reads the user from PreferenceStore rather than the user field, and matches
        // "veterinarian" case-insensitively, unlike setupViews. A veterinarian gets the
        // type-selection screen with IS_FROM_DASHBOARD set to true; everyone else gets
        // AppointmentFragment.
        final ModelUser doctor = PreferenceStore.getUser(context);
        Log.e("ModelUser", "onClickEditExpertise: " + doctor.doctor.consultAs);
        if (doctor.doctor.consultAs.equalsIgnoreCase("veterinarian")) {
            VeterinaryTypeSelectionFragment typeSelectionFragment = new VeterinaryTypeSelectionFragment();
            Bundle args = new Bundle();
            args.putBoolean("IS_FROM_DASHBOARD", true);
            typeSelectionFragment.setArguments(args);
            addFragment(typeSelectionFragment, "FVTS");
        } else {
            final Bundle args = new Bundle();
            AppointmentFragment fragment = new AppointmentFragment();
            fragment.setArguments(args);
            addFragment(fragment, "AOS");
        }
    }

    @OnClick(R.id.img_edit_qualification_dashboard_qualification)
    public void onClickAddQualification() {
        // The arguments are set as "reg" false, "a" 1 and "b" null. The add-experience and
        // add-chamber buttons pass the same false, 1, null shape through newInstance.
        final Bundle qualificationArgs = new Bundle();
        QualificationFragment qualificationFragment = new QualificationFragment();
        qualificationArgs.putBoolean("reg", false);
        qualificationArgs.putInt("a", 1);
        qualificationArgs.putSerializable("b", null);
        qualificationFragment.setArguments(qualificationArgs);
        addFragment(qualificationFragment, "G");
    }

    @OnClick(R.id.txt_add_experience_profile)
    public void onClickAddExperience() {
        addFragment(ExperienceFragment.newInstance(false, 1, null), "I");
    }

    @OnClick(R.id.txt_add_chamber_profile)
    public void onClickAddChamber() {
        addFragment(ClinicFragment.newInstance(false, 1, null), "K");
    }

    @OnClick(R.id.txt_availability_doctor_dashboard_edit)
    public void onClickEditAvailability() {
        // The availability and consultation screens are opened with false as their only factory
        // argument.
        addFragment(AvailabilityFragment.newInstance(false), "L");
    }

    @OnClick(R.id.txt_consultation_fee_doctor_dashboard_edit)
    public void onClickEditConsultation() {
        addFragment(ConsultationFragment.newInstance(false), "M");
    }

    @SuppressLint("SetTextI18n")
    public final void populateSchedule() {
        // With no schedules, the time and day texts keep their previous values.
        if (user.doctor.schedules != null && user.doctor.schedules.size() > 0) {
            StringBuilder daysBuilder = new StringBuilder();
            // Only the first schedule's times are shown; later entries contribute just their day.
            // For example, three schedules for Sat, Sun and Mon give "Sat, Sun, Mon" with the
            // first entry's from and to times.
            String startTime = user.doctor.schedules.get(0).getFromTime();
            String endTime = user.doctor.schedules.get(0).getToTime();
            txtTime.setText(DateTimeUtil.formatTimeOfDay(startTime, false) + " - " + DateTimeUtil.formatTimeOfDay(endTime, false));
            for (int i = 0; i < user.doctor.schedules.size(); i++) {
                if (i == 0) {
                    daysBuilder.append(user.doctor.schedules.get(i).getDay());
                } else {
                    daysBuilder.append(", ").append(user.doctor.schedules.get(i).getDay());
                }
            }
            txtDays.setText(daysBuilder.toString());
        }
    }

    /**
     * Loading is done in setupViews, so this hook does nothing.
     */
    @Override
    public final void initData() {

    }

    @Override
    public final boolean handleBackPressed() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    public final void loadDoctorData() {
        // The loading dialog is shown before the request and dismissed in both the success and
        // failure callbacks.
        final LoadingDialog loadingDialog = new LoadingDialog(context, false, getString(R.string.label_loading));
        loadingDialog.show();
        DoctorApi2.getInstance(context).fetchProfile("doctor", new BaseApiClient.ApiCallback() {
            @Override
            public void onSuccess2(String stringResponse, String message) {
                user = AppConfig.getInstance().user;
                if (user.doctor != null) {
                    if (user.doctor.consultAs.equals("veterinarian")) {
                        txtRegistrationNumber.setText(context.getString(R.string.hint_doctor_bva_number));
                    }
                    populateBasicInfo();
                    populateSpecialties();
                    populateQualifications();
                    populateExperiences();
                    populateChambers();
                    populateSchedule();
                    populateConsultationFees();
                }
                loadingDialog.dismiss();
                // The refresh flag is cleared only on success, so after a failure the next
                // setupViews fetches again.
                AppConfig.getInstance().isRefreshing = false;
            }

            @Override
            public void onFailure(String message, String responseBody) {
                // On failure the views keep whatever they showed before, and the API's message is
                // shown as a toast.
                ToastUtils.showMessage(context, message);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds a confirmation dialog with the delete icon. The positive button passes this fragment,
     * mode and position to ProfileDialogClickListener. The negative button gets a
     * ConfirmClickListener bound to this same dialog with code 1.
     */
    public final void showConfirmDialog(String title, String message, int mode, int position) {
        final AlertDialog confirmDialog = new AlertDialog.Builder(context).create();
        confirmDialog.setTitle(title);
        confirmDialog.setMessage(message);
        confirmDialog.setIcon(R.drawable.ic_delete_1);
        confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.btn_confirm), new ProfileDialogClickListener(this, mode, position));
        confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.btn_cancel), new ConfirmClickListener(confirmDialog, 1));
        confirmDialog.show();
    }

}
