/*
 * Lists indication search results as one-line rows of names. Tapping a name calls a
 * DeleteClickListener built from this adapter, the indication and code 1. listener and
 * selectionMode are kept as public fields, but binding doesn't read them.
 */
package app.adapters3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import callbacks.IndicationCallback;

import listeners.DeleteClickListener;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Indication;

/**
 * Adapter for searching and displaying Indication items in a search list.
 */
public final class IndicationSearchAdapter extends BaseRecyclerAdapter {
    public final IndicationCallback listener;
    public final int selectionMode;

    public IndicationSearchAdapter(Context context, IndicationCallback listener, int selectionMode) {
        super(context, R.layout.item_indication_search);
        this.listener = listener;
        this.selectionMode = selectionMode;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View v) {
        return new IndicationSearchHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndicationSearchHolder vh = (IndicationSearchHolder) holder;
        Indication indication = (Indication) items.get(position);

        vh.nameText.setText(indication.getName());
        // The listener is rebuilt on each bind, so a tap refers to the indication currently shown
        // in this row.
        vh.nameText.setOnClickListener(new DeleteClickListener(this, indication, 1));
    }

    public static final class IndicationSearchHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public IndicationSearchHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
