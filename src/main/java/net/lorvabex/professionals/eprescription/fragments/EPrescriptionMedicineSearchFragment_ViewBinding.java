/*
 * Binds the medicine search fragment's views by id; any missing id or wrong view type makes
 * construction throw. The target and the back button are kept so unbind can undo the binding.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

import butterknife.internal.Utils;

/**
 * Binds the search field, result list and back button. unbind clears the bound views and the
 * click listener.
 */
public class EPrescriptionMedicineSearchFragment_ViewBinding implements Unbinder {
    private EPrescriptionMedicineSearchFragment target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View backButton;

    public EPrescriptionMedicineSearchFragment_ViewBinding(final EPrescriptionMedicineSearchFragment target, View source) {

        target.etMedicine = Utils.castView(Utils.findRequiredView(source, R.id.et_medicine, "field 'etMedicine'"), R.id.et_medicine, "field 'etMedicine'", EditText.class);
        target.rvMedicineSearch = Utils.castView(Utils.findRequiredView(source, R.id.rv_search_medicine, "field 'rvMedicineSearch'"), R.id.rv_search_medicine, "field 'rvMedicineSearch'", RecyclerView.class);
        // A null target marks the binding as already undone.
        this.target = target;
        View backButton = Utils.findRequiredView(source, R.id.img_back_button, "method 'onClickImgBackButton'");
        this.backButton = backButton;
        backButton.setOnClickListener(new MedicineSearchBackClickListener(target));
    }

    @Override
    public void unbind() {
        EPrescriptionMedicineSearchFragment target = this.target;
        // A second unbind returns here, so the listener is cleared only once.
        if (target == null) {
            return;
        }
        this.target = null;
        target.etMedicine = null;
        target.rvMedicineSearch = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
