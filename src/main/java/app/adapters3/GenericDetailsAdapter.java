package app.adapters3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import druginfo.GenericDetail;

import net.lorvabex.professionals.R;

/**
 * Adapter to display a list of GenericDetail items.
 */
public final class GenericDetailsAdapter extends BaseRecyclerAdapter {
    public GenericDetailsAdapter(Context context) {
        super(context, R.layout.row_generic_details);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View v) {
        return new GenericDetailsHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenericDetailsHolder vh = (GenericDetailsHolder) holder;
        GenericDetail genericDetail = (GenericDetail) items.get(position);
        // The first letter is uppercased and the rest kept as is, e.g. "tablet" becomes "Tablet".
        // An empty string is skipped, because substring(0, 1) needs at least one character.
        if (genericDetail.genericType != null && !genericDetail.genericType.isEmpty()) {
            String type = genericDetail.genericType;
            vh.genericTypeText.setText(type.substring(0, 1).toUpperCase() + type.substring(1));
        } else {
            vh.genericTypeText.setText("");
        }
        // When a field is null or empty the view is cleared, so a recycled row does not keep text
        // from an earlier item.
        if (genericDetail.dosage != null && !genericDetail.dosage.isEmpty()) {
            String dosage = genericDetail.dosage;
            vh.dosageText.setText(dosage.substring(0, 1).toUpperCase() + dosage.substring(1));

        } else {
            vh.dosageText.setText("");
        }
    }

    public static final class GenericDetailsHolder extends RecyclerView.ViewHolder {
        public TextView genericTypeText;
        public TextView dosageText;

        public GenericDetailsHolder(View itemView) {
            super(itemView);
            genericTypeText = itemView.findViewById(R.id.tv_generic_type);
            dosageText = itemView.findViewById(R.id.tv_dosage);
        }
    }
}
