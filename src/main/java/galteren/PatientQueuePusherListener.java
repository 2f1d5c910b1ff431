/*
 * Parses each event's JSON and stores its new_patient object as the activity's queue entry. When
 * that entry's visit id differs from activity.spareCount, it runs DashboardTaskRunnable on the UI
 * thread, then records the id so repeats of the same visit do not trigger it again. After that,
 * the fragment tagged "X" refetches its queues. A malformed payload is caught, clears AppConfig's
 * isUploading flag and logs the error message.
 */
package galteren;

import android.util.Log;

import app.core.AppConfig;
import app.core.PreferenceStore;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

import patientqueue.PatientQueueFragment;

import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;
/**
 * Handles events on the patient-queue channel for the dashboard; every callback except onEvent only
 * logs, and onError does nothing.
 */
public final class PatientQueuePusherListener implements PresenceChannelEventListener {

    public final DashboardActivity activity;
    public PatientQueuePusherListener(DashboardActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSubscriptionSucceeded(String channelName) {
        Log.e("Q#_pusher", "subscribeToPatientQueue() -> onSubscriptionSucceeded");
    }

    @Override
    public void onUsersInformationReceived(String channelName, Set<User> users) {
        Log.e("Q#_pusher", "subscribeToPatientQueue() -> onUsersInformationReceived" );
    }

    @Override
    public void userUnsubscribed(String channelName, User user) {
        Log.e("Q#_pusher", "subscribeToPatientQueue() -> userUnsubscribed" );
    }

    @Override
    public void userSubscribed(String channelName, User user) {
        Log.e("Q#_pusher", "subscribeToPatientQueue() -> userSubscribed" );
    }

    @Override
    public void onEvent(PusherEvent event) {
        String data= event!=null?event.getData():null;
        Log.e("Q#_pusher_data", String.valueOf(data));
        try {
            JSONObject mainObject = new JSONObject(event != null ? event.getData() : null);
            // getJSONObject throws JSONException when new_patient is missing or is not an object,
            // which sends control to the catch below.
            JSONObject jsonObject = mainObject.getJSONObject("new_patient");
            this.activity.queue = PreferenceStore.getJsonMapper().fromJson(jsonObject.toString(), ModelQueue.class);

            // A null mapping result throws NullPointerException here, which the JSONException
            // handler does not catch.
            Intrinsics.checkNotNull(activity.queue);
            if(activity.queue.visit!=null){
                Log.e("Q#_pusher_data", "before check");
                // Example: spareCount 12 and visit id 15 run DashboardTaskRunnable with 3 and set
                // spareCount to 15; a later event with id 15 only refreshes the queue.
                if(activity.spareCount!=this.activity.queue.visit.id) {
                    Log.e("Q#_pusher_data", "after check");
                    this.activity.runOnUiThread(new DashboardTaskRunnable(activity, 3));
                }
                activity.spareCount=this.activity.queue.visit.id;
            }
            // The refresh follows every parsed event, with or without a visit; the cast assumes
            // the fragment under tag "X" is a PatientQueueFragment.
            PatientQueueFragment fragment = (PatientQueueFragment) this.activity.getSupportFragmentManager().findFragmentByTag("X");
            if (fragment != null) {
               fragment.fetchQueues();
            }

        } catch (JSONException e) {
            AppConfig.getInstance().isUploading=false;
            String ex=e.getLocalizedMessage();
            if(ex==null)
                Log.d("Q#_Pusher_error", "null");
            else {
                // log line by line, in chunks of at most 10000 characters
                int index = 0;
                int length = ex.length();

                while (index < length) {
                    int newLineIndex = ex.indexOf('\n', index);

                    int lastIndex = newLineIndex == -1 ? length : newLineIndex;
                    while (true) {
                        // A chunk never passes the line end or index + 10000: a 25000-character
                        // line logs 10000, 10000 and 5000 characters, and an empty line between
                        // two newlines logs an empty string.
                        int end = Math.min(lastIndex, index + 10000);
                        String substring = ex.substring(index, end);
                        Log.d("Q#_Pusher_error", substring);
                        if (end >= lastIndex)
                            break;
                        index = end;
                    }
                    // Skips the newline itself; after the last line this is length + 1, which ends
                    // the outer loop.
                    index=lastIndex+1;

                }
            }
        }
    }

    @Override
    public void onError(String message, Exception e) {
    }

    @Override
    public void onAuthenticationFailure(String message, Exception e) {
        Log.e("Q#_pusher", "subscribeToPatientQueue() -> onAuthenticationFailure" );
    }
}
