/*
 * When the selected-expertise adapter reports a removal, deletes that index from the shared static
 * list AppConfig.cities and tells the rvSelectedExp adapter to redraw.
 */
package app.consultation2;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ExpertiseSelectedAdapter;
import app.core.AppConfig;
import net.lorvabex.professionals.databinding.FragmentProfessionalQualificationBinding;
import androidx.viewbinding.ViewBinding;
public final class ProfessionalQualificationRemoveListener implements ExpertiseSelectedAdapter.OnExpertiseRemoveListener {
    public final ProfessionalQualificationFragment fragment;

    public ProfessionalQualificationRemoveListener(ProfessionalQualificationFragment fragment) {
        this.fragment = fragment;
    }



    @Override // RemoveListener
    public void onRemove(int position) {
        // position must be a valid index into AppConfig.cities, or remove throws
        // IndexOutOfBoundsException. The list is static, so every holder of it sees the removal.
        AppConfig.cities.remove(position);
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView.Adapter adapter = ((FragmentProfessionalQualificationBinding) binding).rvSelectedExp.getAdapter();
        if (adapter != null) {
            // A full redraw keeps row positions correct after the removal shifts later items down
            // by one.
            adapter.notifyDataSetChanged();
        }
    }
}
