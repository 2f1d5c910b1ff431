/*
 * Shows PaymentData items in a RecyclerView list. Each row is a ConsultationItemBinding held by a
 * ConsultationViewHolder. Updates are diffed with DiffCallback type 1, which matches rows by
 * payment id.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConsultationItemBinding;

import app.earnings.models.PaymentData;

import app.filters.CoroutineLauncher;

public final class ConsultationAdapter extends ListAdapter {
    public ConsultationAdapter() {
        super(new DiffCallback(1));
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ConsultationViewHolder.
        ConsultationViewHolder viewHolder = (ConsultationViewHolder)holder;
        Object item = this.getItem(position);
        PaymentData consultation = (PaymentData)item;
        viewHolder.binding.setConsultation(consultation);
        // executePendingBindings applies the new consultation at once, so a recycled row does not
        // keep its old data until the next frame.
        viewHolder.binding.executePendingBindings();
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ConsultationItemBinding binding = ConsultationItemBinding.inflate(CoroutineLauncher.layoutInflater(parent), parent, false);
        return (RecyclerView.ViewHolder)(new ConsultationViewHolder(binding));
    }
}
