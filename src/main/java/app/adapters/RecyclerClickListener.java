/*
 * A click handler for three adapters, picked by kind. Kind 0 opens a photo preview, 1 passes a
 * chat attachment up to the message list's listener, and any other value targets a
 * WithdrawalAdapter. The target is cast on each click, so kind and target must match.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class RecyclerClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter target;
    public final int position;
    public final int kind;

    public RecyclerClickListener(RecyclerView.Adapter target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PhotoAttachmentAdapter adapter = (PhotoAttachmentAdapter) target;
                // Passes the full item list along with the tapped position.
                adapter.listener.showImagePreview(position, adapter.items);
                break;
            } case 1: {
                final ChatAttachmentAdapter adapter = (ChatAttachmentAdapter) target;

                ((ChatMessageAdapter) adapter.listener).listener.onAttachmentSelected(adapter.attachments.get(position), adapter.message);
                break;
            } default:
                final WithdrawalAdapter withdrawalAdapter = (WithdrawalAdapter) target;
                // Only checks that the listener is present, throwing NullPointerException when it
                // is null.
                Objects.requireNonNull(withdrawalAdapter.listener);
        }
    }
}
