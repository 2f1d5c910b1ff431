/*
 * Lists withdrawal payments as rows of method name, date and amount, putting "-" wherever a value
 * is null. Row clicks go to a RecyclerClickListener built with this adapter, the position and the
 * number 2.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;
import net.lorvabex.professionals.R;
import app.models.Payment2;

public final class WithdrawalAdapter
    extends BaseRecyclerAdapter<WithdrawalAdapter.WithdrawalViewHolder, Payment2> {

  public WithdrawalListener listener;

  public interface WithdrawalListener {}

  public WithdrawalAdapter(Context context, WithdrawalListener listener_) {
    super(context, R.layout.row_withdraw);
    this.listener = listener_;
  }

  @Override
  public final WithdrawalViewHolder createViewHolder(View view) {
    return new WithdrawalViewHolder(view);
  }

  @Override
  public final void onBindViewHolder(WithdrawalViewHolder holder_, int position) {
    WithdrawalViewHolder holder = (WithdrawalViewHolder)holder_;
    Payment2 payment = getItem(position);

    // payment.method itself must be non-null; only its name is checked.
    if (payment.method.name != null) {
      holder.methodText.setText(payment.method.name);
    } else {
      holder.methodText.setText("-");
    }
    if (payment.date != null) {
      holder.dateText.setText(payment.date);
    } else {
      holder.dateText.setText("-");
    }
    if (payment.amount != null) {
      holder.amountText.setText(payment.amount);
    } else {
      holder.amountText.setText("-");
    }

    holder.itemView.setOnClickListener(new RecyclerClickListener(this, position, 2));
  }

  /**
   * Holds the three text views that each bind fills from the payment.
   */
  public static final class WithdrawalViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText, methodText, amountText;

    public WithdrawalViewHolder(View view) {
      super(view);

      dateText = view.findViewById(R.id.txt_date);
      methodText = view.findViewById(R.id.txt_method);
      amountText = view.findViewById(R.id.txt_amount);
    }
  }
}
