/*
 * Lists selectable string values, one per row. The adapter reuses the indication search layout and
 * its tv_name view. Tapping a value calls a ValueClickListener built from this adapter, the
 * ValueSelection and code 1. listener and selectionMode are kept as public fields, but binding
 * doesn't read them.
 */
package app.adapters3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import app.listeners.ValueSelectionListener;

import listeners.ValueClickListener;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.ValueSelection;

/**
 * Adapter to display a list of ValueSelection items.
 */
public final class ValueSelectionAdapter extends BaseRecyclerAdapter {
    public final ValueSelectionListener listener;
    public final int selectionMode;

    public ValueSelectionAdapter(final Context context, final ValueSelectionListener listener,
            final int selectionMode) {
        // The layout is shared with IndicationSearchAdapter and must keep a tv_name view for the
        // holder below.
        super(context, R.layout.item_indication_search);
        this.listener = listener;
        this.selectionMode = selectionMode;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final View v) {
        return new ValueSelectionHolder(v);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ValueSelectionHolder vh = (ValueSelectionHolder) holder;
        final ValueSelection valueSelection = (ValueSelection) items.get(position);

        vh.valueText.setText(valueSelection.getValue());
        // The listener is rebuilt on each bind, so a tap refers to the value currently shown in
        // this row.
        vh.valueText.setOnClickListener(
                new ValueClickListener(this, valueSelection, 1));
    }


    public static final class ValueSelectionHolder extends RecyclerView.ViewHolder {
        public TextView valueText;

        public ValueSelectionHolder(final View itemView) {
            super(itemView);
            // tv_name comes from the shared search layout; a layout without it leaves valueText
            // null.
            valueText = itemView.findViewById(R.id.tv_name);
        }
    }
}
