/*
 * Handles the user-profile API response for the dashboard activity. It launches
 * ProfileResponseCoroutine with the parsed JSON; for userMode 1 it also parses the doctor and,
 * when approved, the specialties. It then uses user.queue either to store the visit and doctor or
 * to clear both caches. From the queue, the first-run flag and the activity's call extra it
 * chooses activity.initialScreen, with "X" as the default when the stored value under "PL"/"dtdl"
 * is empty. For userMode 1 it shows the matching fragment; a failed request logs out and returns
 * to login.
 */
package galteren;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import api2.BaseApiClient;

import app.core.AppConfig;
import app.core.PreferenceStore;
import app.common.DateTimeUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment;

import org.json.JSONException;
import org.json.JSONObject;

import patientqueue.PatientQueueFragment;

import app.doctor.home.DoctorHomeFragment;

public final class UserProfileCallback implements BaseApiClient.ApiCallback {


    public final DashboardActivity activity;

    public UserProfileCallback(DashboardActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess2(String message, String data) {
        try {
            JSONObject response = new JSONObject(data);
            // launches the response handling in the activity's scope
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ProfileResponseCoroutine(activity, response, null));

            if (this.activity.userMode == 1) {
                Log.d(this.activity.logTag,"onSuccess: "+ DateTimeUtil.getCurrentDate());
                Log.d(this.activity.logTag, "DocProfile: " + response);
                // Inner try: a failure here, including a missing user or doctor object, is only
                // logged and does not stop the queue handling below.
                try
                {
                    ModelDoctor doc = PreferenceStore.getJsonMapper().fromJson(response.getJSONObject("user").
                            getJSONObject("doctor").toString(), ModelDoctor.class);
                    Log.d(this.activity.logTag, "onSuccess: "+doc.status);
                    // areEqual is null-safe, so a null status simply skips parsing the
                    // specialties.
                    if(Intrinsics.areEqual(doc.status, "approved"))
                    DashboardActivity.parseSpecialties(this.activity, response);
                }catch(Exception e)
                {

                    Log.d(this.activity.logTag, "onSuccess: "+e.getLocalizedMessage());
                }
            }

            // A missing user object throws JSONException and jumps to the catch; an absent or
            // JSON-null queue clears the cached visit and doctor instead.
            if (!response.getJSONObject("user").isNull("queue")) {
                JSONObject visit = response.getJSONObject("user").getJSONObject("queue").getJSONObject("visit");
                this.activity.visit = PreferenceStore.getJsonMapper().fromJson(visit.toString(), ModelVisit.class);
                // The visit is stored before the doctor is parsed, so it stays stored even if that
                // parse throws.
                PreferenceStore.putValue(activity.getApplicationContext(), this.activity.visit, "B", "f");
                this.activity.doctor = PreferenceStore.getJsonMapper().fromJson(response.getJSONObject("user").getJSONObject("queue").getJSONObject("visit").getJSONObject("doctor").toString(), ModelDoctor.class);
                this.activity.doctorProfession = this.activity.doctor != null ? this.activity.doctor.profession : null;

                // On the first run, only the flag is cleared and initialScreen is left unchanged;
                // later runs pick "AX" when the activity has a call extra, dismissing any bottom
                // sheet first, and otherwise "Z" unless the screen is already "BL".
                if (!AppConfig.getInstance().isFirstRun) {
                    if (this.activity.hasCallExtra) {
                        if (this.activity.bottomSheet != null) {
                            BottomSheetDialogFragment doctorSheet = this.activity.bottomSheet;
                            if (doctorSheet != null)
                            {
                                doctorSheet.dismissAllowingStateLoss();
                            }
                        }
                        Log.e("Q#_beam", "phone locked from dash");
                        this.activity.initialScreen = "AX";
                    } else {
                        Log.e("Q#_beam", "phone is not locked from dash");
                        if (!Intrinsics.areEqual(activity.initialScreen, "BL"))
                            this.activity.initialScreen = "Z";
                    }
                } else {
                    AppConfig.getInstance().isFirstRun = false;
                }
            } else {
                PreferenceStore.clearSecondaryCache(this.activity.getApplicationContext());
                PreferenceStore.clearDoctor(this.activity.getApplicationContext());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSON failure: with nothing stored under this key and no screen chosen
        // yet, the queue screen "X" becomes the default.
        String masterKey = PreferenceStore.getValue(activity, String.class, "PL", "dtdl");
        if ((masterKey == null || masterKey.length() == 0)) {
            if (this.activity.initialScreen == null || this.activity.initialScreen.length() == 0) {
                this.activity.initialScreen = "X";
            }
        }
        // A null screen skips the switch, which would otherwise throw NullPointerException on a
        // null string.
        if (this.activity.userMode == 1 && this.activity.initialScreen != null) {

            // "T" shows nothing, "AX" the incoming call, and any other value, such as "Z" or "BL", falls through
            // with no fragment shown.
            switch (this.activity.initialScreen) {
                case "X":
                    activity.showFragmentDelayed(PatientQueueFragment.factory.newInstance(), "X");
                    break;
                case "T":
                    Objects.requireNonNull(AppConfig.getInstance());
                    break;

                case "W":
                    activity.showFragmentDelayed(DoctorHomeFragment.Companion.newInstance(), "W");
                    break;

                case "AR":
                    activity.showFragmentDelayed(ProfileDashboardFragment.newInstance(), "AR");
                    break;

                // A missed visit (push "missed_visit") opens the missed calls; a follow-up (push
                // "follow_up", with the doctor's profession) the queue with the doctor's alert.
                case "O":
                    activity.showFragmentDelayed(new app.doctor.callbacks.MissedCallsFragment(), "O");
                    break;

                // Shows the queue under tag "X", so lookups by that tag find it, and posts the
                // alert to the main looper, where it runs after the current message.
                case "BC":
                    activity.showFragmentDelayed(PatientQueueFragment.factory.newInstance(), "X");
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(new DashboardAlertRunnable(activity, 0));
                    break;

                case "AX":
                    // Call details come from the launch intent's extras; getStringExtra passes a
                    // missing extra on as null.
                    android.content.Intent call = activity.getIntent();
                    activity.showFragmentDelayed(app.consultation.ReceiveCallFragment.Companion.newInstance(0,
                            call.getStringExtra("dn"), call.getStringExtra("dp"), activity.doctorProfession,
                            call.getStringExtra("fvid"), null, null, call.getStringExtra("cid")), "AX");
                    break;
            }
        }
    }

    @Override
    public void onFailure(String message, String error) {
        // Any failure, whatever its message, logs the user out and returns to the login screen.
        Log.e("Q#_auto_logout", "comes to onError in DashboardActivity.getUserProfile: " + message);
        activity.logoutAndBackToLogin2();
    }
}
