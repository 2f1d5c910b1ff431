/*
 * Binds each Indication to a row with its name and, when it has package items, a bullet list of
 * their names; otherwise the items view is hidden. The listener and selectionMode are kept as
 * public fields, but binding doesn't read them. The delete icon gets an ItemClickListener built
 * from this adapter, the indication and code 1.
 */
package app.adapters3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import callbacks.IndicationCallback;

import handlers.ItemClickListener;

import java.util.List;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Indication;
import net.lorvabex.professionals.eprescription.models.PackageIndicationItem;

/**
 * Adapter to display a list of Indication items.
 */
public final class IndicationAdapter extends BaseRecyclerAdapter {
    public final IndicationCallback listener;
    public final int selectionMode;

    public IndicationAdapter(Context context, IndicationCallback listener, int selectionMode) {
        super(context, R.layout.item_indication);
        this.listener = listener;
        this.selectionMode = selectionMode;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View v) {
        return new IndicationHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IndicationHolder vh = (IndicationHolder) holder;
        final Indication indication = (Indication) items.get(position);

        vh.nameText.setText(indication.getName());


        List<PackageIndicationItem> packageIndicationItems = indication.getPackageItems();

        String itemTest = "";
        // The local list is tested for null, but the loop reads getPackageItems() again. Both
        // calls must return the same list.
        if (packageIndicationItems != null && indication.getPackageItems().size() > 0) {
            for (PackageIndicationItem item : indication.getPackageItems()) {
                // Each item adds a bullet, its name and a space. For example, items A and B give
                // "• A • B ", with a trailing space.
                itemTest += "• " + item.getName() + " ";
            }

            vh.itemsText.setText(itemTest);
            vh.itemsText.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared and the view set to GONE, so a recycled row shows no stale items
            // and takes no space.
            vh.itemsText.setText("");
            vh.itemsText.setVisibility(View.GONE);
        }

        // A new listener is built on each bind, so the tap refers to the indication bound now and
        // not one from an earlier use of this row.
        vh.deleteIcon.setOnClickListener(new ItemClickListener(this, indication, 1));
    }


    public static final class IndicationHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView deleteIcon;
        public TextView itemsText;

        public IndicationHolder(final View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            itemsText = itemView.findViewById(R.id.items);
        }
    }
}
