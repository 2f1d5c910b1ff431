/*
 * Routes a remove-button click to one of two adapters, chosen by kind: 0 means an
 * AttachmentAdapter and any other value means a PdfAttachmentAdapter.
 */
package app.adapters;

import android.view.View;

import api2.BaseRecyclerAdapter;

import java.util.Objects;

public final class DispatchClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter target;
    public final int position;
    public final int kind;

    public DispatchClickListener(BaseRecyclerAdapter target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
              case 0:
                // For attachments, the click only checks that the listener is present, throwing
                // NullPointerException when it is null.
                AttachmentAdapter adapter = (AttachmentAdapter) target;
                Objects.requireNonNull(adapter.listener);
                break;
              default:
                // A target that is not a PdfAttachmentAdapter throws ClassCastException here.
                final PdfAttachmentAdapter pdfAdapter = (PdfAttachmentAdapter) target;
                pdfAdapter.listener.onPdfRemoved();
        }
    }
}
