/*
 * Fills missed-call rows with the patient's name, how long ago the call was and its time, all
 * copied as text from the item at the bound position. Rows get no click listener.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import net.lorvabex.professionals.R;

import app.models.MissedCallItem;

public final class MissedCallAdapter extends BaseRecyclerAdapter {

    public MissedCallAdapter(Context context) {
        super(context, R.layout.row_missed_call);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        return new MissedCallViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MissedCallViewHolder viewHolder = (MissedCallViewHolder) holder;
        // The item must be a MissedCallItem, or the cast throws.
        MissedCallItem data = (MissedCallItem) getItem(position);

        viewHolder.patientName.setText(data.patientName);
        viewHolder.timeAgo.setText(data.timeAgo);
        viewHolder.time.setText(data.time);
    }
    
    /**
     * The three text views are looked up once, when the holder is created, so binding does no view
     * searches.
     */
    public static final class MissedCallViewHolder extends RecyclerView.ViewHolder {

        public TextView patientName;
        public TextView timeAgo;
        public TextView time;

        public MissedCallViewHolder(View itemView) {
            super(itemView);

            ImageView patientImage = (ImageView) itemView.findViewById(R.id.img_patient);
            // These lookups are not null-checked, so the row layout must contain all three text
            // ids.
            patientName = (TextView) itemView.findViewById(R.id.txt_patient_name);
            timeAgo = (TextView) itemView.findViewById(R.id.txt_time_ago);
            time = (TextView) itemView.findViewById(R.id.txt_time);
        }
    }
}
