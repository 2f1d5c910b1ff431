package app.ui.actions;

import android.view.View;

import app.adapters.PdfAttachmentAdapter;
import app.adapters.SliderImageAdapter;
import app.adapters.SpecialtyProofAdapter;
import dialogs.Dialogs;
import net.lorvabex.professionals.models.ModelSpecialtyProof;
import net.lorvabex.professionals.models.ModelVisit;

/**
 * One click listener class shared by three adapters and the action dialog; kind is fixed by the
 * caller and picks the callback. Kind 1 opens a PDF attachment, kind 2 views a specialty proof
 * document, kind 3 is a slider thumbnail click and kind 6 is the action dialog's primary button.
 */
public final class PdfItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public PdfItemClickListener(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                PdfAttachmentAdapter adapter = (PdfAttachmentAdapter) owner;
                adapter.listener.onPdfClicked((Integer) first, (ModelVisit.Attachment) second);
                return;
            }
            case 2: {
                SpecialtyProofAdapter adapter = (SpecialtyProofAdapter) owner;
                adapter.listener.onProofAction((ModelSpecialtyProof) first, SpecialtyProofAdapter.SpecialtyProofAction.VIEW);
                return;
            }
            case 3: {
                SliderImageAdapter adapter = (SliderImageAdapter) first;
                adapter.listener.onImageClick((Integer) second);
                return;
            }
            default: {
                Dialogs.DialogActionListener listener = (Dialogs.DialogActionListener) owner;
                listener.onAction(second);
                return;
            }
        }
    }
}
