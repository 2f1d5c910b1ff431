package listeners;

import android.view.View;

import app.adapters3.IndicationSearchAdapter;
import callbacks.IndicationCallback;
import flags.IndicationFlag;
import net.lorvabex.professionals.eprescription.models.Indication;

/**
 * A tap on a row of the e-prescription lists. kind 1: a search result of IndicationSearchAdapter,
 * which asks the adapter's listener to add that indication to the section the adapter serves.
 * Other kinds belong to other rows (RxAdapter's edit icon is kind 2) and are not handled here yet.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public DeleteClickListener(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 1) {
            IndicationSearchAdapter searchAdapter = (IndicationSearchAdapter) this.owner;
            Indication indication = (Indication) this.item;
            IndicationCallback listener = searchAdapter.listener;
            // The selection mode names the section: 1 chief complaints, 2 diagnosis,
            // 3 investigations, 4 advice.
            switch (searchAdapter.selectionMode) {
                case 1:
                    listener.onIndicationFlag(indication, IndicationFlag.FLAG_ADD);
                    break;
                case 2:
                    listener.onIndicationAction(indication, IndicationFlag.FLAG_ADD);
                    break;
                case 3:
                    listener.onInvestigationFlag(indication, IndicationFlag.FLAG_ADD);
                    break;
                case 4:
                    listener.onIndicationFlag2(indication, IndicationFlag.FLAG_ADD);
                    break;
                default:
                    break;
            }
        }
    }
}
