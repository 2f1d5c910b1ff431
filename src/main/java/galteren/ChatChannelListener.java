package galteren;

import com.pusher.client.channel.User;

import com.pusher.client.channel.PusherEvent;

import com.pusher.client.channel.PresenceChannelEventListener;

import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.Set;

import agora.videocall.AgoraVideoCallFragment;
import app.adapters3.TabsPagerAdapter;
import app.core.PreferenceStore;
import app.doctor.callbacks.ChatFragment;
import app.patient.dialog.EPrescriptionTabFragment;
import kotlin.jvm.internal.Intrinsics;
import app.models.ChatMessage;
import com.google.gson.Gson;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pusher listener for chat events that forwards messages to whichever chat views are visible.
 */
public final class ChatChannelListener implements PresenceChannelEventListener {
    public final DashboardActivity activity;

    public ChatChannelListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void userUnsubscribed(String channelName, User user) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(user, "user");
        Log.e("Q#_pusher", "subscribeToChat() -> userUnsubscribed");
    }

    @Override
    public void onAuthenticationFailure(String message, Exception e) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e("Q#_pusher", "subscribeToChat() -> onAuthenticationFailure");
    }

    @Override
    public void onError(String message, Exception e) {
    }

    @Override
    public void userSubscribed(String channelName, User user) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Log.e("Q#_pusher", "subscribeToChat() -> userSubscribed");
    }

    @Override
    public void onSubscriptionSucceeded(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Log.e("Q#_pusher", "subscribeToChat() -> onSubscriptionSucceeded");
    }

    @Override
    public void onUsersInformationReceived(String channelName, Set<User> users) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Log.e("Q#_pusher", "subscribeToChat() -> onUsersInformationReceived");
    }

    @Override
    public void onEvent(PusherEvent pusherEvent) {
        String eventData = null;
        Log.e("Q#_push_chat", String.valueOf(pusherEvent != null ? pusherEvent.getData() : null));
        String data = pusherEvent != null ? pusherEvent.getData() : null;
        // A null or empty payload is dropped without parsing.
        if (data != null && data.length() != 0) {
            try {
                if (pusherEvent != null) {
                    eventData = pusherEvent.getData();
                }
                Intrinsics.checkNotNull(eventData);
                JSONObject jSONObject = new JSONObject(eventData);
                // These casts throw ClassCastException if a tag is bound to another fragment type;
                // that exception is not caught below.
                Fragment callFragment = (AgoraVideoCallFragment) this.activity.getSupportFragmentManager().findFragmentByTag("FVCAGORA");
                ChatFragment chatFragment = (ChatFragment) this.activity.getSupportFragmentManager().findFragmentByTag("AH");
                EPrescriptionTabFragment prescriptionFragment = (EPrescriptionTabFragment) this.activity.getSupportFragmentManager().findFragmentByTag("EPT");
                // Messages equal to "No prescription required" are ignored; a missing "message"
                // key throws JSONException and is caught below.
                if (!Intrinsics.areEqual(jSONObject.getString("message"), "No prescription required")) {
                    if (prescriptionFragment != null && prescriptionFragment.isVisible()) {
                        String message = pusherEvent.getData();
                        Intrinsics.checkNotNull(message);
                        TabsPagerAdapter tabsPagerAdapter = prescriptionFragment.pagerAdapter;
                        Intrinsics.checkNotNull(tabsPagerAdapter);
                        // Assumes the chat view sits in the prescription pager's first tab and
                        // forwards only when it is a ChatFragment.
                        Fragment item = (Fragment) tabsPagerAdapter.fragments.get(0);
                        Intrinsics.checkNotNullExpressionValue(item, "pagerAdapter!!.getItem(0)");
                        if (item instanceof ChatFragment) {
                            ((ChatFragment) item).addIncomingMessage(message);
                        }
                    }
                    // A message can reach both the tabbed chat and the standalone chat when both
                    // are visible.
                    if (chatFragment != null && chatFragment.isVisible()) {
                        String message = pusherEvent.getData();
                        Intrinsics.checkNotNull(message);
                        chatFragment.addIncomingMessage(message);
                    }
                    if (callFragment != null && callFragment.isVisible()) {
                        Gson gson = PreferenceStore.getJsonMapper();
                        String message = pusherEvent.getData();
                        Intrinsics.checkNotNull(message);
                        // The call view reacts only to messages from someone other than the
                        // logged-in user, so the user's own messages don't trigger it.
                        if (gson.fromJson(message, ChatMessage.class).senderId != PreferenceStore.getUser(this.activity.getApplicationContext()).userId) {
                            callFragment.requireActivity().runOnUiThread(() -> ((AgoraVideoCallFragment) callFragment).showChat(true));
                        }
                    }
                }
            } catch (JSONException e) {
                // Parse errors are logged and the event is dropped.
                e.printStackTrace();
            }
        }
    }
}
