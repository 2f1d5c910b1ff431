/*
 * Binds a PaymentData consultation onto a consultation card. The card shows an avatar, the amount
 * summary, the enqueue time, an age/gender/weight line, the patient name and a row of tags, one
 * per consultation type. setConsultation stores the value, marks a dirty bit and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the lock, derives every
 * display string, and writes them to the views inherited from ConsultationItemBinding.
 * invalidateAll forces the next pass to recompute everything.
 */
package app.databinding;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.common.TextFormatter;
import app.earnings.models.PaymentData;
import app.earnings.models.VisitData;
import utils.ViewUtils;

import net.lorvabex.professionals.R;

public final class ConsultationDetailBinding extends ConsultationItemBinding {

    /**
     * Maps IDs of views that have no binding expressions to slots 7–9 of the bindings array filled
     * by mapBindings. Slots 0–6 are the tagged views passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set. The constructor's invalidateAll() then sets it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.guideline_1, 7);
        sViewsWithIds.put(R.id.guideline_2, 8);
        sViewsWithIds.put(R.id.tv_earned, 9);
    }

    public ConsultationDetailBinding(final DataBindingComponent bindingComponent,
            final View root) {
        // 10 is the size of the bindings array: the 7 tagged views plus the 3 IDs registered
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, ConsultationDetailBinding.sViewsWithIds));
    }

    private ConsultationDetailBinding(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[6], (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        final Guideline guideline1 = (Guideline) bindings[7];
        final Guideline guideline2 = (Guideline) bindings[8];
        final TextView tvEarned = (TextView) bindings[9];
        // Clears the binding tags that mapBindings used to find these views, so the views carry no
        // leftover tag.
        this.tagContainer.setTag(null);
        this.avatarImage.setTag(null);
        this.cardLayout.setTag(null);
        this.summaryText.setTag(null);
        this.timeText.setTag(null);
        this.weightText.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root so the data binding library can find it from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, so the views are filled even before a consultation is
        // set.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit value 2 means "rebind everything". Bit value 1 means the consultation changed.
            // executeBindings masks with 0x3, so either bit triggers a full recompute.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit counts as pending work.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The layout observes no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void setConsultation(final PaymentData consultation) {
        this.consultation = consultation;
        synchronized (this) {
            // The flag is set under the same lock executeBindings uses to read and clear the bits,
            // so a change is never dropped between the read and the reset.
            this.mDirtyFlags |= 1L;
        }
        // 3 is the generated property ID for the consultation variable. It lets listeners on this
        // binding see the change.
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags atomically. A setter that runs after this point sets
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PaymentData consultation = this.consultation;
        long dirty = dirtyFlags & 0x3L;
        List<String> consultationType = null;
        String name;
        String profilePhotoUrl;
        SpannableStringBuilder dispatchSummary;
        String timeLabel;
        String pastTimeText;
        if (dirty != 0L) {
            VisitData visit;
            String currTime;
            Double amount;
            // A null consultation leaves every value null. The strings below then still get built
            // from those nulls.
            if (consultation != null) {
                visit = consultation.getVisit();
                consultationType = consultation.getConsultationType();
                currTime = consultation.getPatientEnqueuedAt();
                amount = consultation.getAmount();
            } else {
                visit = null;
                consultationType = null;
                amount = null;
                currTime = null;
            }
            String profilePhoto;
            String gender;
            Double weight;
            Integer age;
            if (visit != null) {
                profilePhoto = visit.getProfilePhoto();
                name = visit.getName();
                gender = visit.getGender();
                weight = visit.getWeight();
                age = visit.getAge();
            } else {
                age = null;
                profilePhoto = null;
                name = null;
                gender = null;
                weight = null;
            }
            String formattedTime;
            try {
                // Reads the enqueue time as "yyyy-MM-dd HH:mm:ss" and rewrites it as a 12-hour
                // clock. For example, a time of 14:05:00 becomes "02:05 PM" in an English locale.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                formattedTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(inputFormat.parse(currTime));
            } catch (Exception e) {
                // A null or unparsable time throws inside the try (NullPointerException or
                // ParseException) and leaves an empty time, so the label becomes "Time: ".
                formattedTime = "";
            }
            // A null amount unboxes to 0.0.
            final double amountValue = ViewDataBinding.safeUnbox(amount);
            if (profilePhoto != null) {
                profilePhotoUrl = profilePhoto;
            } else {
                profilePhotoUrl = null;
            }
            // The weight line is built in steps. With age 34, gender "Male" and weight 72.5 the
            // result is "34Y | Male | 72.5 Kg".
            final String ageGender = age + "Y | ";
            dispatchSummary = TextFormatter.formatMoneySpan(amountValue, 0.8F, -7829368);
            final String upperTime = formattedTime.toUpperCase();
            final String ageText = ageGender + gender;
            timeLabel = "Time: " + upperTime;
            final String pastWeightText = ageText + " | ";
            final String weightText = pastWeightText + weight;
            pastTimeText = weightText + " Kg";
        } else {
            // When no dirty bit is set, nothing is written to the views, so these placeholder
            // values are never used.
            profilePhotoUrl = null;
            pastTimeText = null;
            dispatchSummary = null;
            timeLabel = null;
            name = null;
        }
        if (dirty != 0L) {
            final LinearLayout tags = this.tagContainer;
            // Removes the tags from the previous bind before adding new ones, so a rebind does not
            // duplicate them.
            tags.removeAllViews();
            // Resets visibility each pass, because the default branch below may have hidden the
            // row on an earlier bind.
            tags.setVisibility(View.VISIBLE);
            // With a null type list the row stays visible and empty.
            if (consultationType != null) {
                for (String type : consultationType) {
                    // Matching uses the lowercased type with Locale.ROOT, so "Follow Up" and
                    // "FOLLOW UP" both hit the first case. The tag still shows the original text.
                    String key = type.toLowerCase(Locale.ROOT);
                    switch (key) {
                        case "follow up": {
                            Context context = tags.getContext();
                            // Each known type gets a fresh tag view with its own icon, text colour
                            // and background before it is appended to the row.
                            TextView tag = ViewUtils.createTagView(context);
                            tag.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_follow_up, 0, 0, 0);
                            tag.setTextColor(ContextCompat.getColor(tags.getContext(), R.color._D98E09));
                            tag.setBackground(ContextCompat.getDrawable(tags.getContext(), R.drawable.bg_r2_33e59609_20p));
                            tag.setText(type);
                            tags.addView(tag);
                            break;
                        }
                        case "new patient": {
                            Context context = tags.getContext();
                            TextView tag = ViewUtils.createTagView(context);
                            tag.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0);
                            tag.setTextColor(ContextCompat.getColor(tags.getContext(), R.color.color136AFB));
                            tag.setBackground(ContextCompat.getDrawable(tags.getContext(), R.drawable.bg_r2_136afb_15p));
                            tag.setText(type);
                            tags.addView(tag);
                            break;
                        }
                        case "campaign": {
                            Context context = tags.getContext();
                            TextView tag = ViewUtils.createTagView(context);
                            tag.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_campaign, 0, 0, 0);
                            tag.setTextColor(ContextCompat.getColor(tags.getContext(), R.color._FF0000));
                            tag.setBackground(ContextCompat.getDrawable(tags.getContext(), R.drawable.bg_r2_ff0000_8p));
                            tag.setText(type);
                            tags.addView(tag);
                            break;
                        }
                        default:
                            // Any unrecognised type hides the whole tag row.
                            tags.setVisibility(View.GONE);
                            break;
                    }
                }
            }
            // The name goes to the avatar loader along with the photo URL. The URL may be null.
            ViewUtils.loadAvatar(this.avatarImage, profilePhotoUrl, name);
            TextViewBindingAdapter.setText(this.summaryText, dispatchSummary);
            TextViewBindingAdapter.setText(this.timeText, timeLabel);
            TextViewBindingAdapter.setText(this.weightText, pastTimeText);
            // dateText receives the patient name.
            TextViewBindingAdapter.setText(this.dateText, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return true;
    }
}
