/*
 * Handles Pusher presence-channel callbacks for the dashboard: the subscription, membership and
 * authentication callbacks only log, and onError does nothing. onEvent logs the payload and checks
 * that it parses as a JSON object. If so, it makes the fragment tagged "X" refetch its queues
 * while that fragment is visible. The payload's content is not read beyond that parse.
 */
package galteren;

import android.util.Log;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

import patientqueue.PatientQueueFragment;

import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;
public final class UpdatedQueuePusherListener implements PresenceChannelEventListener {

    public final DashboardActivity activity;
    public UpdatedQueuePusherListener(DashboardActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSubscriptionSucceeded(String channelName) {
        Log.e("Q#_pusher", "subscribeToUpdatedQueue() -> onSubscriptionSucceeded");
    }

    @Override
    public void onUsersInformationReceived(String channelName, Set<User> users) {
        Log.e("Q#_pusher", "subscribeToUpdatedQueue() -> onUsersInformationReceived" );
    }

    @Override
    public void userUnsubscribed(String channelName, User user) {
        Log.e("Q#_pusher", "subscribeToUpdatedQueue() -> userUnsubscribed" );
    }

    @Override
    public void userSubscribed(String channelName, User user) {
        Log.e("Q#_pusher", "subscribeToUpdatedQueue() -> userSubscribed" );
    }

    @Override
    public void onEvent(PusherEvent event) {
        String data= event!=null?event.getData():null;
        Log.e("Q#_pusher_queue_updated", String.valueOf(data));
        try {
            String eventData = event != null ? event.getData() : null;
            // A null event or null data throws NullPointerException here, which the JSONException
            // handler does not catch.
            Intrinsics.checkNotNull(eventData);
            // throws JSONException on a malformed payload
            new JSONObject(eventData);

            // Unlike PatientQueuePusherListener, this refreshes only while the fragment is
            // visible; a hidden fragment keeps its old list.
            PatientQueueFragment fragment = (PatientQueueFragment) this.activity.getSupportFragmentManager().findFragmentByTag("X");
            if (fragment != null) {
                if(fragment.isVisible())
               fragment.fetchQueues();
            }

        } catch (JSONException exception) {
            // Malformed JSON is only printed, and no refresh follows.
            exception.printStackTrace();
        }
    }

    @Override
    public void onError(String message, Exception e) {
    }

    @Override
    public void onAuthenticationFailure(String message, Exception e) {
        Log.e("Q#_pusher", "subscribeToUpdatedQueue() -> onAuthenticationFailure" );
    }
}
