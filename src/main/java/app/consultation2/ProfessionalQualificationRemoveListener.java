package app.consultation2;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.QualificationAdapter;
import app.core.AppConfig;
import app.databinding.ProfessionalQualificationBinding;
import y1.ViewBinding;
import y3.Preconditions2;

public final class ProfessionalQualificationRemoveListener implements QualificationAdapter.RemoveListener {
    public final ProfessionalQualificationFragment fragment;

    public ProfessionalQualificationRemoveListener(ProfessionalQualificationFragment fragment) {
        this.fragment = fragment;
    }



    @Override // RemoveListener
    public void onItemRemoved(int position) {
        // Removes by index from the shared AppConfig.cities list; position must be a valid index
        // or this throws.
        AppConfig.cities.remove(position);
        ViewBinding binding = fragment.binding;
        // Throws if the binding is null.
        Preconditions2.checkNotNull(binding);
        RecyclerView.Adapter adapter = ((ProfessionalQualificationBinding) binding).recyclerView.getAdapter();
        if (adapter != null) {
            // Refreshes the whole list because one removal shifts the positions of all later
            // items.
            adapter.notifyDataSetChanged();
        }
    }
}
