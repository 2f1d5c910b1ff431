/*
 * Shows paged doctor reviews in a RecyclerView fed by PagingDataAdapter, one ModelReview per row
 * of item_doctor_review. The static diffCallback lets the adapter tell which rows changed between
 * page updates. onCreateViewHolder inflates and checks the row views and stores the parent's
 * context in mContext. onBindViewHolder then uses mContext to resolve strings, load the patient
 * image and format the date. Each bind of a non-null review sets the name, image, rating text,
 * rating bar, time and description in turn, so a reused holder carries over nothing from its
 * previous review.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import avatar.LetterAvatar;

import com.google.android.material.imageview.ShapeableImageView;

import app.common.CommonUtil;
import app.common.DateTimeUtil;

import app.databinding.ItemDoctorReviewBinding;


import androidx.paging.PagingDataAdapter;

import java.util.HashMap;

import entities.ModelReview;

import net.lorvabex.professionals.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewAdapter extends PagingDataAdapter<ModelReview, RecyclerView.ViewHolder> {
    /**
     * Two rows are the same item when ModelReview.equals holds, and they keep the same contents
     * when their toString texts match. The diff therefore depends on how ModelReview defines both.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            ModelReview modelReview = (ModelReview) obj;
            ModelReview modelReview2 = (ModelReview) obj2;
            Intrinsics.checkNotNullParameter(modelReview, "oldItem");
            Intrinsics.checkNotNullParameter(modelReview2, "newItem");
            return Intrinsics.areEqual(modelReview.toString(), modelReview2.toString());
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            ModelReview modelReview = (ModelReview) obj;
            ModelReview modelReview2 = (ModelReview) obj2;
            Intrinsics.checkNotNullParameter(modelReview, "oldItem");
            Intrinsics.checkNotNullParameter(modelReview2, "newItem");
            return Intrinsics.areEqual(modelReview, modelReview2);
        }
    };
    /**
     * Set on every onCreateViewHolder and read by onBindViewHolder. This relies on RecyclerView
     * creating a holder before binding it.
     */
    public Context mContext;

    public ReviewAdapter() {
        super(diffCallback);
        new HashMap<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.mContext = context;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doctor_review, viewGroup, false);
        // Tracks the id of the view being looked up, reported if it is missing.
        int missingId = R.id.cl_content;
        // The lookups run in a fixed order and missingId is set just before each one, so the
        // exception names the first id that returned null. cl_content and v_divider are only
        // checked, not kept in the binding.
        if ((ConstraintLayout) com.bumptech.glide.e_2.i(view, R.id.cl_content) != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.iv_patient;
            ShapeableImageView patientImage = (ShapeableImageView) com.bumptech.glide.e_2.i(view, R.id.iv_patient);
            if (patientImage != null) {
                missingId = R.id.rb_rating;
                RatingBar ratingBar = (RatingBar) com.bumptech.glide.e_2.i(view, R.id.rb_rating);
                if (ratingBar != null) {
                    missingId = R.id.tv_description;
                    TextView description = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_description);
                    if (description != null) {
                        missingId = R.id.tv_name;
                        TextView name = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_name);
                        if (name != null) {
                            missingId = R.id.tv_rating;
                            TextView rating = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_rating);
                            if (rating != null) {
                                missingId = R.id.tv_time;
                                TextView time = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_time);
                                if (time != null) {
                                    missingId = R.id.v_divider;
                                    if (com.bumptech.glide.e_2.i(view, R.id.v_divider) != null) {
                                        ItemDoctorReviewBinding binding = new ItemDoctorReviewBinding(root, patientImage,
                                                ratingBar, description, name, rating, time);
                                        return new ReviewViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
        Intrinsics.checkNotNullParameter(reviewViewHolder, "holder");
        ItemDoctorReviewBinding itemDoctorReviewBinding = reviewViewHolder.binding;
        ModelReview modelReview = (ModelReview) getItem(i);
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // as it was.
        if (modelReview != null) {
            String str2 = modelReview.patient.name;
            boolean hasDescription = true;
            // A null or empty patient name shows the label_unnamed_patient string instead.
            if (str2 == null || str2.length() == 0) {
                itemDoctorReviewBinding.name.setText(this.mContext.getString(R.string.label_unnamed_patient));
            } else {
                itemDoctorReviewBinding.name.setText(modelReview.patient.name);
            }
            Context context2 = this.mContext;
            ShapeableImageView shapeableImageView = itemDoctorReviewBinding.patientImage;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.ivPatient");
            ModelReview.Patient patient = modelReview.patient;
            String str3 = patient.imageUrl;
            Context context3 = this.mContext;
            String roleName = CommonUtil.INSTANCE.toRoleName(patient.name, 2);
            kotlin.jvm.internal.Intrinsics.checkNotNull(roleName, "name");
            // The letter icon built from toRoleName of the patient name is the placeholder shown
            // while Glide loads imageUrl, with DATA disk caching of the fetched source. If the
            // Glide call throws, the exception is printed and the row still binds.
            BitmapDrawable drawable = LetterAvatar.INSTANCE.createLetterIcon(context3, 1, roleName);
            try {
                com.bumptech.glide.Glide.with(context2).load(str3).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(drawable).into(shapeableImageView);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // rating is shown as text and also parsed for the bar: "4.5" gives 4.5 stars, and text
            // that is not a number gives 0.
            itemDoctorReviewBinding.rating.setText(modelReview.rating);
            RatingBar ratingBar = itemDoctorReviewBinding.ratingBar;
            String str4 = modelReview.rating;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str4, "rating");
            Float parseFloatOrNull = kotlin.text.StringsKt.toFloatOrNull(str4);
            ratingBar.setRating(parseFloatOrNull != null ? parseFloatOrNull.floatValue() : 0.0f);
            TextView textView = itemDoctorReviewBinding.time;
            String str5 = modelReview.createdAt;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str5, "createdAt");
            String str6 = modelReview.createdAt;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str6, "createdAt");
            // Keeps the part of createdAt before its first space, so "A B" gives "A", and formats
            // that part with DateTimeUtil.formatFullDate. createdAt must contain a space, since
            // indexOf returns -1 otherwise and substring then throws.
            String substring = str5.substring(0, kotlin.text.StringsKt.indexOf(str6, " ", 0, false));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Context context4 = this.mContext;
            textView.setText(DateTimeUtil.formatFullDate(substring, context4));
            String str7 = modelReview.description;
            if (str7 == null || str7.length() == 0) {
                hasDescription = false;
            }
            // Visibility is set in both branches because holders are reused. A row that showed a
            // description must hide the view again when the next review has none.
            if (!hasDescription) {
                itemDoctorReviewBinding.description.setVisibility(View.GONE);
            } else {
                itemDoctorReviewBinding.description.setVisibility(View.VISIBLE);
                itemDoctorReviewBinding.description.setText(modelReview.description);
            }
        }
    }

    public final class ReviewViewHolder extends RecyclerView.ViewHolder {
        public final ItemDoctorReviewBinding binding;

        /**
         * The holder's item view is the binding's root, so RecyclerView lays out the inflated row
         * itself.
         */
        public ReviewViewHolder(ItemDoctorReviewBinding itemDoctorReviewBinding) {
            super(itemDoctorReviewBinding.root);
            this.binding = itemDoctorReviewBinding;
        }
    }
}
