/*
 * Handles the follow-up part of the form: choosing a number of days in a slider dialog, saving it
 * against the prescription and restoring it from fetched data. onValueSelected either stores the
 * chosen days and calls saveFollowup, or, on cancel with nothing chosen yet, resets the radio
 * buttons. saveFollowup posts the prescription ref and the days, then keeps the returned follow-up
 * ref and shows the days. Without a cached prescription ref, it holds the duration as
 * pendingIndication with action 7 and starts initializePrescription instead.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.api.PrescriptionApi;

import api2.BaseApiClient;

import butterknife.BindView;

import dialogs.SliderValuePickerDialog2;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Indication;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils;

@SuppressLint("NonConstantResourceId")
abstract class NewEPrescriptionFollowup extends ReferToFragment implements SliderValuePickerDialog2.PickerListener {
    public final static int UNSET_VALUE2 = 0;
    public String followupRef = null;
    /**
     * saveFollowup returns immediately while this is true.
     */
    public boolean isSaving = false;
    /**
     * Empty means no duration has been chosen; onValueSelected relies on this to undo the Yes
     * choice on cancel.
     */
    public String followupDuration = "";
    public boolean isResumed = true;
    /**
     * Restored to the No button when the picker is cancelled with no duration chosen.
     */
    public boolean previousNoChecked = false;
    public SliderValuePickerDialog2 durationPicker;

    @BindView(R.id.iv_edit)
    public ImageView editFollowup;
    @BindView(R.id.tv_followup_label)
    public TextView tvFollowupLabel;
    @BindView(R.id.rg_followup)
    public RadioGroup rgFollowup;
    @BindView(R.id.rb_no)
    public RadioButton btnNo;
    @BindView(R.id.rb_yes)
    public RadioButton btnYes;
    @BindView(R.id.grp_followup_days)
    public Group followupDaysGroup;
    @BindView(R.id.tv_days)
    public TextView followupDays;

    public final void saveFollowup(String duration) {
        if (isSaving) return;
        if (hasNoPrescriptionRef()) {
            // The duration is carried in an Indication until a prescription ref arrives.
            pendingIndication = new Indication(duration);
            pendingAction = 7;
            initializePrescription(this);
        } else {
            BaseApiClient client = PrescriptionApi.getInstance(context);
            String ref = prescriptionRef;
            BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {
                @Override
                public void onSuccess(String message, String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The returned ref identifies this follow-up. A reply without "ref" throws
                        // here and leaves the UI unchanged.
                        followupRef = jsonObject.getString("ref");
                        followupDaysGroup.setVisibility(View.VISIBLE);
                        // Shows followupDuration, which onValueSelected sets to the same value
                        // just before calling saveFollowup.
                        followupDays.setText(followupDuration);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Q#_epres", e.toString());
                    }
                }

                @Override
                public void onFailure(String message, String code) {
                    ToastUtils.showError(context, message);
                    Log.e("Q#_epres", "followup add to remote failed >|< " + code);
                }
            };
            JSONObject body = new JSONObject();
            try {
                body.put("prescription_ref", ref);
                body.put("within", duration);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            client.sendJsonRequest(client.buildUrl("eprescription/prescriptions/followup"), 1, "AFU", body,
                    client.buildHeaders(context), true, callback);
        }
    }

    public final void showDurationPicker() {
        Log.e("EPrescription", "duration: " + followupDuration);
        String selectedDuration = followupDuration;
        Bundle bundle = new Bundle();
        bundle.putSerializable("listener", this);
        // The dialog receives the current duration, a header and an upper bound of 120 days, with
        // this fragment passed as a Serializable listener.
        bundle.putInt("selected", 4);
        bundle.putString("duration", selectedDuration);
        bundle.putString("header", "Select number of days ");
        bundle.putInt("max", 120);

        durationPicker = new SliderValuePickerDialog2();
        durationPicker.setArguments(bundle);

        FragmentActivity activity = requireActivity();
        DialogFragment fragment = durationPicker;

        // Any exception from show is swallowed, so the picker may simply not appear.
        try
        {
            fragment.show(activity.getSupportFragmentManager(), "SLIDER_PICKER");
        }
        catch(Exception ignored) {}

        // Made non-cancelable after show, so back presses and outside taps do not close it.
        durationPicker.setCancelable(false);
    }

    /**
     * Restores the follow-up of a fetched prescription: its ref, and the days from "within" (the
     * number that leads it, as in "7 days"), shown without saving to the server again.
     */
    public final void parseFollowupObject(JSONObject followUp) {
        // A missing "ref" leaves followupRef null. A missing "within" gives an empty days text,
        // since splitting "" yields [""].
        followupRef = followUp.optString("ref", null);
        updateFollowupUi(followUp.optString("within").split(" ")[0]);
    }

    public final void updateFollowupUi(String message) {
        Log.d("Q#_EPrescription", "updateFollowupUi: " + message);
        btnYes.setChecked(true);

        followupDuration = message;
        followupDaysGroup.setVisibility(View.VISIBLE);
        followupDays.setText(followupDuration);
    }

    @Override
    public final void onValueSelected(SliderValuePickerDialog2.Action action, String duration) {
        if (action == SliderValuePickerDialog2.Action.OKAY) {
            durationPicker.dismiss();
            durationPicker.setShowsDialog(false);
            followupDuration = duration;
            saveFollowup(duration);
        } else {
            durationPicker.dismiss();
            durationPicker.setShowsDialog(false);
            // Cancel keeps an existing duration. Only when none was chosen does it clear Yes and
            // restore No to its earlier state.
            if (followupDuration.equals("")) {
                btnYes.setChecked(false);
                btnNo.setChecked(previousNoChecked);
            }
        }
    }

    @Override
    public final void onResume() {
        isResumed = true;
        super.onResume();
    }

    @Override
    public final void onStop() {
        isResumed = false;
        super.onStop();
    }
}
