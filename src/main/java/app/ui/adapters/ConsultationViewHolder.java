/*
 * Holds one ConsultationItemBinding and gives its root view to RecyclerView as the row view.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConsultationItemBinding;

public final class ConsultationViewHolder extends RecyclerView.ViewHolder {
   public final ConsultationItemBinding binding;

   public ConsultationViewHolder(ConsultationItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
