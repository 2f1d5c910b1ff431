package galteren;

import android.util.Log;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

import patientqueue.PatientQueueFragment;

import x9.d_2;
import x9.f_2;
import x9.h_2;

/**
 * Handles events on the updated-queue channel; the payload is only checked for valid JSON and then
 * the visible queue is refetched.
 */
public final class UpdatedQueuePusherListener implements d_2 {

    public final DashboardActivity activity;
    public UpdatedQueuePusherListener(DashboardActivity activity){
        this.activity=activity;
    }

    @Override
    public void c(String channelName) {
        Log.e("Q#_pusher", "subscribeToUpdatedQueue() -> onSubscriptionSucceeded");
    }

    @Override
    public void d(String channelName, Set<? extends h_2> users) {
        Log.e("Q#_pusher", "subscribeToUpdatedQueue() -> onUsersInformationReceived" );
    }

    @Override
    public void e(String channelName, h_2 user) {
        Log.e("Q#_pusher", "subscribeToUpdatedQueue() -> userUnsubscribed" );
    }

    @Override
    public void f(String channelName, h_2 user) {
        Log.e("Q#_pusher", "subscribeToUpdatedQueue() -> userSubscribed" );
    }

    @Override
    public void b(f_2 event) {
        String data= event!=null?event.b():null;
        Log.e("Q#_pusher_queue_updated", String.valueOf(data));
        try {
            String eventData = event != null ? event.b() : null;
            // A null event or payload fails here rather than being parsed; that failure is not a
            // JSONException and is not caught.
            Intrinsics.checkNotNull(eventData);
            // throws JSONException on a malformed payload
            new JSONObject(eventData);

            PatientQueueFragment fragment = (PatientQueueFragment) this.activity.getSupportFragmentManager().findFragmentByTag("X");
            if (fragment != null) {
                // Only a visible queue fragment refetches, so a fragment that is present but
                // hidden is left as is.
                if(fragment.isVisible())
               fragment.fetchQueues();
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void a() {
    }

    @Override
    public void g(String message, Exception e) {
        Log.e("Q#_pusher", "subscribeToUpdatedQueue() -> onAuthenticationFailure" );
    }
}
