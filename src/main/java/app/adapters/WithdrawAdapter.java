/*
 * Binds withdrawal payment records into rows that show the formatted amount in the adapter's
 * currency, the method code and the creation date. Each row's root layout gets a
 * PositionClickListener carrying the row's position, payment id and account id. Holders receive
 * the listener the adapter held when they were created.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;
import app.common.DateTimeUtil;
import app.common.TextFormatter;

import net.lorvabex.professionals.R;

import models.PaymentModel;

public final class WithdrawAdapter extends BaseRecyclerAdapter
{
    public WithdrawAdapter.OnItemClickListener listener;
    public String currencyCode;

    public
    WithdrawAdapter(Context context, WithdrawAdapter.OnItemClickListener listener, String currencyCode)
    {
        super(context, R.layout.row_withdraw);
        this.listener = listener;
        this.currencyCode = currencyCode;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        WithdrawAdapter.WithdrawViewHolder viewHolder = (WithdrawAdapter.WithdrawViewHolder) holder;

        PaymentModel model = (PaymentModel) getItem(position);

        // The amount arrives as text. Null is shown as 0.0, while non-numeric text throws
        // NumberFormatException during binding.
        double amount = model.amount == null ? 0.0 : Double.parseDouble(model.amount);
        viewHolder.amountView.setText(TextFormatter.formatAmount(amount, false, currencyCode));
        viewHolder.methodView.setText(String.valueOf(model.methodCode));

        if (model.createdAt != null) {
            String rawDate = model.createdAt;
            // Keeps the part before the first space. A non-null createdAt without a space throws
            // StringIndexOutOfBoundsException.
            String createdDate = rawDate.substring(0, rawDate.indexOf(" "));
            String readableDate = DateTimeUtil.formatFullDate(createdDate, context);
            viewHolder.dateView.setText(readableDate);
        } else {
            viewHolder.dateView.setText("-");
        }

        int paymentId = model.paymentId;
        int accountId = model.accountId;

        // The payment and account ids are copied out at bind time for the click handler.
        viewHolder.rootLayout.setOnClickListener(new PositionClickListener(this, position, paymentId, accountId));
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view)
    {
        return new WithdrawAdapter.WithdrawViewHolder(view, listener);
    }

    public interface OnItemClickListener
    {
        /**
         * Receives ids rather than a row position.
         */
        void onItemClick(int paymentId, int accountId);
    }

    /**
     * An inner class, not a static one, so each holder keeps a reference to its adapter.
     */
    public final class WithdrawViewHolder extends RecyclerView.ViewHolder
    {
        public TextView dateView, methodView, amountView;
        public ConstraintLayout rootLayout;
        public WithdrawAdapter.OnItemClickListener listener;

        public
        WithdrawViewHolder(View view, WithdrawAdapter.OnItemClickListener listener)
        {
            super(view);
            dateView = (TextView) view.findViewById(R.id.txt_date);
            methodView = (TextView) view.findViewById(R.id.txt_method);
            amountView = (TextView) view.findViewById(R.id.txt_amount);
            rootLayout = (ConstraintLayout) view.findViewById(R.id.root_layout);
            this.listener = listener;
        }
    }
}
