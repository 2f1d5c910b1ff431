/*
 * Shows MonthYearItem entries, each bound to an EarningDetailsItemBinding together with the shared
 * view model and the holder's layout position. Diffing uses DiffCallback type 0, where any field
 * change counts as a different item.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel;

import app.databinding.EarningDetailsItemBinding;

import app.calendar.MonthYearItem;

import app.filters.CoroutineLauncher;

public final class EarningDetailsAdapter extends ListAdapter {


    public final EarningDetailsViewModel viewModel;

    public EarningDetailsAdapter(EarningDetailsViewModel viewModel) {
        super(new DiffCallback(0));

        // Kept for onBindViewHolder, which sets this same view model on every row binding.
        this.viewModel = viewModel;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EarningDetailsViewHolder detailsViewHolder = (EarningDetailsViewHolder)  holder;
        EarningDetailsViewModel viewModel = this.viewModel;
        MonthYearItem month = (MonthYearItem)this.getItem(position);
        MonthYearItem dataState = month;
        detailsViewHolder.binding.setViewModel(viewModel);
        detailsViewHolder.binding.setDataState(dataState);
        detailsViewHolder.binding.setCount(detailsViewHolder.getLayoutPosition());
        // Applies the view model, item and count at once, so a recycled row does not keep its
        // previous day until the next frame.
        detailsViewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EarningDetailsItemBinding instance = EarningDetailsItemBinding.inflate(CoroutineLauncher.layoutInflater(parent), parent, false);
        return new EarningDetailsViewHolder(instance);

    }
}
