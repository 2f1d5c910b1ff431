/*
 * Holds one EarningDetailsItemBinding and gives its root view to RecyclerView as the row view.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EarningDetailsItemBinding;

public final class EarningDetailsViewHolder extends RecyclerView.ViewHolder {

   public final EarningDetailsItemBinding binding;

   public EarningDetailsViewHolder(EarningDetailsItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
