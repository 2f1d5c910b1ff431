/*
 * Shows prescriptions read-only, with the same name, generic, rules and notes lines as the
 * editable list but no edit or delete listeners. When there is no comment, the notes view is
 * hidden and the rules view's bottom is tied to the root layout instead of a bottom line.
 */
package app.adapters3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Medicine;
import net.lorvabex.professionals.eprescription.models.Rx;

/**
 * Adapter to display prescription items for preview (non-interactive).
 */
public final class RxPreviewAdapter extends BaseRecyclerAdapter {
    public RxPreviewAdapter(Context context) {
        super(context, R.layout.item_rx_preview);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View v) {
        return new RxPreviewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RxPreviewHolder vh = (RxPreviewHolder) holder;
        Rx rx = (Rx) items.get(position);

        // The zero-based position plus one gives serial numbers starting at 1.
        vh.serialText.setText(String.valueOf(position + 1));

        // Medicine Name Info
        Medicine medicine = rx.getMedicine();

        // A null dosage form gives an empty prefix.
        String dosageForm = medicine.getDosageForm() == null ? "" :
                medicine.getDosageForm().getShortName() != null && !medicine.getDosageForm().getShortName().isEmpty() ?
                medicine.getDosageForm().getShortName() : medicine.getDosageForm().getName();


        // The medicine and its name must be non-null, since both are dereferenced without a check.
        String medicineName = medicine.getName().trim();
        String strength = (medicine.getStrength() != null && !medicine.getStrength().isEmpty() && !medicine.getStrength().equals("")) ? medicine.getStrength().trim() : "";

        // For example, "Tab", "Alpha" and "500 mg" give "Tab Alpha 500 mg"; an empty part leaves
        // its space in place.
        String rxName = dosageForm + " " + medicineName + " " + strength;
        vh.nameText.setText(rxName);

        // Medicine Generic Info
        if (rx.getType().equalsIgnoreCase("brand")) {
            // Unlike the editable list, the generic name is shown without trimming.
            vh.genericText.setText(medicine.getGeneric().getName());
        } else if (rx.getType().equalsIgnoreCase("generic")) {
            vh.genericText.setText(medicineName);
        }

        // Medicine Taking Rules
        String frequency = rx.getFrequency();
        // Duration and its type are joined with a space, e.g. 7 and "days" give "7 days".
        String duration = rx.getDuration() + " " + rx.getDurationType();
        String taking_time = rx.getInstruction();

        // Fills fmt_rx_taking_rules with frequency, duration and instruction, in that order.
        vh.rulesText.setText(context.getString(R.string.fmt_rx_taking_rules, frequency, duration, taking_time));

        // Medicine Taking Instruction
        if (rx.getComment() != null && !rx.getComment().isEmpty()) {
            vh.notesText.setText(rx.getComment());
            vh.notesText.setVisibility(View.VISIBLE);
        } else {
            // Hide the notes view when there is no comment.
            vh.notesText.setVisibility(View.GONE);
            // Updating CONSTRAINT Rules textView
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vh.rulesText.getLayoutParams();
            // Anchors to the bottom of the root layout.
            params.bottomToBottom = vh.rootLayout.getId();

            // Changing LayoutParams fields in place doesn't re-measure the view, so a layout pass
            // is requested.
            vh.rulesText.requestLayout();
        }
    }

    public static final class RxPreviewHolder extends RecyclerView.ViewHolder {
        public TextView serialText;
        public TextView nameText;
        public TextView genericText;
        public TextView rulesText;
        public TextView notesText;
        /**
         * Used only as the anchor for the rules view's bottom constraint when notes are hidden.
         */
        public ConstraintLayout rootLayout;

        public RxPreviewHolder(View itemView) {
            super(itemView);
            serialText = itemView.findViewById(R.id.tv_serial);
            nameText = itemView.findViewById(R.id.tv_name);
            genericText = itemView.findViewById(R.id.tv_generic);
            rulesText = itemView.findViewById(R.id.tv_rules);
            notesText = itemView.findViewById(R.id.tv_notes);
            rootLayout = itemView.findViewById(R.id.cl_root);
        }
    }
}
