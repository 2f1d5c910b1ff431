/*
 * Shows a translucent dialog saying that a doctor or consultant is offline, with that person's
 * instant-virtual consultation days and hours and a notify-me toggle. onCreateView reads the
 * doctor, the current alert state and an optional result key from the arguments, binds the views,
 * and takes each label from the labels map or a string resource. Tapping notify sends a toggle
 * request whose callback receives this dialog. Closing hands the alert state back to the target
 * fragment or as a fragment result, then dismisses.
 */
package net.lorvabex.professionals.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ForwardingCallback12;
import app.api.AppApiClient;

import app.common.TextFormatter;
import app.common.LocaleUtils;

import api2.BaseApiClient;

import dialogs.OfflineDoctorCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.appointment.ModelSchedule;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class OfflineDoctorDialog extends DialogFragment {
    /**
     * Optional text overrides keyed by resource name. Each lookup uses the map entry when one is
     * present and otherwise falls back to the matching string resource, so an empty map shows the
     * default strings.
     */
    public HashMap labels = new HashMap();
    public View rootView;
    public Context context;
    public ModelDoctor doctor;
    /**
     * Used in the toggle request path; taken from doctor.id when it is positive, else from the
     * doctor's user id.
     */
    public int doctorId;
    public boolean notifyEnabled;
    public StringBuilder timeAndDate;
    @BindView(R.id.txt_doctor_name)
    public TextView txtDoctorName;

    @BindView(R.id.txt_availability_day)
    public TextView txtAvailability;

    @BindView(R.id.txt_availability_time)
    public TextView txtConsultationTime;

    @BindView(R.id.txt_notify_me)
    public TextView txtNotifyMe;

  @BindView(R.id.txt_consultation)
    public TextView txtHisHerConsultation;

    @BindView(R.id.txt_title)
    public TextView title;

    /**
     * Fragment-result key from the "rk" argument; null or empty means the result goes to the
     * target fragment instead.
     */
    public String resultKey = "";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_offline_doctor, container, false);
        // updateNotifyButton and the API client both use this application context, so it must be
        // set before either of them runs.
        context = requireActivity().getApplicationContext();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Views are bound before anything below touches title, txtNotifyMe or the other fields;
        // moving this later would leave them null.
        ButterKnife.bind(this, rootView);

        // Arguments are read without a null check, so the dialog needs a Bundle. A missing "doc"
        // leaves doctor null and skips the doctor section, a missing "als" gives false and a
        // missing "rk" gives null.
        doctor = (ModelDoctor) getArguments().getSerializable("doc");
        notifyEnabled = getArguments().getBoolean("als");
        resultKey = getArguments().getString("rk");

        // Only a profession of exactly "Doctor" gets the doctor wording; any other value, or no
        // doctor at all, gets the consultant wording.
        if(doctor != null && "Doctor".equals(doctor.profession)){
            title.setText( labels.get("label_doctor_is_offline") == null?getString(R.string.label_doctor_is_offline):(CharSequence) labels.get("label_doctor_is_offline") );
            txtNotifyMe.setText( labels.get("dialog_notify_me_when_doctor_is_online") == null?getString(R.string.dialog_notify_me_when_doctor_is_online):(CharSequence) labels.get("dialog_notify_me_when_doctor_is_online") );
        }else{
            title.setText( labels.get("label_consultant_is_offline") == null?getString(R.string.label_consultant_is_offline):(CharSequence) labels.get("label_consultant_is_offline") );
            txtNotifyMe.setText( labels.get("label_notify_me_when_consultant_is_online") == null?getString(R.string.label_notify_me_when_consultant_is_online):(CharSequence) labels.get("label_notify_me_when_consultant_is_online") );
        }

        if (doctor != null) {

            // For example, id 0 with user.userId 57 gives 57, and a negative id also falls through
            // to the user id.
            doctorId = doctor.id > 0 ? doctor.id : doctor.user.userId;

            updateNotifyButton();

            String strDoctorName = null;
            if (doctor.name != null && !doctor.name.isEmpty()) {
                strDoctorName = doctor.name;
            } else {
                strDoctorName = doctor.user.name;
            }

            txtDoctorName.setText( labels.get("fmt_doctor_is_currently_offline") == null ? getString(R.string.fmt_doctor_is_currently_offline, strDoctorName) : LocaleUtils.formatPlaceholders((String) labels.get("fmt_doctor_is_currently_offline"), new Object[]{strDoctorName}) );

            // The doctor's own gender is checked first, then the user's. Any value other than
            // "Male" gives the her variant. With neither set, the wording follows profession, as
            // the title does.
            if (doctor.gender != null && !doctor.gender.isEmpty()) {
                if (doctor.gender.equals("Male")) {
                    txtHisHerConsultation.setText( labels.get("label_his_consultation_time_is") == null?getString(R.string.label_his_consultation_time_is):(CharSequence) labels.get("label_his_consultation_time_is") );
                } else {
                    txtHisHerConsultation.setText( labels.get("label_her_consultation_time_is") == null?getString(R.string.label_her_consultation_time_is):(CharSequence) labels.get("label_her_consultation_time_is") );
                }
            } else if (doctor.user.gender != null && !doctor.user.gender.isEmpty()) {
                if (doctor.user.gender.equals("Male")) {
                    txtHisHerConsultation.setText( labels.get("label_his_consultation_time_is") == null?getString(R.string.label_his_consultation_time_is):(CharSequence) labels.get("label_his_consultation_time_is") );
                } else {
                    txtHisHerConsultation.setText( labels.get("label_her_consultation_time_is") == null?getString(R.string.label_her_consultation_time_is):(CharSequence) labels.get("label_her_consultation_time_is") );
                }
            } else {
                if ("Doctor".equals(doctor.profession)) {
                    txtHisHerConsultation.setText(labels.get("label_doctors_consultation_time_is") == null ? getString(R.string.label_doctors_consultation_time_is) : (CharSequence) labels.get("label_doctors_consultation_time_is"));
                } else {
                    txtHisHerConsultation.setText(labels.get("label_consultants_consultation_time_is") == null ? getString(R.string.label_consultants_consultation_time_is) : (CharSequence) labels.get("label_consultants_consultation_time_is"));
                }
            }

            ArrayList<ModelSchedule> instantSchedules = new ArrayList<>();
            // Keeps only schedules whose visiting method is "instant-virtual" and writes the
            // filtered list back onto doctor. Everything below, and any later reader of this model
            // object, sees only those schedules.
            for (ModelSchedule schedule : doctor.schedules) {
                if (Objects.equals(schedule.getVisitingMethod(), "instant-virtual")) {
                    instantSchedules.add(schedule);
                }
            }
            doctor.schedules = instantSchedules;

            // With no instant schedules, both availability fields keep their layout text and
            // timeAndDate stays null.
            if (doctor.schedules.size() > 0) {
                timeAndDate = new StringBuilder();
                for (int i = 0; i < doctor.schedules.size(); i++) {
                    if (i == 0) {
                        // Days are converted by LocaleUtils.toBengaliWeekday and joined with ", ".
                        // Three schedules give "d1, d2, d3" in list order, with repeats included.
                        timeAndDate.append(LocaleUtils.toBengaliWeekday(doctor.schedules.get(i).getDay()));
                    } else {
                        timeAndDate.append(", ").append(LocaleUtils.toBengaliWeekday(doctor.schedules.get(i).getDay()));
                    }
                }
                txtAvailability.setText(timeAndDate.toString());

                // Times come only from the first instant schedule. If either end is non-empty both
                // are shown, so a from of "10:00" with an empty to gives "10:00 - ".
                if (!doctor.schedules.get(0).getFromTime().equals("") || !doctor.schedules.get(0).getToTime().equals("")) {
                    // The first schedule's consultation time, from and to.
                    txtConsultationTime.setText(doctor.schedules.get(0).getFromTime() + " - " + doctor.schedules.get(0).getToTime());
                } else {
                    txtConsultationTime.setText(getString(R.string.label_none));
                }

            }

        }

        return rootView;
    }

    @OnClick(R.id.img_close)
    public void onClickClose() {
        Intent intent = new Intent().putExtra("al", notifyEnabled);
        // Without a result key, the result goes straight to the target fragment's onActivityResult
        // with RESULT_OK. With a key, it is posted through the parent fragment manager under that
        // key, and "al" carries the alert state on both paths.
        if (resultKey == null || resultKey.isEmpty()) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("al", notifyEnabled);
            getParentFragmentManager().setFragmentResult(resultKey, bundle);
        }
        dismiss();
    }

    @OnClick(R.id.txt_notify_me)
    public void onClickNotifyMe() {
        // The request path is the built base URL plus patients/alerts/doctors/, the doctorId and
        // /toggle. OfflineDoctorCallback receives this dialog to act on the response and is
        // wrapped in ForwardingCallback12.
        BaseApiClient apiClient = AppApiClient.getInstance(context);
        OfflineDoctorCallback callback = new OfflineDoctorCallback(OfflineDoctorDialog.this);
        new JSONObject();
        try {
            apiClient.sendRequest(apiClient.buildUrl("patients/alerts/doctors/") + doctorId + "/toggle", 2, "CG", null, apiClient.buildHeaders(apiClient.getContext()), false, new ForwardingCallback12(callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the notify button between two looks. When on, it tints the current background blue
     * and shows the set-notification icon with white text. When off, it replaces the background
     * with the light-grey stroke drawable and shows the plain icon with black text. context and
     * txtNotifyMe must already be set.
     */
    public final void updateNotifyButton() {
        if (notifyEnabled) {
            TextFormatter.tintDrawable(context, txtNotifyMe.getBackground(), R.color.color_blue);
            txtNotifyMe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notification_set, 0, 0, 0);
            txtNotifyMe.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        } else {
            txtNotifyMe.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white_stroke_light_grey_r10));
            txtNotifyMe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notification, 0, 0, 0);
            txtNotifyMe.setTextColor(ContextCompat.getColor(context, R.color.color_black));
        }
    }

}
