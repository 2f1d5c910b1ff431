/*
 * Shows checkable specialties and reports each checkbox change through a three-argument callback
 * of specialty, checked state and position. Selection lives on each ModelSpecialtyProof item, and
 * setItemSelected or setChecked update it and redraw that row. Lists arrive either as PetSpecialty
 * entries converted here or as ready items. getSelectedId reads back the first selected item's
 * value.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseBindingAdapter;
import app.databinding.CheckableItemBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelSpecialtyProof;

import kotlin.jvm.functions.Function3;

public final class VetSpecialtyAdapter extends BaseBindingAdapter {

    public final Function3<ModelSpecialtyProof, Boolean, Integer, kotlin.Unit> selectionCallback;

    public VetSpecialtyAdapter(Function3<? super ModelSpecialtyProof, ? super Boolean, ? super Integer, kotlin.Unit> selectionCallback) {
        // The wildcard callback is stored under the exact type. It is only ever invoked with a
        // ModelSpecialtyProof, a Boolean and an Integer.
        this.selectionCallback = (Function3<ModelSpecialtyProof, Boolean, Integer, kotlin.Unit>) selectionCallback;
    }

    public final void setItemSelected(int position, boolean isSelected) {
        ((ModelSpecialtyProof) getItem(position)).setSelected(isSelected);
        // The rebind sets the checkbox while its listener is detached, so this does not trigger
        // the callback again.
        notifyItemChanged(position);
    }

    /**
     * Shows the given specialties, each with its selection (id as the value, the Bangla name as the
     * typical name).
     */
    public final void updateList(java.util.List<app.consultation2.PetSpecialty> list) {
        // Each PetSpecialty becomes a new item carrying its status, both names, its id and its
        // selection. The other four constructor fields are null.
        java.util.ArrayList<ModelSpecialtyProof> specialties = new java.util.ArrayList<>();
        for (app.consultation2.PetSpecialty pet : list) {
            ModelSpecialtyProof specialty = new ModelSpecialtyProof(pet.getStatus(), null, null,
                    pet.getSpecialtyName(), null, pet.getSpecialtyNameBn(), pet.getId(), null);
            specialty.setSelected(pet.isSelected());
            specialties.add(specialty);
        }
        replaceItemsFromList(specialties);
    }

    /**
     * {@link #setItemSelected} under the name the add/remove answer handler uses (a failed add
     * unchecks its row again).
     */
    public final void setChecked(int position, boolean checked) {
        setItemSelected(position, checked);
    }

    /**
     * Shows the given specialties as they come (each with its own selection).
     */
    public final void setSpecialties(java.util.List<ModelSpecialtyProof> specialties) {
        // A null list is replaced by an empty one.
        replaceItemsFromList(specialties != null ? specialties : new java.util.ArrayList<ModelSpecialtyProof>());
    }

    /**
     * The value of the first selected specialty, or null when none is selected.
     */
    public final Integer getSelectedId() {
        // Scans in list order and returns at the first match. With several items selected, only
        // the earliest one's value comes back.
        for (Object item : items) {
            if (((ModelSpecialtyProof) item).isSelected()) {
                return ((ModelSpecialtyProof) item).getValue();
            }
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder h = (BindingViewHolder) holder;

        // The listener is removed before setChecked. Otherwise a recycled checkbox would fire the
        // previous row's listener, with its old specialty and position, on receiving the new
        // state.
        ModelSpecialtyProof specialty = (ModelSpecialtyProof) getItem(position);
        ((CheckableItemBinding) h.binding).checkBox.setOnCheckedChangeListener(null);
        ((CheckableItemBinding) h.binding).checkBox.setChecked(specialty.isSelected());
        ((CheckableItemBinding) h.binding).checkBox.setText(specialty.getName());
        ((CheckableItemBinding) h.binding).checkBox.setOnCheckedChangeListener(new SpecialtyCheckListener(this, specialty, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vet_specialty_selection, parent, false);
        // The layout must contain cb_cav; otherwise a NullPointerException names the missing id.
        MaterialCheckBox checkBox = (MaterialCheckBox) com.bumptech.glide.e_2.i(view, R.id.cb_cav);
        if (checkBox == null) {
            String resourceName = view.getResources().getResourceName(R.id.cb_cav);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CheckableItemBinding binding = new CheckableItemBinding((ConstraintLayout) view, checkBox);
        return new BindingViewHolder(binding);
    }
}
