/*
 * Loads a chat history reply into ChatFragment.messages and attaches the chat adapter to the list.
 */
package app.doctor.callbacks;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api2.BaseApiClient.ApiCallback;

import app.core.PreferenceStore;

import app.databinding.FragmentChatBinding;

import app.models.ChatMessage;

import app.util.ToastUtils;
public final class MessagesResponseCallback implements ApiCallback {
    public final ChatFragment owner;

    public MessagesResponseCallback(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String message, String data) {
        try {
            JSONObject object = new JSONObject(data);
            // The "data" field is read as a string and parsed again as a JSON array.
            JSONArray array = new JSONArray(object.getString("data"));
            ArrayList<ChatMessage> messages = this.owner.messages;
            // The list is cleared first, so each reply replaces the history instead of adding to
            // it.
            messages.clear();

            // Walks the array from last to first, so a reply of [a, b, c] ends up as c, b, a.
            for (int i = array.length() - 1; i > -1; --i) {
                JSONObject respObj = array.getJSONObject(i);
                ChatMessage chatMessage = PreferenceStore.getJsonMapper()
                        .fromJson(respObj.toString(), ChatMessage.class);
                chatMessage.avatar = this.owner.userPhoto;
                // A message is kept if it has text, or if it has no text but at least one
                // attachment; a message with neither is dropped.
                if (chatMessage.text != null) {
                    this.owner.messages.add(chatMessage);
                } else {
                    ArrayList<ChatMessage.ChatAttachment> attachments = chatMessage.attachments;
                    if (attachments != null && attachments.size() > 0) {
                        this.owner.messages.add(chatMessage);
                    }
                }
            }
            ((FragmentChatBinding) this.owner.binding).chatRecyclerView.setAdapter(this.owner.chatAdapter);
        } catch (JSONException e) {
            // After a parse error the adapter is still attached, showing only the messages added
            // before the failure.
            e.printStackTrace();
            ((FragmentChatBinding) this.owner.binding).chatRecyclerView.setAdapter(this.owner.chatAdapter);
        }
    }

    @Override
    public final void onFailure(String message, String error) {
        ToastUtils.showError(this.owner.context, message);
    }
}
