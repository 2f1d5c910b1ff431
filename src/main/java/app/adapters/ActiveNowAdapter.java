/*
 * Binds visit records into rows that show a photo with a letter-avatar placeholder, the visit
 * name, and how long ago the visit was created. Each row's click is wrapped in a
 * VisitClickListener, which reports the bound position back through the OnVisitClickListener given
 * to the constructor. That same listener is also handed to every view holder created. Every row
 * shows the arrow icon and hides the online icon.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import avatar.LetterAvatar;
import app.util.ToastUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelVisit;

public final class ActiveNowAdapter extends BaseRecyclerAdapter {
    /**
     * Public and mutable. VisitClickListener reads it at click time, so replacing it also
     * redirects clicks on rows that are already bound.
     */
    public OnVisitClickListener listener;

    public ActiveNowAdapter(Context context, OnVisitClickListener callback) {
        super(context, R.layout.row_active_now);
        listener = callback;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActiveNowViewHolder viewHolder = (ActiveNowViewHolder) holder;

        ModelVisit visit = (ModelVisit) getItem(position);

        // These are set on every bind because holders are recycled. Without this, a reused row
        // would keep whatever visibility the previous bind left.
        viewHolder.arrowImage.setVisibility(View.VISIBLE);
        viewHolder.onlineImage.setVisibility(View.GONE);

        Context context = this.context;
        String imgUrl = visit.photo;
        String url = visit.name;
        // A null or empty name falls back to "Patient" so the letter avatar has text to draw from.
        // The name label below uses a different fallback.
        url = url != null && !url.isEmpty() ? visit.name : "Patient";
        BitmapDrawable placeHolder = LetterAvatar.INSTANCE.createDefaultLetterIcon(context, url);

        ImageView imageView = viewHolder.doctorImage;
        // The catch only covers exceptions thrown while the request is being set up. Glide reports
        // load failures later, asynchronously.
        try {
            com.bumptech.glide.Glide.with(context).load(imgUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(placeHolder).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String name = visit.name;
        // Only a null name shows "n/a". An empty name is shown as empty text.
        if (name != null) {
            viewHolder.doctorNameView.setText(name);
        } else {
            viewHolder.doctorNameView.setText("n/a");
        }

        if (visit.createdAt != null) {
            long timestamp = 0;
            // The text is parsed in the device's default time zone. If it does not match the
            // pattern, timestamp stays at 0, and the label below ends up empty.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(visit.createdAt);
                timestamp = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            TextView textView = viewHolder.specialtyView;
            long time = timestamp;
            String str = "";

            // Zero means parsing failed, so the label is set to the empty string.
            if (time != 0L) {
                long time2 = System.currentTimeMillis();
                // Elapsed whole seconds. A creation time in the future gives a negative value, so
                // every quotient below is zero or negative and the label ends up empty.
                long diffTime = (time2 - time) / 1000;
                int second = 1;
                // Unit sizes in seconds: minute 60, hour 3600, day 86400, month 2592000, year
                // 31536000.
                int minute = 60 * second;
                int hour = 60 * minute;
                int day = 24 * hour;
                int month = 30 * day;
                int year = 365 * day;
                Date d = new Date(time);
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(time);
                String relativeDate;
                int i = (int) (diffTime / year);
                if (i > 0) {
                    String dateTime = ToastUtils.formatCalendarDate(c, d);
                    relativeDate = dateTime;
                } else {
                    i = (int) (diffTime / month);
                    if (i > 0) {
                        String dateTime2 = ToastUtils.formatCalendarDate(c, d);
                        relativeDate = dateTime2;
                    } else {
                        // A week is 604800 seconds. Anything at least that old is shown as a
                        // calendar date from ToastUtils.formatCalendarDate, as in the month and
                        // year branches above.
                        i = (int) (diffTime / (24 * hour * 7));
                        if (i > 0) {
                            String dateTime3 = ToastUtils.formatCalendarDate(c, d);
                            relativeDate = dateTime3;
                        } else {
                            // Under a week, the largest nonzero unit wins: days, then hours, then
                            // minutes. Example: 12000 seconds gives 0 days and 3 hours, so the
                            // label is "3" followed by the English hours label for 3.
                            i = (int) (diffTime / day);
                            int days = i;
                            i = (int) (diffTime / hour);
                            int hours = i;
                            c.setTime(new Date(time2));
                            if (days > 0) {
                                String dayText;
                                // The count is joined directly to the English entry of the label
                                // map, with no space added here.
                                dayText = days == 1 ? days + "" + ToastUtils.getDaysBeforeLabels(days).get("en") : days + "" + ToastUtils.getDaysBeforeLabels(days).get("en");
                                relativeDate = dayText;
                            } else if (hours > 0) {
                                String hourText;
                                hourText = hours == 1 ? hours + "" + ToastUtils.getHoursBeforeLabels(hours).get("en") : hours + "" + ToastUtils.getHoursBeforeLabels(hours).get("en");
                                relativeDate = hourText;
                            } else {
                                i = (int) (diffTime / minute);
                                int minutes = i;
                                if (minutes > 0) {
                                    String minuteText;
                                    minuteText = minutes == 1 ? minutes + "" + ToastUtils.getMinutesBeforeLabels(minutes).get("en") : minutes + "" + ToastUtils.getMinutesBeforeLabels(minutes).get("en");
                                    relativeDate = minuteText;
                                } else {
                                    // Under 60 seconds shows no text.
                                    String string = "";
                                    relativeDate = string;
                                }
                            }
                        }
                    }
                }
                str = relativeDate;
            }
            textView.setText(str);
        } else {
            viewHolder.specialtyView.setText("n/a");
        }

        int visitId = visit.id;

        // The position is captured at bind time. After an insert or removal that is not followed
        // by a rebind, it still points at the old index.
        viewHolder.itemView.setOnClickListener(new VisitClickListener(this, position, visitId));
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        // Each holder gets the listener the adapter held when the holder was created.
        return new ActiveNowViewHolder(view, listener);
    }

    /**
     * Looks up the row's views once per holder, so binding only has to set values.
     */
    public static final class ActiveNowViewHolder extends RecyclerView.ViewHolder {
        public OnVisitClickListener listener;
        public ImageView doctorImage;
        public ImageView onlineImage;
        public ImageView arrowImage;
        public TextView doctorNameView;
        public TextView specialtyView;

        public ActiveNowViewHolder(View view, OnVisitClickListener listener) {
            super(view);
            doctorImage = (ImageView) view.findViewById(R.id.img_doctor);
            onlineImage = (ImageView) view.findViewById(R.id.img_online);
            arrowImage = (ImageView) view.findViewById(R.id.img_arrow);
            doctorNameView = (TextView) view.findViewById(R.id.txt_doctor_name);
            specialtyView = (TextView) view.findViewById(R.id.txt_specialty);
            this.listener = listener;
        }
    }

    /**
     * Receives the adapter position of the clicked row, not the visit id.
     */
    public interface OnVisitClickListener {
        void onVisitClick(int position);
    }
}
