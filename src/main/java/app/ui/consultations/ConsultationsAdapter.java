/*
 * Shows paged visits in a RecyclerView. Each row binds one visit and the shared consultations view
 * model into a data-bound item layout. A DiffUtil callback keyed on the visit id lets paging
 * updates move or rebind rows instead of rebuilding the list.
 */
package app.ui.consultations;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VisitItemBinding;
import androidx.paging.PagingDataAdapter;

import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.presentations.DoctorConsultationsViewModel;

public final class ConsultationsAdapter extends PagingDataAdapter<ModelVisit, ConsultationsAdapter.ConsultationViewHolder> {

    /**
     * One view model is shared by every row and set into each binding, so the item layout can send
     * clicks to it.
     */
    public final DoctorConsultationsViewModel viewModel;

    public ConsultationsAdapter(DoctorConsultationsViewModel viewModel) {
        super(new VisitDiffCallback());
        this.viewModel = viewModel;
    }

    @Override
    public ConsultationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so root layout params from the item XML are applied.
        VisitItemBinding binding =
            VisitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ConsultationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ConsultationViewHolder holder, int position) {
        // Paging may return null for a placeholder that is not loaded yet; such a row is left as
        // it was bound before.
        ModelVisit item = getItem(position);
        if (item != null) {
            DoctorConsultationsViewModel viewModel = this.viewModel;
            holder.binding.setVisit(item);
            holder.binding.setViewModel(viewModel);
        }
    }

    public static final class VisitDiffCallback extends DiffUtil.ItemCallback<ModelVisit> {
        @Override
        public boolean areItemsTheSame(@NonNull ModelVisit oldItem, @NonNull ModelVisit newItem) {
            // Rows with the same id count as the same item, so DiffUtil updates a row in place
            // instead of removing it and inserting a new one.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ModelVisit oldItem, @NonNull ModelVisit newItem) {
            // Contents compare the whole visit, so a changed visit with the same id is
            // rebound.
            return oldItem.equals(newItem);
        }
    }

    public static final class ConsultationViewHolder extends RecyclerView.ViewHolder {
        public final VisitItemBinding binding;

        public ConsultationViewHolder(VisitItemBinding binding) {
            // The binding's root becomes the holder's item view, and the binding is kept so that
            // onBindViewHolder can set variables without looking views up.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
