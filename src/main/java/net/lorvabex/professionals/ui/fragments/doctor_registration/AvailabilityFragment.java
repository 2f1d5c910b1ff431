/*
 * Lets a doctor choose weekdays and one start and end time, then sends them as a schedule list to
 * the doctors/schedules endpoint. setupViews reads the "reg" argument to pick registration or
 * update mode and requests the current schedules through an AvailabilityCallback. Day labels
 * toggle seven boolean flags, and the static selectDay toggles a day by its label text. The two
 * time labels open a time picker whose result arrives in onTimeSet; pickingStart and pickingEnd
 * tell it which label to fill. onClickProceedNext collects the flagged days, checks the times and
 * posts one entry per day. On success, registration moves on to a ConsultationFragment, while
 * update mode sets a refresh flag and pops the back stack.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import api2.BaseApiClient;
import api2.BaseFragment;

import app.api.DoctorApi2;
import app.api.ResultCallback;
import app.api.ValidatingCallback;
import app.common.DateTimeUtil;
import app.common.TextFormatter;
import app.consultation2.AvailabilityCallback;
import app.consultation2.ConsultationFragment;
import app.core.AppConfig;
import app.core.PreferenceStore;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtils;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.appointment.ModelSchedule;
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables", "SetTextI18n", "ResourceType"})
public class AvailabilityFragment extends BaseFragment implements TimePickerDialog.OnTimeSetListener {
    @BindView(R.id.btn_proceed_next)
    public Button btnProceedNext;
    @BindView(R.id.keep_in_mind_layout)
    public ConstraintLayout keepInMindLayout;
    @BindView(R.id.img_back_button)
    public ImageView imgBackButton;
    @BindView(R.id.txt_step)
    public TextView txtStep;
    @BindView(R.id.txt_day_sat)
    public TextView txtDaySat;
    @BindView(R.id.txt_day_sun)
    public TextView txtDaySun;
    @BindView(R.id.txt_day_mon)
    public TextView txtDayMon;
    @BindView(R.id.txt_day_tue)
    public TextView txtDayTue;
    @BindView(R.id.txt_day_wed)
    public TextView txtDayWed;
    @BindView(R.id.txt_day_thu)
    public TextView txtDayThu;
    @BindView(R.id.txt_day_fri)
    public TextView txtDayFri;
    @BindView(R.id.txt_please_select_days)
    public TextView txtWeekdaysHeading;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.txt_start_time)
    public TextView txtStart;
    @BindView(R.id.txt_end_time)
    public TextView txtEnd;
    // Holds the most recently built picker dialog; each call to showTimePicker replaces it.
    public TimePickerDialog timePickerDialog;
    // Hours and minutes are kept as unpadded decimal strings, so 9:05 is stored as "9" and "5". In
    // update mode, defaultStartTime and defaultEndTime are compared with the label text and also
    // parsed, taking the hour from getHourPart and the minute from index 3 onward.
    public String startHour, endHour, startMinute, endMinute, defaultStartTime, defaultEndTime;
    // Marks which label the next onTimeSet call fills. Each click handler sets one flag and clears
    // the other, and onTimeSet clears the flag it used.
    public boolean pickingStart, pickingEnd;
    public boolean isRegistration;
    // One flag per weekday, flipped by each tap. onClickProceedNext reads them, and a successful
    // save resets all of them to false.
    public boolean satSelected, sunSelected, monSelected, tueSelected, wedSelected, thuSelected, friSelected;
    public Calendar calendar;
    // Used as the rounded default minute and as the seconds value for every Timepoint.
    public static final int DEFAULT_VALUE = 0;
    // Created in setupViews and rebuilt from the day flags on every proceed click.
    public ArrayList<String> selectedDays;

    public AvailabilityFragment() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_availability;
    }


    @Override
    public final void initData() {

    }

    @Override
    public final void setupViews() {
        // The assignment inside the condition both stores the mode and branches on it. The
        // arguments bundle must hold "reg", as newInstance puts it there.
        if (isRegistration = getArguments().getBoolean("reg")) {
            if (getActivity() != null)
                ((DoctorRegistrationActivity) getActivity()).updateStepIndicator(3);
            txtStep.setVisibility(View.VISIBLE);
            imgBackButton.setVisibility(View.GONE);
            btnProceedNext.setText(context.getString(R.string.btn_proceed_next));
        } else {
            txtStep.setVisibility(View.GONE);
            imgBackButton.setVisibility(View.VISIBLE);
            btnProceedNext.setText(context.getString(R.string.btn_update));
        }
        selectedDays = new ArrayList<>();

        // Tints the existing background drawable of the keep-in-mind box in place, using the light
        // red colour.
        Drawable background = keepInMindLayout.getBackground();
        TextFormatter.tintDrawable(context, background, R.color.color_light_red);

        BaseApiClient apiClient = DoctorApi2.getInstance(context);
        AvailabilityCallback availabilityCallback = new AvailabilityCallback(this);
        // Requests doctors/schedules without a body. The response goes through ResultCallback to
        // the AvailabilityCallback, which holds this fragment.
        apiClient.sendRequest(apiClient.buildUrl("doctors/schedules"), 0, "X", apiClient.buildHeaders(apiClient.getContext()), true, new ResultCallback(availabilityCallback));
    }

    // Stores the mode under "reg", the key that setupViews reads back.
    public static AvailabilityFragment newInstance(boolean isRegistration) {
        Bundle args = new Bundle();
        AvailabilityFragment fragment = new AvailabilityFragment();
        args.putBoolean("reg", isRegistration);
        fragment.setArguments(args);
        return fragment;
    }

    // Toggles the day whose label matches the given text
    public static void selectDay(AvailabilityFragment fragment, String day) {
        // Matching is exact against the label's current text, and the first label that matches
        // wins. A string matching no label changes nothing. Because each branch toggles, calling
        // this twice with the same day leaves that day unselected.
        if (day.equals(fragment.txtDaySat.getText().toString())) {
            fragment.onClickSat();
        } else if (day.equals(fragment.txtDaySun.getText().toString())) {
            fragment.onClickSun();
        } else if (day.equals(fragment.txtDayMon.getText().toString())) {
            fragment.onClickMon();
        } else if (day.equals(fragment.txtDayTue.getText().toString())) {
            fragment.onClickTue();
        } else if (day.equals(fragment.txtDayWed.getText().toString())) {
            fragment.onClickWed();
        } else if (day.equals(fragment.txtDayThu.getText().toString())) {
            fragment.onClickThu();
        } else if (day.equals(fragment.txtDayFri.getText().toString())) {
            fragment.onClickFri();
        }
    }

    @OnClick(R.id.img_back_button)
    public void onClickBackButton() {
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    // Selected days get the blue-stroked background and unselected days the light grey one.
    public final void setDayBackground(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setBackground(getResources().getDrawable(R.drawable.bg_bluish_stroke_blue_r4));
        } else {
            textView.setBackground(getResources().getDrawable(R.drawable.bg_white_stroke_lite_gray_r4));
        }
    }

    @OnClick(R.id.txt_day_sat)
    public void onClickSat() {
        satSelected = !satSelected;
        setDayBackground(txtDaySat, satSelected);
    }

    @OnClick(R.id.txt_day_sun)
    public void onClickSun() {
        sunSelected = !sunSelected;
        setDayBackground(txtDaySun, sunSelected);
    }

    @OnClick(R.id.txt_day_mon)
    public void onClickMon() {
        monSelected = !monSelected;
        setDayBackground(txtDayMon, monSelected);
    }

    @OnClick(R.id.txt_day_tue)
    public void onClickTue() {
        tueSelected = !tueSelected;
        setDayBackground(txtDayTue, tueSelected);
    }

    @OnClick(R.id.txt_day_wed)
    public void onClickWed() {
        wedSelected = !wedSelected;
        setDayBackground(txtDayWed, wedSelected);
    }

    @OnClick(R.id.txt_day_thu)
    public void onClickThu() {
        thuSelected = !thuSelected;
        setDayBackground(txtDayThu, thuSelected);
    }

    @OnClick(R.id.txt_day_fri)
    public void onClickFri() {
        friSelected = !friSelected;
        setDayBackground(txtDayFri, friSelected);
    }

    @OnClick(R.id.txt_start_time)
    public void onClickStartingTime() {
        // Setting both flags ensures that onTimeSet fills only the start label.
        pickingStart = true;
        pickingEnd = false;
        showTimePicker(true);
    }

    @OnClick(R.id.txt_end_time)
    public void onClickEndTime() {
        pickingEnd = true;
        pickingStart = false;
        showTimePicker(false);
    }


    /** The picked time as hour and minute, under the name the time picker's OK click hands it on with. */
    public final void onTimeSelected(int hourOfDay, int minute) {
        // Forwards with a null dialog and zero seconds. onTimeSet reads neither of them.
        onTimeSet(null, hourOfDay, minute, 0);
    }

    @Override
    public final void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Example: 9:05 builds "09:05", which is formatted for display without 24-hour mode, while
        // startHour becomes "9" and startMinute "5". Clearing the flag means a later callback,
        // arriving without a new label tap, changes nothing.
        if (pickingStart) {
            String time = DateTimeUtil.toTwoDigits(hourOfDay) + ":" + DateTimeUtil.toTwoDigits(minute);
            setTimeText(txtStart, DateTimeUtil.formatTimeOfDay(time, false));
            startHour = String.valueOf(hourOfDay);
            startMinute = String.valueOf(minute);
            pickingStart = false;
        }
        if (pickingEnd) {
            String time = DateTimeUtil.toTwoDigits(hourOfDay) + ":" + DateTimeUtil.toTwoDigits(minute);
            setTimeText(txtEnd, DateTimeUtil.formatTimeOfDay(time, false));
            endHour = String.valueOf(hourOfDay);
            endMinute = String.valueOf(minute);
            pickingEnd = false;
        }

    }

    public final void setTimeText(TextView editText, String time) {
        editText.setText(time);
        editText.setTextColor(getResources().getColor(R.color.color_black));
    }

    // Chooses the hour and minute the picker opens on. A label that already holds a time is parsed
    // back into 24-hour form. A start or end label still showing its placeholder is defaulted from
    // the clock in registration mode, or from defaultStartTime or defaultEndTime in update mode.
    public final void showTimePicker(boolean isStartTime) {
        calendar = Calendar.getInstance();
        int defaultHour, defaultMinute;

        if (isRegistration) {
            if (isStartTime) {
                if (!txtStart.getText().toString().equals(getString(R.string.time_start))) {
                    // The label is split at its first space. For "09:30 PM", time is "09:30" and
                    // the suffix is "PM", so the hour becomes 9 % 12 + 12 = 21. The minute comes
                    // from substring(3), which assumes a two-digit hour, giving 30.
                    String time = txtStart.getText().toString().substring(0, txtStart.getText().toString().indexOf(" "));
                    String startTimeSuffix = txtStart.getText().toString().substring(txtStart.getText().toString().indexOf(" ") + 1, txtStart.getText().length());
                    defaultHour = Integer.parseInt(DateTimeUtil.getHourPart(time));
                    // 12-hour to 24-hour: "12:30 AM" is hour 0 and "12:30 PM" hour 12.
                    defaultHour = defaultHour % 12;
                    if (startTimeSuffix.equals("PM")) {
                        defaultHour = defaultHour + 12;
                    }
                    defaultMinute = Integer.parseInt(time.substring(3));
                } else {
                    // Rounds the current time to the nearest hour: 10:20 gives 10:00, 10:40 gives
                    // 11:00, and 23:40 gives 00:00.
                    if (calendar.get(Calendar.MINUTE) < 30) {
                        defaultHour = calendar.get(Calendar.HOUR_OF_DAY);
                    } else {
                        defaultHour = (calendar.get(Calendar.HOUR_OF_DAY) + 1) % 24;
                    }
                    defaultMinute = DEFAULT_VALUE;
                }
            } else {
                if (!txtEnd.getText().toString().equals(getString(R.string.time_end))) {
                    String time = txtEnd.getText().toString().substring(0, txtEnd.getText().toString().indexOf(" "));
                    String endTimeSuffix = txtEnd.getText().toString().substring(txtEnd.getText().toString().indexOf(" ") + 1, txtEnd.getText().length());
                    defaultHour = Integer.parseInt(DateTimeUtil.getHourPart(time));
                    defaultHour = defaultHour % 12;
                    if (endTimeSuffix.equals("PM")) {
                        defaultHour = defaultHour + 12;
                    }
                    defaultMinute = Integer.parseInt(time.substring(3));
                } else {
                    // With no end time yet, a start hour above 12 rounds the 24-hour clock. Any
                    // other start uses Calendar.HOUR, which runs 0 to 11. At 14:40 with startHour
                    // "15" this gives 15; with startHour "9" it gives 2 + 1 = 3. With no start
                    // time either, the 24-hour clock is used.
                    if (!txtStart.getText().toString().equals(getString(R.string.time_start))) {
                        if (Integer.parseInt(startHour) > 12) {
                            if (calendar.get(Calendar.MINUTE) < 30) {
                                defaultHour = calendar.get(Calendar.HOUR_OF_DAY);
                            } else {
                                defaultHour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
                            }
                        } else {
                            if (calendar.get(Calendar.MINUTE) < 30) {
                                defaultHour = calendar.get(Calendar.HOUR);
                            } else {
                                defaultHour = calendar.get(Calendar.HOUR) + 1;
                            }
                        }
                    } else {
                        if (calendar.get(Calendar.MINUTE) < 30) {
                            defaultHour = calendar.get(Calendar.HOUR_OF_DAY);
                        } else {
                            defaultHour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
                        }
                    }
                    defaultMinute = DEFAULT_VALUE;
                }
            }
        } else {
            if (isStartTime) {
                // In update mode the label is parsed only if it differs from defaultStartTime.
                // Otherwise defaultStartTime itself supplies the hour and the minute from index 3.
                if (!txtStart.getText().toString().equals(defaultStartTime)) {
                    String time = txtStart.getText().toString().substring(0, txtStart.getText().toString().indexOf(" "));
                    String startTimeSuffix = txtStart.getText().toString().substring(txtStart.getText().toString().indexOf(" ") + 1, txtStart.getText().length());
                    defaultHour = Integer.parseInt(DateTimeUtil.getHourPart(time));
                    defaultHour = defaultHour % 12;
                    if (startTimeSuffix.equals("PM")) {
                        defaultHour = defaultHour + 12;
                    }
                    defaultMinute = Integer.parseInt(time.substring(3));
                } else {
                    defaultHour = Integer.parseInt(DateTimeUtil.getHourPart(defaultStartTime));
                    defaultMinute = Integer.parseInt(defaultStartTime.substring(3));
                }
            } else {
                // This mirrors the start branch, comparing against and falling back to
                // defaultEndTime.
                if (!txtEnd.getText().toString().equals(defaultEndTime)) {
                    String time = txtEnd.getText().toString().substring(0, txtEnd.getText().toString().indexOf(" "));
                    String endTimeSuffix = txtEnd.getText().toString().substring(txtEnd.getText().toString().indexOf(" ") + 1, txtEnd.getText().length());
                    defaultHour = Integer.parseInt(DateTimeUtil.getHourPart(time));
                    defaultHour = defaultHour % 12;
                    if (endTimeSuffix.equals("PM")) {
                        defaultHour = defaultHour + 12;
                    }
                    defaultMinute = Integer.parseInt(time.substring(3));
                } else {
                    defaultHour = Integer.parseInt(DateTimeUtil.getHourPart(defaultEndTime));
                    defaultMinute = Integer.parseInt(defaultEndTime.substring(3));
                }
            }
        }

        Timepoint timePickerStart = new Timepoint(defaultHour, defaultMinute, DEFAULT_VALUE);
        // The Timepoint is only a carrier for the three values. The final false asks the library
        // for a 12-hour display with AM/PM.
        TimePickerDialog dtTimePicker = TimePickerDialog.newInstance(this, timePickerStart.getHour(), timePickerStart.getMinute(), timePickerStart.getSecond(), false);
        timePickerDialog = dtTimePicker;
        // Only allow times on a 5-minute grid
        ArrayList<Timepoint> selectableTimes = new ArrayList<>();
        // The result is 24 hours times 12 five-minute steps, which is 288 points. The seconds loop
        // runs once, with second 0.
        for (int hour = 0; hour < 24; hour++) {
            for (int minute = 0; minute < 60; minute += 5) {
                for (int second = 0; second < 60; second += 60) {
                    selectableTimes.add(new Timepoint(hour, minute, second));
                }
            }
        }
        dtTimePicker.setSelectableTimes(selectableTimes.toArray(new Timepoint[selectableTimes.size()]));
        // The dialog is shown under tag "j", and only when a fragment manager is available.
        if (getFragmentManager() != null)
            timePickerDialog.show(getFragmentManager(), "j");
    }

    @OnClick(R.id.btn_proceed_next)
    public void onClickProceedNext() {
        // Days are collected in a fixed Saturday-to-Friday order, using the string resources
        // rather than the label text.
        selectedDays.clear();
        if (satSelected)
            selectedDays.add(getString(R.string.day_sat));
        if (sunSelected)
            selectedDays.add(getString(R.string.day_sun));
        if (monSelected)
            selectedDays.add(getString(R.string.day_mon));
        if (tueSelected)
            selectedDays.add(getString(R.string.day_tue));
        if (wedSelected)
            selectedDays.add(getString(R.string.day_wed));
        if (thuSelected)
            selectedDays.add(getString(R.string.day_thu));
        if (friSelected)
            selectedDays.add(getString(R.string.day_fri));

        Date date1 = null, date2 = null;
        // "HH:mm" also accepts unpadded text, so "9:5" parses. If a time was never picked, its
        // fields are null and "null:null" throws. The exception is caught, the date stays null and
        // the order check is skipped. Example: start 9:00 and end 8:30 show the greater-than
        // warning, and equal times show the equal warning.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            date1 = sdf.parse(startHour + ":" + startMinute);
            date2 = sdf.parse(endHour + ":" + endMinute);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1 != null && date2 != null) {
            if (date1.after(date2)) {
                ToastUtils.showWarningToast(context, getString(R.string.start_time_greater_than_end));
                return;
            } else if (date1.equals(date2)) {
                ToastUtils.showWarningToast(context, getString(R.string.start_time_equal_end));
                return;
            }
        }

        // This check catches the case where either label still shows its placeholder, including
        // the unpicked case that passed the date check above.
        if (txtStart.getText().toString().equals(getString(R.string.time_start))
                || txtEnd.getText().toString()
                .equals(getString(R.string.time_end))) {
            ToastUtils.showError(context, getResources().getString(R.string.error_enter_available_time));
            return;
        }

        // An empty day selection sends nothing and shows the select-a-day error.
        if (selectedDays.size() > 0) {
            BaseApiClient apiClient = DoctorApi2.getInstance(context);
            String visitingMethod = "instant-virtual";
            // In update mode, if any stored schedule of the doctor uses "scheduled-virtual", every
            // new entry uses it too. Registration always sends "instant-virtual".
            if (!isRegistration) {
                Iterator<ModelSchedule> iterator = PreferenceStore.getDoctor(context).schedules.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getVisitingMethod().equals("scheduled-virtual")) {
                        visitingMethod = "scheduled-virtual";
                        break;
                    }
                }
            }
            BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {
                @Override
                public void onSuccess(String msg, String response) {
                    ToastUtils.showSuccess(context, msg);
                    // Registration adds the consultation step under tag "M". Update mode marks the
                    // app config as refreshing and returns to the previous screen.
                    if (isRegistration)
                        addFragment(ConsultationFragment.newInstance(true), "M");
                    else {
                        AppConfig.getInstance().isRefreshing = true;
                        if (getFragmentManager() != null)
                            getFragmentManager().popBackStack();
                    }
                    // Only the flags are reset here. The day backgrounds and selectedDays keep
                    // their current state.
                    friSelected = thuSelected = wedSelected = tueSelected = monSelected = sunSelected = satSelected = false;
                }

                @Override
                public void onFailure(String msg, String error) {
                    ToastUtils.showError(context, msg);
                }
            };
            // Each selected day gets its own object carrying the same method and times. The hour
            // and minute strings are unpadded, so they pass through zeroPad before being joined
            // with ":".
            JSONArray schedules = new JSONArray();
            for (int i = 0; i < selectedDays.size(); i++) {
                JSONObject schedule = new JSONObject();
                try {
                    schedule.put("visiting_day", selectedDays.get(i));
                    schedule.put("visiting_method", visitingMethod);
                    schedule.put("from_time", DateTimeUtil.zeroPad(startHour) + ":" + DateTimeUtil.zeroPad(startMinute));
                    schedule.put("to_time", DateTimeUtil.zeroPad(endHour) + ":" + DateTimeUtil.zeroPad(endMinute));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                schedules.put(schedule);
            }
            // The final body has the form {"schedules":[{visiting_day, visiting_method, from_time,
            // to_time}, ...]}.
            JSONObject body = new JSONObject();
            try {
                body.put("schedules", schedules);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = apiClient.buildUrl("doctors/schedules");
            // Sends the body to the same doctors/schedules path that setupViews reads from.
            // ValidatingCallback wraps the callback above, which handles both the success and the
            // failure messages.
            apiClient.sendRequest(url, 1, "W", body, apiClient.buildHeaders(apiClient.getContext()), true, new ValidatingCallback(callback));
        } else ToastUtils.showError(context, getResources().getString(R.string.error_select_a_day));
    }
}
