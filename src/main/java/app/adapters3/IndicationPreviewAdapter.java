/*
 * Shows indications as read-only rows: a serial number, the name, and a bullet list of package
 * item names that is hidden when there are none. No click listeners are set.
 */
package app.adapters3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Indication;
import net.lorvabex.professionals.eprescription.models.PackageIndicationItem;

/**
 * Adapter to display Indication items for preview (non-interactive).
 */
public final class IndicationPreviewAdapter extends BaseRecyclerAdapter {
    public IndicationPreviewAdapter(Context context) {
        super(context, R.layout.item_indication_preview);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View v) {
        return new IndicationPreviewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndicationPreviewHolder vh = (IndicationPreviewHolder) holder;
        Indication indication = (Indication) items.get(position);

        // position is zero-based, so 1 is added. The first row passes 1 to fmt_serial_no.
        vh.serialText.setText(context.getString(R.string.fmt_serial_no, position + 1));
        vh.nameText.setText(indication.getName());

        if (indication.getPackageItems() != null && indication.getPackageItems().size() > 0) {
            StringBuilder itemsText = new StringBuilder();
            // Elements are cast one by one, so an element that isn't a PackageIndicationItem
            // throws ClassCastException.
            for (Object obj : indication.getPackageItems()) {
                PackageIndicationItem item = (PackageIndicationItem) obj;
                itemsText.append("• ").append(item.getName()).append(" ");
            }
            // The StringBuilder is passed as a CharSequence. Two items A and B give "• A • B ".
            vh.itemsText.setText(itemsText);
            vh.itemsText.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text and hiding the view keeps a recycled row from showing an earlier
            // indication's items.
            vh.itemsText.setText("");
            vh.itemsText.setVisibility(View.GONE);
        }
    }

    public static final class IndicationPreviewHolder extends RecyclerView.ViewHolder {
        public TextView serialText;
        public TextView nameText;
        public TextView itemsText;

        public IndicationPreviewHolder(View itemView) {
            super(itemView);
            serialText = itemView.findViewById(R.id.tv_serial);
            nameText = itemView.findViewById(R.id.tv_name);
            itemsText = itemView.findViewById(R.id.items);
        }
    }
}
