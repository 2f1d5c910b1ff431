package galteren;

import com.pusher.client.channel.User;

import com.pusher.client.channel.PusherEvent;

import com.pusher.client.channel.PresenceChannelEventListener;

import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.Set;

import agora.videocall.AgoraVideoCallFragment;
import agora.videocall.StatusUpdater;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pusher listener for call-status events; every callback except onEvent only logs.
 */
public final class CallChannelListener implements PresenceChannelEventListener {
    public final DashboardActivity activity;

    public CallChannelListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void userUnsubscribed(String channelName, User user) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(user, "user");
        Log.e("Q#_pusher", "subscribeToCancelCall() -> userUnsubscribed");
    }

    @Override
    public void onAuthenticationFailure(String message, Exception e) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e("Q#_pusher", "subscribeToCancelCall() -> onAuthenticationFailure");
    }

    @Override
    public void onError(String message, Exception e) {
    }

    @Override
    public void userSubscribed(String channelName, User user) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Log.e("Q#_pusher", "subscribeToCancelCall() -> userSubscribed");
    }

    @Override
    public void onSubscriptionSucceeded(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Log.e("Q#_pusher", "subscribeToCancelCall() -> onSubscriptionSucceeded");
    }

    @Override
    public void onUsersInformationReceived(String channelName, Set<User> users) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Log.e("Q#_pusher", "subscribeToCancelCall() -> onUsersInformationReceived");
    }

    @Override
    public void onEvent(PusherEvent pusherEvent) {
        StringBuilder logBuilder = new StringBuilder("data: ");
        AgoraVideoCallFragment agoraVideoCallFragment = null;
        // Logs the raw event data before parsing it.
        logBuilder.append(pusherEvent != null ? pusherEvent.getData() : null);
        Log.e("Q#_push_call_status", logBuilder.toString());
        String callStatus;
        try {
            String data = pusherEvent != null ? pusherEvent.getData() : null;
            // A null or empty payload skips parsing and leaves the status null.
            if (data != null && data.length() != 0) {
                String eventData = pusherEvent != null ? pusherEvent.getData() : null;
                Intrinsics.checkNotNull(eventData);
                callStatus = new JSONObject(eventData).getString("call_status");
            } else {
                callStatus = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callStatus = null;
        }
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("FVCAGORA");
        // The instanceof check yields null when the tag is absent or bound to another fragment
        // type.
        if (fragment instanceof AgoraVideoCallFragment) {
            agoraVideoCallFragment = (AgoraVideoCallFragment) fragment;
        }
        // The UI changes only while the call fragment is visible and the status equals "ringing",
        // ignoring case.
        if (agoraVideoCallFragment != null && agoraVideoCallFragment.isVisible() && callStatus != null && StringsKt.equals(callStatus, "ringing", true)) {
            Log.e("Q#_push", "method call showCallOutgoingUI() " + callStatus);
            Log.d("AgoraVideoCallFragment", "showCallOutgoingUI: " + agoraVideoCallFragment.callingLabel);
            // The status update runs on the UI thread; the counter is reset here, on this thread.
            agoraVideoCallFragment.requireActivity().runOnUiThread(new StatusUpdater(agoraVideoCallFragment, 0));
            agoraVideoCallFragment.elapsedSeconds = 0;
        }
    }
}
