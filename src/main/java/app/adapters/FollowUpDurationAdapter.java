/*
 * Lists follow-up duration options as selectable rows. Each bind writes the option's label, gives
 * the row a blue-stroked background when its position equals selectedPosition and a grey one
 * otherwise, and attaches a click listener made from the adapter and the position. The listener
 * passed to the constructor is stored for other code to use, and its interface declares no
 * methods.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import net.lorvabex.professionals.R;

import models.FollowUpOption;

public final class FollowUpDurationAdapter extends BaseRecyclerAdapter {

    /**
     * -1 matches no position, so every row is grey until it is set; with selectedPosition 2, only
     * the row bound at position 2 gets the blue stroke.
     */
    public int selectedPosition = -1;
    public OnFollowUpDurationListener listener;

    public interface OnFollowUpDurationListener {
    }

    public FollowUpDurationAdapter(Context context, OnFollowUpDurationListener listener) {
        super(context, R.layout.row_follow_up_duration);
        this.listener = listener;
    }
    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        return new FollowUpDurationViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FollowUpDurationViewHolder viewHolder = (FollowUpDurationViewHolder) holder;
        FollowUpOption data = (FollowUpOption) getItem(position);

        viewHolder.durationText.setText(data.label);
        // Both branches set a background, because a recycled view would otherwise keep the stroke
        // from its earlier position.
        if (position == selectedPosition) {
            viewHolder.durationText.setBackgroundResource(R.drawable.bg_white_blue_strike_r10);
        } else {
            viewHolder.durationText.setBackgroundResource(R.drawable.bg_white_stroke_light_grey_r10);
        }
        // A new listener replaces any earlier one on this recycled view.
        viewHolder.durationText.setOnClickListener(new MultiActionClickListener(this, position, 1));
    }

    public static final class FollowUpDurationViewHolder extends RecyclerView.ViewHolder {

        public TextView durationText;

        public FollowUpDurationViewHolder(View itemView) {
            super(itemView);

            ConstraintLayout card = (ConstraintLayout) itemView.findViewById(R.id.cl_card);
            durationText = (TextView) itemView.findViewById(R.id.txt_follow_up_duration);
        }
    }

}
