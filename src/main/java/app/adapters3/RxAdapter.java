/*
 * Shows the prescriptions being edited. Each row has a serial number, a name line built from
 * dosage form, medicine name and strength, a generic line chosen by the Rx type, a rules line from
 * frequency, duration and instruction, and optional notes. The edit and delete icons get listeners
 * built from this adapter, the Rx and codes 2 and 1. When there are no notes, the rules view's
 * bottom constraint is moved to the bottom line view.
 */
package app.adapters3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import app.audiocall.ClickHandler2;

import callbacks.RxCallback;

import listeners.DeleteClickListener;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Medicine;
import net.lorvabex.professionals.eprescription.models.Rx;

/**
 * Adapter to display a list of Rx (prescriptions).
 */
public final class RxAdapter extends BaseRecyclerAdapter {
    public final RxCallback listener;

    public RxAdapter(Context context, RxCallback listener) {
        super(context, R.layout.item_rx);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View v) {
        return new RxHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RxHolder vh = (RxHolder) holder;
        final Rx rx = (Rx) items.get(position);


        vh.serialText.setText(String.valueOf(position + 1));

        // Rx Name Info
        Medicine medicine = rx.getMedicine();

        // A non-empty short name wins; otherwise the full name is used. For example, short name
        // "Tab" with name "Tablet" gives "Tab", and short name "" gives "Tablet". A null dosage
        // form gives "".
        String dosageForm =
                (medicine.getDosageForm() == null) ? "" : medicine.getDosageForm().getShortName() != null && !medicine.getDosageForm().getShortName().isEmpty() ? medicine.getDosageForm().getShortName()
                        : medicine.getDosageForm().getName();


        // The medicine and its name must be non-null here, since both are dereferenced without a
        // check.
        String medicineName = medicine.getName().trim();
        String strength = (medicine.getStrength() != null && !medicine.getStrength().isEmpty() && !medicine.getStrength().equals("")) ? medicine.getStrength().trim() : "";

        // For example, "Tab", "Alpha" and "500 mg" give "Tab Alpha 500 mg". An empty part still
        // keeps its separating space, so with no strength the name ends in a space.
        String rxName = dosageForm + " " + medicineName + " " + strength;
        vh.nameText.setText(rxName);

        // Rx Generic Info
        if (rx.getType().equalsIgnoreCase("brand")) {
            // The type is compared ignoring case. For "brand", getGeneric() must be non-null.
            vh.genericText.setText(medicine.getGeneric().getName().trim());
        } else if (rx.getType().equalsIgnoreCase("generic")) {
            // For "generic", the medicine's own trimmed name is shown as the generic line.
            vh.genericText.setText(medicineName);
        }

        // Rx Rules Info
        String frequency = rx.getFrequency();
        // Duration and its type are joined with a space, e.g. 7 and "days" give "7 days".
        String duration = rx.getDuration() + " " + rx.getDurationType();
        String taking_time = rx.getInstruction();

        // Frequency, duration and instruction fill fmt_rx_taking_rules in that order.
        vh.rulesText.setText(context.getString(R.string.fmt_rx_taking_rules, frequency, duration, taking_time));

        // Rx Instructions Info

        if (rx.getComment() != null && !rx.getComment().isEmpty()) {
            vh.notesText.setText(rx.getComment());
            vh.notesText.setVisibility(View.VISIBLE);
        } else {
            // Without notes the rules view is constrained to the bottom line. The notes view is
            // made visible again in the branch above for rows that have notes.
            vh.notesText.setVisibility(View.GONE);
            // Updating CONSTRAINT of rules textView
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vh.rulesText.getLayoutParams();
            // bottomToTop ties the rules view's bottom to the top of the bottom line view.
            params.bottomToTop = vh.bottomLine.getId();

            // Changing the LayoutParams fields in place doesn't start a layout pass by itself, so
            // one is requested.
            vh.rulesText.requestLayout();
        }

        // Listeners
        vh.editIcon.setOnClickListener(new DeleteClickListener(this, rx, 2));
        // The delete icon uses ClickHandler2 with code 1, while the edit icon uses
        // DeleteClickListener with code 2.
        vh.deleteIcon.setOnClickListener(new ClickHandler2(this, rx, 1));
    }


    public static final class RxHolder extends RecyclerView.ViewHolder {
        public TextView serialText;
        public TextView nameText;
        public TextView genericText;
        public TextView rulesText;
        public TextView notesText;
        /**
         * A TextView used here only as the anchor for the rules view's bottom constraint.
         */
        public TextView bottomLine;
        public ImageView editIcon;
        public ImageView deleteIcon;


        public RxHolder(View itemView) {
            super(itemView);
            serialText = itemView.findViewById(R.id.tv_serial);
            nameText = itemView.findViewById(R.id.tv_name);
            genericText = itemView.findViewById(R.id.tv_generic);
            rulesText = itemView.findViewById(R.id.tv_rules);
            notesText = itemView.findViewById(R.id.tv_notes);
            bottomLine = itemView.findViewById(R.id.tv_line_bottom);
            editIcon = itemView.findViewById(R.id.iv_edit);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
        }
    }

}
