package handlers;

import android.view.View;

import app.adapters3.IndicationAdapter;
import app.adapters3.RichTextOptionAdapter;
import callbacks.IndicationCallback;
import flags.IndicationFlag;
import net.lorvabex.professionals.eprescription.models.Indication;
import net.lorvabex.professionals.eprescription.models.ModelRichText;

/**
 * A tap on a row control of the e-prescription lists. kind 1: the delete icon of an indication
 * row (IndicationAdapter), which asks the adapter's listener to remove that indication from the
 * section the adapter serves; kind 2: a rich-text tool button (RichTextOptionAdapter), handed to
 * the editor's listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int kind;

    public ItemClickListener(Object adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1: {
                IndicationAdapter indicationAdapter = (IndicationAdapter) this.adapter;
                Indication indication = (Indication) this.item;
                IndicationCallback listener = indicationAdapter.listener;
                // The selection mode names the section: 1 chief complaints, 2 diagnosis,
                // 3 investigations, 4 advice.
                switch (indicationAdapter.selectionMode) {
                    case 1:
                        listener.onIndicationFlag(indication, IndicationFlag.FLAG_REMOVE);
                        break;
                    case 2:
                        listener.onIndicationAction(indication, IndicationFlag.FLAG_REMOVE);
                        break;
                    case 3:
                        listener.onInvestigationFlag(indication, IndicationFlag.FLAG_REMOVE);
                        break;
                    case 4:
                        listener.onIndicationFlag2(indication, IndicationFlag.FLAG_REMOVE);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 2: {
                RichTextOptionAdapter richTextAdapter = (RichTextOptionAdapter) this.adapter;
                richTextAdapter.listener.onRichTextClicked((ModelRichText) this.item);
                break;
            }
            default:
                break;
        }
    }
}
