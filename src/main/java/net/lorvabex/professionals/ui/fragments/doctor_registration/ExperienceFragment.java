/*
 * A form for adding or editing one work-experience entry. newInstance packs the registration flag,
 * a mode and an optional model into arguments. setupViews reads them back; in mode 2 it fills the
 * form from the model and keeps its id, and otherwise it starts blank as a new entry. The from and
 * to rows open one shared date picker, and the pickingFrom/pickingTo flags tell onDateSet which
 * row to fill. onClickSave checks the hospital name and the start date, builds a JSON body, and
 * sends it to doctors/experiences, or to doctors/experiences/<id> for an existing entry, with
 * ExperienceCallback handling the reply.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.DoctorApi;
import app.api.ValidatingCallback;
import api2.BaseApiClient;
import api2.BaseFragment;
import app.common.DateTimeUtil;
import app.consultation2.ExperienceCallback;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import input.InputType;
import entities.PrescriptionModel;
import app.util.ToastUtils;

import java.util.Calendar;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ExperienceFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Used as experienceId for a new entry, which never reaches the URL because new entries post
     * to the bare collection path.
     */
    public static final int DEFAULT_ID = 0;
    public DatePickerDialog datePicker; //date and time picker variable
    /**
     * Set to the current time in setupViews and used both as the picker's opening date and as its
     * latest selectable date.
     */
    public Calendar calendar;

    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.to_layout)
    public ConstraintLayout toLayout;
    @BindView(R.id.img_back_button)
    public ImageView imgTick, imgBackButton;
    @BindView(R.id.et_department)
    public MaterialEditText etHospitalName, etDesignation, etDepartment;
    @BindView(R.id.txt_to)
    public TextView txtHeading, txtStep, txtFloatingLabel1, txtFloatingLabel2, txtFrom, txtTo;

    /**
     * Set from the model in edit mode and appended to the update URL.
     */
    public int experienceId;
    /**
     * fromDate and toDate hold either the strings copied from the model, which may be null, or
     * DateTimeUtil.formatDate output from the picker.
     */
    public String hospitalName, designation, department, fromDate = "", toDate = "";
    public boolean currentlyWorking = false, isRegistration, pickingFrom, pickingTo, isNew;
    /**
     * Only 2 means edit; any other value sets up a new entry.
     */
    public int mode;
    public PrescriptionModel experience;

     //creating new instance
    public static ExperienceFragment newInstance(boolean isRegistration, int mode, PrescriptionModel experience) {
        // The model may be null, which is fine for add mode; edit mode (mode 2) needs it non-null.
        Bundle args = new Bundle();
        ExperienceFragment fragment = new ExperienceFragment();
        args.putBoolean("reg", isRegistration);
        args.putInt("c", mode);
        args.putSerializable("d", experience);

        fragment.setArguments(args);
        return fragment;
    }

    //getting layout resource Id
    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_experience;
    }

    //reading the arguments and filling the form
    @Override
    public final void setupViews() {
        // Arguments are read here, so the fragment must be built through newInstance; otherwise
        // getArguments() is null.
        isRegistration = getArguments().getBoolean("reg");
        mode = getArguments().getInt("c");
        experience = (PrescriptionModel) getArguments().getSerializable("d");

        // In registration mode the host is cast unchecked, so it must be a
        // DoctorRegistrationActivity. The step label is shown instead of the back button.
        if (isRegistration) {
            ((DoctorRegistrationActivity) requireActivity()).updateStepIndicator(2);
            txtStep.setVisibility(View.VISIBLE);
            imgBackButton.setVisibility(View.GONE);
        } else {
            txtStep.setVisibility(View.GONE);
            imgBackButton.setVisibility(View.VISIBLE);
        }
        calendar = Calendar.getInstance();
        etHospitalName.applyDigitHint(getResources().getString(R.string.hint_hospital_name), true, InputType.DIGIT_ADDRESS);
        etDesignation.applyDigitHint(getResources().getString(R.string.hint_designation), false, InputType.DIGIT_NAME);
        etDepartment.applyDigitHint(getResources().getString(R.string.hint_department), false, InputType.DIGIT_NAME);


        // Edit mode copies the model into the form; experience must be non-null here.
        if (mode == 2) {
            txtHeading.setText(getResources().getString(R.string.experience_update_information));
            btnSave.setText(getResources().getString(R.string.btn_update));
            etHospitalName.setText(experience.hospitalName);
            if (experience.designation != null) {
                if (!experience.designation.isEmpty()) {
                    etDesignation.setText(experience.designation);
                }
            }
            if (experience.department != null) {
                if (!experience.department.isEmpty()) {
                    etDepartment.setText(experience.department);
                }
            }
            // Both strings are copied raw, and either may be null or the literal text "null",
            // which the branches below handle.
            fromDate = experience.fromDate;
            toDate = experience.toDate;
            // The tick, the hidden "to" row and the currentlyWorking field are set together, so the
            // first tap on the checkbox clears the tick.
            if (experience.currentlyWorking) {
                currentlyWorking = true;
                imgTick.setVisibility(View.VISIBLE);
                toLayout.setVisibility(View.GONE);
            } else {
                // A literal "null" to-date is reset to "" so onClickSave leaves "to" out of the
                // body. Both that case and a real null show the grey hint.
                if (toDate != null) {
                    if (!toDate.equals("null")) {
                        txtFloatingLabel2.setVisibility(View.VISIBLE);
                        txtTo.setText(DateTimeUtil.formatFullDate(experience.toDate, context));
                        txtTo.setTextColor(getResources().getColor(R.color.color_black));
                    } else {
                        toDate = "";
                        txtFloatingLabel2.setVisibility(View.GONE);
                        txtTo.setText(getString(R.string.hint_to));
                        txtTo.setTextColor(getResources().getColor(R.color.color_mid_grey));
                    }
                }else {
                    txtFloatingLabel2.setVisibility(View.GONE);
                    txtTo.setText(getString(R.string.hint_to));
                    txtTo.setTextColor(getResources().getColor(R.color.color_mid_grey));
                }
            }

            // When the start date is missing, the hint text stays on txtFrom, and onClickSave
            // treats that hint as "no start date" and blocks saving.
            if (experience.fromDate != null) {
                if (!experience.fromDate.equals("null")) {
                    txtFloatingLabel1.setVisibility(View.VISIBLE);
                    txtFrom.setText(DateTimeUtil.formatFullDate(experience.fromDate, context));
                    txtFrom.setTextColor(getResources().getColor(R.color.color_black));
                } else {
                    txtFloatingLabel1.setVisibility(View.GONE);
                    txtFrom.setText(getString(R.string.hint_from));
                    txtFrom.setTextColor(getResources().getColor(R.color.color_mid_grey));
                }
            } else {
                txtFloatingLabel1.setVisibility(View.GONE);
                txtFrom.setText(getString(R.string.hint_from));
                txtFrom.setTextColor(getResources().getColor(R.color.color_mid_grey));
            }

            experienceId = experience.id;
            // isNew false makes onClickSave send to the per-id URL.
            isNew = false;
        } else {
            txtHeading.setText(getResources().getString(R.string.heading_add_experience));
            btnSave.setText(getResources().getString(R.string.btn_save));
            experienceId = DEFAULT_ID;
            // isNew true makes onClickSave post to the collection URL.
            isNew = true;

        }
    }

    //date picker for from text view (opening)
    @OnClick(R.id.from_layout)
    public void onClickFrom() {
        // The two flags are set as a pair so that only one row is filled when the picker returns.
        pickingFrom = true;
        pickingTo = false;
        showDatePicker();
    }

    //date picker for to text view (opening)
    @OnClick(R.id.to_layout)
    public void onClickTo() {
        pickingTo = true;
        pickingFrom = false;
        showDatePicker();
    }

    //date picker UI Builder and opening the date picker with specified settings
    public final void showDatePicker() {
        // Calendar months are 0-based, and the picker always opens on the date fixed in
        // setupViews, not on the last date picked.
        datePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        //no date after the current day can be picked
        // Cloned so trimming the max date to midnight does not change the calendar the picker
        // opens on.
        Calendar maxDate = (Calendar) calendar.clone();
        // The picker trims the date to midnight and refreshes its day view itself.
        datePicker.setMaxDate(maxDate);
        datePicker.show(getFragmentManager(), "i");

    }

    //setting texts to From and To text view according to selected date
    @Override
    public final void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is 0-based, so 1 is added. For example, 5 March 2020 arrives as
        // (2020, 2, 5) and is shown as getMonthAbbreviation(3) + " 5, 2020", while formatDate(5,
        // 3, 2020) is what gets stored.
        String textDate = DateTimeUtil.getMonthAbbreviation(monthOfYear + 1, context) + " " + dayOfMonth + ", " + year;
        // Each flag is cleared after use; if neither is set, the picked date is ignored.
        if (pickingFrom) {
            txtFrom.setText(textDate);
            txtFrom.setTextColor(getResources().getColor(R.color.color_black));
            txtFloatingLabel1.setVisibility(View.VISIBLE);
            fromDate = DateTimeUtil.formatDate(dayOfMonth, monthOfYear + 1, year);
            pickingFrom = false;
        }
        if (pickingTo) {
            txtTo.setText(textDate);
            txtTo.setTextColor(getResources().getColor(R.color.color_black));
            txtFloatingLabel2.setVisibility(View.VISIBLE);
            toDate = DateTimeUtil.formatDate(dayOfMonth, monthOfYear + 1, year);
            pickingTo = false;
        }

    }

    //toggling the "Currently working" checkBox
    @OnClick(R.id.txt_currently_working)
    public void onClickCurrentlyWorking() {
        // Tapping the label toggles the box the same way tapping the box does.
        onClickCheckBox();
    }

    //hiding "TO" view if "Currently working" checkBox is clicked and vice-versa
    @OnClick(R.id.ll_check_box)
    public void onClickCheckBox() {
        // The views are switched based on the old value before the flag flips. A toDate picked
        // earlier is kept, so unticking the box brings it back for saving.
        if (currentlyWorking) {
            imgTick.setVisibility(View.GONE);
            toLayout.setVisibility(View.VISIBLE);
        } else {
            imgTick.setVisibility(View.VISIBLE);
            toLayout.setVisibility(View.GONE);
        }
        currentlyWorking = !currentlyWorking;
    }

    //Retrieving data from UI views, verifying inputs and sending them to the server
    @OnClick(R.id.btn_save)
    public void onClickSave() {
        hospitalName = etHospitalName.getText();
        designation = etDesignation.getText();
        department = etDepartment.getText();

        // Checks run in order: hospital name first, then the start date. Only the first failing
        // check reports an error.
        if (hospitalName.isEmpty()) {
            etHospitalName.setErrorMessage(getResources().getString(R.string.error_insert_hospital_name));
        } else {
            Log.d("===> check1:", "validate: done");
            // The start date counts as missing when txtFrom still shows the hint text; the
            // fromDate field is not checked here.
            if (txtFrom.getText().toString().equals(getString(R.string.hint_from))) {
                ToastUtils.showToast(context, getString(R.string.error_insert_starting_date));
            } else {
                Log.d("===> check2:", "validate: done");
                if (hospitalName.isEmpty() || txtFrom.getText().toString().equals(getString(R.string.hint_from))) {
                    ToastUtils.showToast(context, getResources().getString(R.string.label_inputs_are_invalid));
                } else {
                    BaseApiClient apiClient = DoctorApi.getInstance(context);
                    ExperienceCallback callback = new ExperienceCallback(ExperienceFragment.this);
                    Log.d("Experience", ":: hospitalName ::" + hospitalName);
                    Log.d("Experience", ":: designation ::" + designation);
                    Log.d("Experience", ":: department ::" + department);
                    Log.d("Experience", ":: from ::" + fromDate);
                    Log.d("Experience", ":: to ::" + toDate);
                    JSONObject body = new JSONObject();
                    try {
                        // Designation, department, from and to are optional and left out when
                        // empty. For example, "City Clinic" with only a start date and the box
                        // ticked sends just organization_name and from.
                        body.put("organization_name", hospitalName);
                        if (!designation.isEmpty()) {
                            body.put("designation", designation);
                        }
                        if (!department.isEmpty()) {
                            body.put("department", department);
                        }
                        if (fromDate != null && !fromDate.isEmpty()) {
                            body.put("from", fromDate);
                        }
                        // toDate is left out while currently working is ticked.
                        if (!currentlyWorking && toDate != null && !toDate.isEmpty()) {
                            body.put("to", toDate);
                        }
                    } catch (JSONException e) {
                        // A JSONException is only printed, and the request still goes out with
                        // whatever keys were put before it.
                        e.printStackTrace();
                    }
                    //new experiences are created, existing ones are updated by id
                    String requestUrl;
                    String tag;
                    int method;
                    // New entries use the collection URL, tag "Q" and method code 1; existing ones
                    // use "<url>/<experienceId>", tag "S" and method code 2.
                    if (isNew) {
                        requestUrl = apiClient.buildUrl("doctors/experiences");
                        tag = "Q";
                        method = 1;
                    } else {
                        requestUrl = apiClient.buildUrl("doctors/experiences") + "/" + experienceId;
                        tag = "S";
                        method = 2;
                    }
                    // ExperienceCallback gets this fragment and is wrapped in ValidatingCallback
                    // before the reply reaches it.
                    apiClient.sendRequest(requestUrl, method, tag, body,
                            apiClient.buildHeaders(apiClient.getContext()), true, new ValidatingCallback(callback));
                }

            }
        }
    }




    @OnClick(R.id.img_back_button)
    public void onClickBackButton() {
        // Pops back to the previous fragment; the back button is visible only outside
        // registration.
        getFragmentManager().popBackStack();
    }

    /**
     * Nothing extra is prepared here; setupViews fills the form.
     */
    @Override
    public final void initData() {

    }

}
