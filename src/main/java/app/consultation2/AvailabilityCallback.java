/*
 * Loads an availability reply into an AvailabilityFragment. On success it parses the data string
 * as a JSON array of day entries, takes the default start and end times from the first entry only,
 * and marks each entry's visiting_day as selected. On failure it shows the message as an error
 * toast.
 */
package app.consultation2;

import net.lorvabex.professionals.ui.fragments.doctor_registration.AvailabilityFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils;
import app.common.DateTimeUtil;
import api2.BaseApiClient;

public final class AvailabilityCallback implements BaseApiClient.ApiCallback {
    public final AvailabilityFragment fragment;

    public AvailabilityCallback(AvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        try {
            // Cleared before parsing, so a reply that fails in the JSONArray constructor still
            // leaves no days selected, and a good reply replaces the earlier selection instead of
            // adding to it.
            fragment.selectedDays.clear();
            JSONArray jsonArray = new JSONArray(data);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Only the first element sets the times; from_time and to_time on later
                    // entries are ignored.
                    if (i == 0) {
                        fragment.defaultStartTime = object.getString("from_time");
                        fragment.defaultEndTime = object.getString("to_time");
                        fragment.setTimeText(fragment.txtStart, DateTimeUtil.formatTimeOfDay(fragment.defaultStartTime, false));
                        fragment.setTimeText(fragment.txtEnd, DateTimeUtil.formatTimeOfDay(fragment.defaultEndTime, false));
                        fragment.startHour = DateTimeUtil.getHourPart(fragment.defaultStartTime);
                        // substring(3) keeps everything after the first three characters. For
                        // "09:30" the minute part is "30".
                        fragment.startMinute = fragment.defaultStartTime.substring(3);
                        fragment.endHour = DateTimeUtil.getHourPart(fragment.defaultEndTime);
                        fragment.endMinute = fragment.defaultEndTime.substring(3);
                    }
                    AvailabilityFragment.selectDay(fragment, object.getString("visiting_day"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String message, String error) {
        ToastUtils.showError(fragment.context, message);
    }

}
