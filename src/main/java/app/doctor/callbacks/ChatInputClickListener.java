/*
 * Click listener for chat input: action 0 sends the typed text, and any other code saves the shown
 * attachment as a PDF or an image.
 */
package app.doctor.callbacks;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;

import app.databinding.FragmentChatBinding;

public final class ChatInputClickListener implements View.OnClickListener {
    public final int action;
    public final ChatFragment owner;

    public ChatInputClickListener(ChatFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onSendClick(owner, view);
                break;
            default:
                onDownloadClick(owner, view);
                break;
        }
    }

    private static final void onSendClick(ChatFragment fragment, View view) {
        fragment.messageText = ((FragmentChatBinding) fragment.binding).etMessage.getText().toString();
        // Empty input sends nothing and leaves the field as it is; after a send the field is
        // cleared.
        if (fragment.messageText.length() > 0) {
            fragment.uploadMessage();
            ((FragmentChatBinding) fragment.binding).etMessage.setText("");
        }
    }

    private static final void onDownloadClick(ChatFragment fragment, View view) {
        // On API 33 and above the download runs at once; below that, WRITE_EXTERNAL_STORAGE is
        // requested first, and the fragment, as the Dexter listener, continues once the check
        // finishes.
        if (Build.VERSION.SDK_INT >= 33) {
            if (fragment.isPdf) {
                fragment.downloadPdf();
            } else {
                fragment.saveImage();
            }
        } else {
            Dexter.withActivity(fragment.requireActivity()).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE").withListener(fragment).check();
        }
    }
}
