/*
 * Fills the home statistics panel from a JSON reply. The panel shows earnings for today, this
 * month and last month, visits today, total doctors and patients, and counts of new doctors and
 * patients. Each value goes into its TextView on the fragment binding. A -1 in a count, or the
 * text null in a new count, decides whether a view is filled, defaulted or hidden. A failed
 * request logs the error and shows the message in an error toast, and an empty body is ignored.
 */
package app.doctor.home;

import android.util.Log;
import android.widget.TextView;

import api2.BaseApiClient;

import app.common.CommonUtil;
import app.common.TextFormatter;

import app.databinding.FragmentDoctorHomeBinding;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils;
import android.view.View;

public final class StatisticsCallback implements BaseApiClient.ApiCallback {
    public final DoctorHomeFragment owner;

    @Override
    public final void onSuccess2(String str, String str2) {
        DoctorHomeFragment doctorHomeFragment = this.owner;
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(str2, "data");
        boolean z2 = false;
        // An empty body leaves every view as it was.
        if (str2.length() > 0) {
            z2 = true;
        }
        if (z2) {
            try {
                // All eight keys are read before any view changes, so a missing key or mistyped
                // value throws JSONException and the screen stays untouched.
                JSONObject jSONObject = new JSONObject(str2);
                Log.d(doctorHomeFragment.tag, "onSuccess: " + jSONObject);
                double d = jSONObject.getDouble("total_earned_today");
                int i2 = jSONObject.getInt("total_visit_today");
                int i3 = jSONObject.getInt("total_doctor");
                int i4 = jSONObject.getInt("total_patient");
                String string = jSONObject.getString("total_new_doctor");
                String string2 = jSONObject.getString("total_new_patient");
                double d2 = jSONObject.getDouble("earned_this_month_till_now");
                double d3 = jSONObject.getDouble("total_earned_last_month");
                FragmentDoctorHomeBinding binding9 = doctorHomeFragment.binding;
                Intrinsics.checkNotNull(binding9);
                // Monthly figures use TextFormatter.formatTaka, while today's figure is formatted
                // below.
                binding9.txtEarnedThisMonth.setText(TextFormatter.formatTaka(d2, true));
                FragmentDoctorHomeBinding binding10 = doctorHomeFragment.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.txtEarnedLastMonth.setText(TextFormatter.formatTaka(d3, true));
                // A positive amount is cast to float and grouped with no decimals, so 1234.6 shows
                // as ৳1,235 under DecimalFormat's default half-even rounding. Zero or a negative
                // amount shows ৳0.
                if (d > ((double) 0)) {
                    FragmentDoctorHomeBinding binding11 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding11);
                    binding11.txtEarnedToday.setText("৳" + new DecimalFormat("#,###,###").format((float) d));
                } else {
                    FragmentDoctorHomeBinding binding12 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding12);
                    binding12.txtEarnedToday.setText("৳0");
                }
                // Only -1 is replaced by 0; any other value, negatives included, is shown as is.
                if (i2 != -1) {
                    FragmentDoctorHomeBinding binding13 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding13);
                    binding13.txtVisitToday.setText(String.valueOf(i2));
                } else {
                    FragmentDoctorHomeBinding binding14 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding14);
                    binding14.txtVisitToday.setText("0");
                }
                // Here -1 leaves the text untouched, so the view keeps what it showed before,
                // unlike the visits count above.
                if (i3 != -1) {
                    FragmentDoctorHomeBinding binding8 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    binding8.txtTotalDoctor.setText(String.valueOf(i3));
                }
                if (i4 != -1) {
                    FragmentDoctorHomeBinding binding7 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    binding7.txtTotalPatient.setText(String.valueOf(i4));
                }
                // getString returns a JSON null as the text null, so this test hides the row for a
                // null value and shows any other text.
                if (!Intrinsics.areEqual(string, "null")) {
                    FragmentDoctorHomeBinding binding15 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding15);
                    TextView textView = binding15.txtDoctimeStatistics;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.txtDoctimeStatistics");
                    // The statistics heading is shown when either new count is present and is
                    // never hidden in this method.
                    CommonUtil.show(textView);
                    FragmentDoctorHomeBinding binding16 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding16);
                    binding16.layoutNewDoctor.setVisibility(View.VISIBLE);
                    FragmentDoctorHomeBinding binding17 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding17);
                    binding17.txtNewDoctor.setText(string);
                } else {
                    FragmentDoctorHomeBinding binding18 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding18);
                    binding18.layoutNewDoctor.setVisibility(View.GONE);
                }
                // Same rule as for new doctors, with the branches swapped.
                if (Intrinsics.areEqual(string2, "null")) {
                    FragmentDoctorHomeBinding binding19 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding19);
                    binding19.layoutNewPatient.setVisibility(View.GONE);
                } else {
                    FragmentDoctorHomeBinding binding20 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding20);
                    TextView textView2 = binding20.txtDoctimeStatistics;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.txtDoctimeStatistics");
                    CommonUtil.show(textView2);
                    FragmentDoctorHomeBinding binding21 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding21);
                    binding21.layoutNewPatient.setVisibility(View.VISIBLE);
                    FragmentDoctorHomeBinding binding22 = doctorHomeFragment.binding;
                    Intrinsics.checkNotNull(binding22);
                    binding22.txtNewPatient.setText(string2);
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
                Log.d(doctorHomeFragment.tag, "onSuccess: " + e2);
            }
        }
    }

    @Override
    public final void onFailure(String str, String str2) {
        DoctorHomeFragment doctorHomeFragment = this.owner;
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(str2, "error");
        // The error text goes only to the log; the user sees the message.
        Log.d(doctorHomeFragment.tag, "onError: " + str2 + " and " + str);
        ToastUtils.showError(doctorHomeFragment.context, str);
    }

    public StatisticsCallback(DoctorHomeFragment doctorHomeFragment) {
        this.owner = doctorHomeFragment;
    }
}
