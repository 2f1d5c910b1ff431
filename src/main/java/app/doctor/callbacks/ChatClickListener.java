/*
 * Click listener for the ChatFragment attachment controls: action 0 opens the image picker, and
 * any other code clears the chosen attachment.
 */
package app.doctor.callbacks;

import android.view.View;

import app.common.ImagePicker;

import app.databinding.FragmentChatBinding;

public final class ChatClickListener implements View.OnClickListener {
    public final int action;
    public final ChatFragment owner;

    public ChatClickListener(ChatFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onAttachClick(owner, view);
                break;
            default:
                onClearAttachmentClick(owner, view);
                break;
        }
    }

    private static final void onAttachClick(ChatFragment fragment, View view) {
        ImagePicker imagePicker = fragment.permissionHelper;
        // Without an ImagePicker the click does nothing; a picked result arrives in
        // AttachmentPickCallback.
        if (imagePicker != null) {
            imagePicker.pickImage(true, new AttachmentPickCallback(fragment));
        }
    }

    private static final void onClearAttachmentClick(ChatFragment fragment, View view) {
        fragment.downloadUrl = "";
        ((FragmentChatBinding) fragment.binding).attachmentPreview.clearButton.setVisibility(View.GONE);
    }
}
