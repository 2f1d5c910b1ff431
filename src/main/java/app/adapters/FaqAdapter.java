/*
 * Binds FAQ question and answer pairs to rows inflated from the row layout passed to the base
 * adapter. createViewHolder wraps each row view, and onBindViewHolder copies both texts from the
 * item at the position. It then sets a click listener on the whole row and hands it the holder,
 * which gives it the answer and arrow views.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import app.ui.clicks.DispatchClickListener;

import net.lorvabex.professionals.R;

import items.FaqItem;

public final class FaqAdapter extends BaseRecyclerAdapter {

    public FaqAdapter(Context context) {
        super(context, R.layout.row_faq);
    }


    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        return new FaqViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqViewHolder viewHolder = (FaqViewHolder) holder;
        // The item at the position must be a FaqItem, or the cast throws ClassCastException.
        FaqItem data = (FaqItem) getItem(position);

        viewHolder.question.setText(data.question);
        viewHolder.answer.setText(data.answer);

        // Set again on every bind, so a recycled row drops the listener it had before.
        viewHolder.itemView.setOnClickListener(new DispatchClickListener(viewHolder, 5));
    }

    public static final class FaqViewHolder extends RecyclerView.ViewHolder {

        public TextView question;
        public TextView answer;
        public LinearLayout arrow;
        /** The answer and arrow views under the names the row's click handler reads. */
        public TextView answerView;
        public LinearLayout arrowView;

        public FaqViewHolder(View itemView) {
            super(itemView);
            // None of these lookups is null-checked: the row layout must contain all three ids, or
            // the field stays null and the bind fails on it.
            question = (TextView) itemView.findViewById(R.id.txt_question);
            answer = (TextView) itemView.findViewById(R.id.txt_answer);
            arrow = (LinearLayout) itemView.findViewById(R.id.ll_arrow);
            answerView = answer;
            arrowView = arrow;
        }
    }


}
