/*
 * Lists consultation times in a RecyclerView, one ConsultationTime per row of the
 * item_consultation_time layout. onCreateViewHolder inflates the row and wraps its days and times
 * views in a TwoTextBinding. onBindViewHolder then writes the item's days and its bracketed times
 * into them.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseBindingAdapter;

import consultation.ConsultationTime;

import app.databinding.TwoTextBinding;

import java.util.HashMap;

import net.lorvabex.professionals.R;
import kotlin.jvm.internal.Intrinsics;

public final class InstantSlotAdapter extends BaseBindingAdapter {
    public InstantSlotAdapter() {
        new HashMap<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BaseBindingAdapter.BindingViewHolder bindingViewHolder = (BaseBindingAdapter.BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        TwoTextBinding twoTextBinding = (TwoTextBinding) bindingViewHolder.binding;
        ConsultationTime consultationTime = (ConsultationTime) getItem(i);
        twoTextBinding.firstText.setText(consultationTime.days);
        // The times are wrapped in brackets, so times "10:00-12:00" shows as "(10:00-12:00)". A
        // null times value shows as "(null)", because StringBuilder appends null as that word.
        twoTextBinding.secondText.setText(new StringBuilder().append('(').append(consultationTime.times).append(')').toString());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_consultation_time, viewGroup, false);
        // The cast happens before any check, so a layout whose root is not a ConstraintLayout
        // fails here with ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        // Tracks the id of the view being looked up, reported if it is missing.
        int missingId = R.id.tv_days;
        TextView days = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_days);
        if (days != null) {
            missingId = R.id.tv_dot;
            // tv_dot must exist but is not kept in the binding. missingId names the first lookup
            // that returned null in the exception below.
            if ((TextView) com.bumptech.glide.e_2.i(view, R.id.tv_dot) != null) {
                missingId = R.id.tv_times;
                TextView times = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_times);
                if (times != null) {
                    TwoTextBinding binding = new TwoTextBinding(root, days, times);
                    return new BaseBindingAdapter.BindingViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
