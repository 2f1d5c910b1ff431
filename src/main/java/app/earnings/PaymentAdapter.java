/*
 * Shows a striped list of Payment rows in a RecyclerView. Each row is inflated from item_earning
 * into a PaymentViewHolder and bound to its Payment, the shared EarningsViewModel and its layout
 * position. PaymentDiffCallback decides which rows changed when a new list is submitted.
 */
package app.earnings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EarningsBinding2;
import app.filters.CoroutineLauncher;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.earning.Payment;
import net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Raw ListAdapter, so submitted lists must contain only Payment objects or the cast in
 * onBindViewHolder throws ClassCastException.
 */
public final class PaymentAdapter extends ListAdapter {
    public final EarningsViewModel viewModel;

    public PaymentAdapter(EarningsViewModel earningsViewModel) {
        super(new PaymentDiffCallback());
        this.viewModel = earningsViewModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PaymentViewHolder paymentViewHolder = (PaymentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(paymentViewHolder, "holder");
        EarningsViewModel earningsViewModel = this.viewModel;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        Payment payment = (Payment) item;
        Intrinsics.checkNotNullParameter(earningsViewModel, "viewModel");
        paymentViewHolder.binding.setViewModel(earningsViewModel);
        paymentViewHolder.binding.setPayment(payment);
        // The stripe choice below reads the same layout position, so the bound position and the
        // row's background always agree.
        paymentViewHolder.binding.setPosition(paymentViewHolder.getLayoutPosition());
        // Odd rows get a light background to stripe the list
        if (paymentViewHolder.getLayoutPosition() % 2 != 0) {
            EarningsBinding2 earningsBinding = paymentViewHolder.binding;
            earningsBinding.rootLayout.setBackgroundColor(earningsBinding.getRoot().getContext().getColor(R.color._FAFAFA));
        } else {
            // Even rows are reset to transparent explicitly because holders are recycled; a view
            // last used for an odd row would otherwise keep its light background.
            EarningsBinding2 earningsBinding2 = paymentViewHolder.binding;
            earningsBinding2.rootLayout.setBackgroundColor(earningsBinding2.getRoot().getContext().getColor(android.R.color.transparent));
        }
        // Applies the bindings now so the recycled row shows this payment's values when it is
        // first drawn, not the previous item's.
        paymentViewHolder.binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = CoroutineLauncher.layoutInflater(parent);
        int defaultFlags = EarningsBinding2.DEFAULT_FLAGS;
        // attachToRoot is false because RecyclerView attaches each row view itself.
        EarningsBinding2 earningsBinding = (EarningsBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.item_earning, parent, false);
        Intrinsics.checkNotNullExpressionValue(earningsBinding, "inflate(parent.layoutInflater, parent, false)");
        return new PaymentViewHolder(earningsBinding);
    }
}
