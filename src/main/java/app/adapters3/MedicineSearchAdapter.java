/*
 * Shows medicine search results. Each row has the name joined with the strength, the generic name,
 * the dosage form, the company, and a dosage-form icon loaded with Glide. selectedPosition marks
 * one row, which is tinted light yellow while the others are white. ClickActionListener sets it on
 * a tap and calls notifyDataSetChanged, so every row rebinds with its new tint. The same listener
 * casts this adapter's listener to EPrescriptionMedicineSearchFragment, so row taps need the
 * adapter to be created with that fragment.
 */
package app.adapters3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;


import com.bumptech.glide.Glide;


import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Medicine;
import models.SerializableMarker;

import app.common.TextFormatter;

/**
 * Adapter to display a list of Medicine search results.
 */
public final class MedicineSearchAdapter extends BaseRecyclerAdapter {
    public final SerializableMarker listener;
    /**
     * -1 matches no position, so no row is highlighted until one is tapped.
     */
    public int selectedPosition = -1;

    public MedicineSearchAdapter(Context context, SerializableMarker listener) {
        super(context, R.layout.item_medicine_search);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View v) {
        return new MedicineSearchHolder(v);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MedicineSearchHolder vh = (MedicineSearchHolder) holder;
        final Medicine medicine = (Medicine) items.get(position);

        // A null item returns before any view is set. The row keeps whatever it showed before,
        // including its old click listener.
        if (medicine == null) return;

        String brandName = "";
        // The name is trimmed only when it is non-null and non-empty; otherwise brandName stays
        // "".
        if (medicine.getName() != null && !medicine.getName().isEmpty() && !medicine.getName().equals("")) {
            brandName = medicine.getName().trim();
        }

        if (medicine.getStrength() != null && !medicine.getStrength().isEmpty() && !medicine.getStrength().equals("")) {
            // For example, name " Alpha " and strength "500 mg" give "Alpha 500 mg". With no name,
            // the result " 500 mg" is trimmed below to "500 mg".
            brandName += " " + medicine.getStrength().trim();
        }

        brandName = brandName.trim();

        vh.brandNameText.setText(brandName);


        // Each text is cleared when its source is missing, so a recycled row doesn't keep the
        // previous medicine's values.
        if (medicine.getGeneric() != null && medicine.getGeneric().getName() != null) {
            vh.genericText.setText(medicine.getGeneric().getName());
        } else {
            vh.genericText.setText("");
        }

        if (medicine.getDosageForm() != null && medicine.getDosageForm().getName() != null) {
            vh.dosageFormText.setText(medicine.getDosageForm().getName());
        } else {
            vh.dosageFormText.setText("");
        }

        if (medicine.getCompany() != null) {
            vh.companyNameText.setText(medicine.getCompany());
        } else {
            vh.companyNameText.setText("");
        }

        // The icon is shown only when there is a URL. INVISIBLE rather than GONE keeps its space,
        // so the row's layout doesn't shift between rows.
        if (medicine.getDosageForm() != null && medicine.getDosageForm().getIconUrl() != null) {
            vh.dosageFormIcon.setVisibility(View.VISIBLE);
            // Load the dosage form icon; the listener posts a delayed update to the holder on failure
            String iconUrl = medicine.getDosageForm().getIconUrl();
            // The listener wraps this holder; on a failed load it posts a task for the holder
            // after 100 ms on the main thread.
            MedicineImageLoadListener loadListener = new MedicineImageLoadListener(vh);
            try {
                // DiskCacheStrategy.DATA caches the downloaded source data. On failure,
                // img_not_available is shown. If Glide throws here, the stack trace is printed and
                // the row stays bound without the icon.
                com.bumptech.glide.Glide.with(context).load(iconUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).error(R.drawable.img_not_available)
                        .listener(loadListener).into(vh.dosageFormIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            vh.dosageFormIcon.setVisibility(View.INVISIBLE);
        }

        // Checking for default /  selected pre added medicine
        if (position == selectedPosition) {
            // Both branches set a tint, so a recycled row loses the highlight of the position it
            // held before.
            TextFormatter.tintDrawable(context, vh.rootLayout.getBackground(), R.color.light_yellow);
        } else {
            TextFormatter.tintDrawable(context, vh.rootLayout.getBackground(), R.color.white);
        }


        // The three-argument constructor gives eventType 0, so a tap runs the medicine search
        // branch for this medicine and position.
        vh.rootLayout.setOnClickListener(new ClickActionListener(this, medicine, position));
    }


    public static final class MedicineSearchHolder extends RecyclerView.ViewHolder {
        public TextView brandNameText;
        public TextView genericText;
        public TextView dosageFormText;
        public TextView companyNameText;
        public ImageView dosageFormIcon;
        public ConstraintLayout rootLayout;

        public MedicineSearchHolder(final View itemView) {
            super(itemView);

            brandNameText = itemView.findViewById(R.id.tv_brand_name);
            genericText = itemView.findViewById(R.id.tv_generic);
            dosageFormText = itemView.findViewById(R.id.tv_dosage_form);
            companyNameText = itemView.findViewById(R.id.tv_company_name);
            dosageFormIcon = itemView.findViewById(R.id.iv_med_type);
            rootLayout = itemView.findViewById(R.id.cl_root);
        }
    }

}
