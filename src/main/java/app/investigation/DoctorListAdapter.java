/*
 * Shows a paged list of doctor cards, with section header rows between them. Paging supplies
 * DoctorListItem values, and DIFF_CALLBACK decides which rows changed. getItemViewType sends
 * DoctorItem entries to card view holders and every other item to header holders.
 * onCreateViewHolder inflates the matching layout and checks that each required child view exists
 * before building the binding. onBindViewHolder then fills a card from its ModelDoctor:
 * specialties, experience, hospital, degrees, training, name, photo, rating and click handler. For
 * a header it fills the title and count. Every card field is set or hidden on each bind, so a
 * recycled view never shows data from the previous doctor.
 */
package app.investigation;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

import app.di.hilt.AppRequestManager;
import app.common.DateTimeUtil;
import app.common.TextFormatter;
import app.adapters2.SpecialtyAdapter;
import app.databinding.CardLayoutBinding;
import databinding.ItemDoctorCardBinding;
import app.audiocall.ClickHandler2;
import avatar.LetterAvatar;
import listitems.DoctorListItem;
import entities.PrescriptionModel;
import models.DoctorCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelSpecialty;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

// Paged list of doctor cards with section headers
public final class DoctorListAdapter extends PagingDataAdapter<DoctorListItem, RecyclerView.ViewHolder> {

/**
 * Locale code passed to TextFormatter.formatAmount when rating numbers are formatted. It is read
 * on every bind, so set it before items are bound for new rows to use it.
 */
public String language = "en";

/**
 * Supplied by the owner at construction and kept for the adapter's lifetime.
 */
public final DoctorCallback listener;
private final HashMap<Integer, Integer> specialtyDoctorCounts = new HashMap<>();

/**
 * The paging base class is given DIFF_CALLBACK, so item diffs use the equality rules defined
 * below.
 */
public DoctorListAdapter(DoctorCallback listener) {
    super(DIFF_CALLBACK);
    this.listener = listener;
}

// ViewHolder for the header layout
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Header binding whose container view is this holder's itemView.
     */
    public final CardLayoutBinding binding;

    /**
     * The binding's container must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    public HeaderViewHolder(@NonNull CardLayoutBinding binding) {
        super((ConstraintLayout) binding.container);
        this.binding = binding;
    }
}

// ViewHolder for a doctor card
public final class DoctorViewHolder extends RecyclerView.ViewHolder {

    /**
     * Returned by getItemViewType for DoctorItem rows. It must differ from VIEW_TYPE_HEADER (1) so
     * the two layouts are never swapped.
     */
    public static final int VIEW_TYPE_DOCTOR = 0;

    public final ItemDoctorCardBinding binding;
    /**
     * One specialty adapter per card holder, created once and refilled through replaceItems on
     * each bind instead of being rebuilt.
     */
    public final SpecialtyAdapter helper;

    /**
     * The card's root view becomes this holder's itemView.
     */
    public DoctorViewHolder(@NonNull ItemDoctorCardBinding binding) {
        super(binding.root);
        this.binding = binding;
        helper = new SpecialtyAdapter();
    }
}

/**
 * Any item that is not a DoctorItem uses this type, including null placeholders.
 */
private static final int VIEW_TYPE_HEADER = 1;

/**
 * Shared diff rules for paged updates. Identity is decided by equals, and visible changes by
 * comparing toString output.
 */
public static final DiffUtil.ItemCallback<DoctorListItem> DIFF_CALLBACK =
        new DiffUtil.ItemCallback<DoctorListItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull DoctorListItem oldDoc, @NonNull DoctorListItem newDoc) {
                // Two items count as the same row only when equals holds. How stable that is
                // depends on DoctorListItem's equals.
                return oldDoc.equals(newDoc);
            }

            @Override
            public boolean areContentsTheSame(@NonNull DoctorListItem oldDoc, @NonNull DoctorListItem newDoc) {
                // Contents match when both toString strings are equal. A field left out of
                // toString will therefore not trigger a rebind when it changes.
                return Objects.equals(oldDoc.toString(), newDoc.toString());
            }
        };

@Override
public int getItemViewType(int position) {
    // getItem can return null for a paging placeholder. instanceof is false for null, so such a
    // position is reported as a header.
    DoctorListItem item = getItem(position);
    return item instanceof DoctorListItem.DoctorItem
            ? DoctorViewHolder.VIEW_TYPE_DOCTOR
            : VIEW_TYPE_HEADER;
}

@NonNull
@Override
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Doctor rows inflate the card layout. Every other view type falls through to the header
    // layout below.
    if (viewType == DoctorViewHolder.VIEW_TYPE_DOCTOR) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_card, parent, false);
        // Every required child is looked up in turn; the first missing one is reported
        int missingId = R.id.barrier_all_content;
        // Some children, such as the barrier, flexbox, group, logo and several labels, are only
        // checked for presence and are not kept in the binding. If any one of them is missing,
        // creation still fails.
        if ((Barrier) com.bumptech.glide.e_2.i(view, R.id.barrier_all_content) != null) {
            missingId = R.id.bg_view;
            View bgView = com.bumptech.glide.e_2.i(view, R.id.bg_view);
            if (bgView != null) {
                missingId = R.id.flexbox_available_for;
                if ((FlexboxLayout) com.bumptech.glide.e_2.i(view, R.id.flexbox_available_for) != null) {
                    missingId = R.id.group_consultation_center;
                    if ((Group) com.bumptech.glide.e_2.i(view, R.id.group_consultation_center) != null) {
                        missingId = R.id.img_consultation_center_logo;
                        if ((ShapeableImageView) com.bumptech.glide.e_2.i(view, R.id.img_consultation_center_logo)
                                != null) {
                            missingId = R.id.img_doctor;
                            ImageView imgDoctor = (ImageView) com.bumptech.glide.e_2.i(view, R.id.img_doctor);
                            if (imgDoctor != null) {
                                missingId = R.id.img_doctor_card;
                                if ((CardView) com.bumptech.glide.e_2.i(view, R.id.img_doctor_card) != null) {
                                    // The card layout's root must itself be a ConstraintLayout. It
                                    // becomes the binding root and so the holder's itemView.
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    missingId = R.id.rv_specialty;
                                    RecyclerView rvSpecialty = (RecyclerView) com.bumptech.glide.e_2.i(view,
                                            R.id.rv_specialty);
                                    if (rvSpecialty != null) {
                                        missingId = R.id.star_1;
                                        ImageView star1 = (ImageView) com.bumptech.glide.e_2.i(view, R.id.star_1);
                                        if (star1 != null) {
                                            missingId = R.id.txt_active_status;
                                            if ((TextView) com.bumptech.glide.e_2.i(view, R.id.txt_active_status)
                                                    != null) {
                                                missingId = R.id.txt_available_for;
                                                if ((TextView) com.bumptech.glide.e_2.i(view,
                                                        R.id.txt_available_for) != null) {
                                                    missingId = R.id.txt_consultation_center;
                                                    if ((TextView) com.bumptech.glide.e_2.i(view,
                                                            R.id.txt_consultation_center) != null) {
                                                        missingId = R.id.txt_consultation_center_name;
                                                        if ((TextView) com.bumptech.glide.e_2.i(view,
                                                                R.id.txt_consultation_center_name) != null) {
                                                            missingId = R.id.txt_degree_name;
                                                            TextView txtDegreeName = (TextView) com.bumptech.glide.e_2.i(view,
                                                                    R.id.txt_degree_name);
                                                            if (txtDegreeName != null) {
                                                                missingId = R.id.txt_doctor_name;
                                                                TextView txtDoctorName = (TextView) com.bumptech.glide.e_2.i(view,
                                                                        R.id.txt_doctor_name);
                                                                if (txtDoctorName != null) {
                                                                    missingId = R.id.txt_exp_years;
                                                                    TextView txtExpYears = (TextView) com.bumptech.glide.e_2.i(view,
                                                                            R.id.txt_exp_years);
                                                                    if (txtExpYears != null) {
                                                                        missingId = R.id.txt_experience;
                                                                        if ((TextView) com.bumptech.glide.e_2.i(view,
                                                                                R.id.txt_experience) != null) {
                                                                            missingId = R.id.txt_instant_video_call;
                                                                            if ((TextView) com.bumptech.glide.e_2.i(view,
                                                                                    R.id.txt_instant_video_call) != null) {
                                                                                missingId = R.id.txt_online_appointment;
                                                                                if ((TextView) com.bumptech.glide.e_2.i(view,
                                                                                        R.id.txt_online_appointment) != null) {
                                                                                    missingId = R.id.txt_rating;
                                                                                    TextView txtRating = (TextView) com.bumptech.glide.e_2.i(view,
                                                                                            R.id.txt_rating);
                                                                                    if (txtRating != null) {
                                                                                        missingId = R.id.txt_specialty;
                                                                                        if ((TextView) com.bumptech.glide.e_2.i(view,
                                                                                                R.id.txt_specialty) != null) {
                                                                                            missingId = R.id.txt_total_rating;
                                                                                            TextView txtTotalRating = (TextView) com.bumptech.glide.e_2.i(view,
                                                                                                    R.id.txt_total_rating);
                                                                                            if (txtTotalRating != null) {
                                                                                                missingId = R.id.txt_training;
                                                                                                TextView txtTraining = (TextView) com.bumptech.glide.e_2.i(view,
                                                                                                        R.id.txt_training);
                                                                                                if (txtTraining != null) {
                                                                                                    missingId = R.id.txt_working_hospital;
                                                                                                    TextView txtWorkingHospital = (TextView) com.bumptech.glide.e_2.i(view,
                                                                                                            R.id.txt_working_hospital);
                                                                                                    if (txtWorkingHospital != null) {
                                                                                                        missingId = R.id.txt_working_in;
                                                                                                        TextView txtWorkingIn = (TextView) com.bumptech.glide.e_2.i(view,
                                                                                                                R.id.txt_working_in);
                                                                                                        if (txtWorkingIn != null) {
                                                                                                            // Built only after all twenty-one lookups returned
                                                                                                            // non-null. The thirteen views passed here are the
                                                                                                            // ones onBindViewHolder reads.
                                                                                                            ItemDoctorCardBinding binding = new ItemDoctorCardBinding(rootLayout, bgView, imgDoctor, rvSpecialty,
                                                                                                                    star1, txtDegreeName, txtDoctorName, txtExpYears, txtRating,
                                                                                                                    txtTotalRating, txtTraining, txtWorkingHospital, txtWorkingIn);
                                                                                                            return new DoctorViewHolder(binding);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then names that view, so the message
        // reads like "Missing required view with ID: <package>:id/txt_rating".
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    // Header rows use their own layout, whose root must also be a ConstraintLayout.
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_header_specialist_or_experienced, parent, false);
    ConstraintLayout layout = (ConstraintLayout) view;
    int missingId = R.id.tv_header_count;
    TextView tvHeaderCount = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_header_count);
    if (tvHeaderCount != null) {
        missingId = R.id.tv_header_title;
        TextView tvHeaderTitle = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_header_title);
        if (tvHeaderTitle != null) {
            // The layout is passed both as root and as container, which is what HeaderViewHolder
            // hands to the base holder.
            CardLayoutBinding binding = new CardLayoutBinding(layout, layout, tvHeaderCount, tvHeaderTitle, 0);
            return new HeaderViewHolder(binding);
        }
    }
    // Same reporting as for cards: missingId holds the first header child that was not found.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
}

@Override
public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    // The type is recomputed from the current item rather than taken from the holder. The
    // instanceof checks below guard the casts if the two ever disagree.
    int viewType = getItemViewType(position);

    if (viewType == DoctorViewHolder.VIEW_TYPE_DOCTOR) {

        DoctorListItem item = getItem(position);

        // A null placeholder or a non-doctor item yields null, and then the card is left as it is.
        DoctorListItem.DoctorItem doctorItem =
                item instanceof DoctorListItem.DoctorItem
                        ? (DoctorListItem.DoctorItem) item
                        : null;

        if (doctorItem != null) {

            DoctorViewHolder doctorHolder = (DoctorViewHolder) holder;
            ModelDoctor m = doctorItem.doctor;

            Context ctx = doctorHolder.binding.root.getContext();

            // Reset to visible first, because a recycled card may have had these hidden when it
            // showed a doctor without experiences.
            doctorHolder.binding.txtWorkingHospital.setVisibility(View.VISIBLE);
            doctorHolder.binding.txtWorkingIn.setVisibility(View.VISIBLE);

            // When there are no specialties, the rv_specialty adapter is given an empty list, so a
            // recycled card does not show the previous doctor's specialties.
            if (!(m.specialties == null || m.specialties.isEmpty())) {

                // This is the doctor's own list, not a copy, so sorting reorders m.specialties
                // itself. That is why the same list can be passed to replaceItems afterwards.
                List<ModelSpecialty> sortedSpecialties = m.specialties;

                // Lists of zero or one element are already in order, so the sort is skipped.
                if (sortedSpecialties.size() > 1) {

                    // Specialists move ahead of non-specialists. For example, flags [0, 1, 0]
                    // become [1, 0, 0].
                    sortedSpecialties.sort(new SpecialtyComparator<>());
                }

                doctorHolder.helper.replaceItems(m.specialties);

                // The adapter is set again on every bind so the RecyclerView is attached to this
                // holder's helper.
                doctorHolder.binding.rvSpecialty.setAdapter(doctorHolder.helper);
            } else {

                // An empty list clears specialties left over from an earlier bind.
                doctorHolder.helper.replaceItems(new ArrayList<>());

                doctorHolder.binding.rvSpecialty.setAdapter(doctorHolder.helper);
            }

            /* Experience */
            doctorHolder.binding.txtExpYears.setText(
                    DateTimeUtil.formatExperience(m.totalExperienceMonths, ctx));

            /* Current hospital */
            if (m.experiences.size() > 0) {

                doctorHolder.binding.txtWorkingHospital.setVisibility(View.VISIBLE);
                doctorHolder.binding.txtWorkingIn.setVisibility(View.VISIBLE);

                // Picks the first experience marked as current. If none is marked, pm stays null.
                PrescriptionModel pm = null;

                java.util.Iterator<PrescriptionModel> iterator =
                        m.experiences.iterator();

                while (iterator.hasNext()) {

                    PrescriptionModel e = iterator.next();

                    if (e.currentlyWorking) {
                        pm = e;
                        break;
                    }
                }

                // With a current job, the hospital is shown under the "working in" label.
                if (pm != null) {

                    doctorHolder.binding.txtWorkingHospital.setText(pm.hospitalName);

                    doctorHolder.binding.txtWorkingIn.setText(
                            ctx.getResources().getString(R.string.label_working_in));

                } else {

                    // No current job, so the first experience in the list is shown, labelled "last
                    // worked in". This relies on the list being non-empty, which the size check
                    // above ensures.
                    doctorHolder.binding.txtWorkingHospital
                            .setText(m.experiences.get(0).hospitalName);

                    doctorHolder.binding.txtWorkingIn.setText(
                            ctx.getResources().getString(R.string.label_last_worked_in));
                }

            } else {

                // Both hospital views are hidden when the doctor has no experiences. The next bind
                // of this holder shows them again.
                doctorHolder.binding.txtWorkingHospital.setVisibility(View.GONE);
                doctorHolder.binding.txtWorkingIn.setVisibility(View.GONE);
            }

            /* Degrees */
            if (m.degreeNames.length != 0) {

                // Joins the degree names with ", ", so ["MBBS", "FCPS"] becomes "MBBS, FCPS". If
                // building the text throws, the field is set to an empty string.
                try {

                    StringBuilder degree = new StringBuilder();
                    int count = m.degreeNames.length;

                    for (int i = 0; i < count; i++) {

                        if (i == 0) {
                            degree.append(m.degreeNames[i]);
                        } else {
                            degree.append(", ");
                            degree.append(m.degreeNames[i]);
                        }
                    }

                    doctorHolder.binding.txtDegreeName.setText(degree.toString());

                } catch (Exception e) {
                    doctorHolder.binding.txtDegreeName.setText("");
                }
            }

            /* Training */
            if (m.additionalQualifications != null
                    && m.additionalQualifications.length != 0) {

                // Builds the same comma-joined list from additional qualifications and inserts it
                // into the fmt_training_courses string. If building the text fails, the training
                // line is hidden.
                try {

                    StringBuilder degree = new StringBuilder();
                    int count = m.additionalQualifications.length;

                    for (int i = 0; i < count; i++) {

                        if (i == 0) {
                            degree.append(m.additionalQualifications[i]);
                        } else {
                            degree.append(", ");
                            degree.append(m.additionalQualifications[i]);
                        }
                    }

                    doctorHolder.binding.txtTraining.setVisibility(View.VISIBLE);

                    doctorHolder.binding.txtTraining.setText(
                            ctx.getResources().getString(
                                    R.string.fmt_training_courses,
                                    degree.toString()
                            )
                    );

                } catch (Exception e) {
                    doctorHolder.binding.txtTraining.setVisibility(View.GONE);
                }

            } else {

                // A null or empty qualification array hides the training line.
                doctorHolder.binding.txtTraining.setVisibility(View.GONE);
            }

            /* Name */
            doctorHolder.binding.txtDoctorName.setText(m.user != null ? m.user.name : "");

            /* Image */
            if (m.user != null) {

                // Photo loading and the placeholder both depend on m.user. Without a user, the
                // generic ic_user drawable is used below.
                ImageView imgDrDetails =
                        doctorHolder.binding.imgDoctor;

                String photo = m.user.photo;

                // A null or empty name falls back to "Doctor", so the letter avatar always has
                // text to draw from.
                String name =
                        (m.user.name == null || m.user.name.isEmpty())
                                ? "Doctor"
                                : m.user.name;

                String letterName = name;

                // The letter icon is created before loading starts and is shown while the photo
                // loads.
                BitmapDrawable roundedDrawable =
                        LetterAvatar.createDefaultLetterIcon(ctx, letterName);

                try {

                    // Assumes the request manager returned by Glide.with is the app's
                    // AppRequestManager subclass. If the cast or the request fails, the exception
                    // is only printed and the card keeps its current image.
                    AppRequestManager reqManager =
                            (AppRequestManager) Glide.with(ctx);

                    // DiskCacheStrategy.DATA stores the original fetched data on disk, not the
                    // transformed image.
                    reqManager.load(photo)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(roundedDrawable)
                            .into(imgDrDetails);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                // No user object, so a fixed drawable replaces any photo left from a recycled
                // card.
                doctorHolder.binding.imgDoctor.setImageDrawable(
                        ContextCompat.getDrawable(ctx, R.drawable.ic_user));
            }

            /* Rating */
            if (m.modelReview.avgRating == null
                    || Objects.equals(m.modelReview.avgRating, "0")) {

                // A null rating or the exact string "0" hides the rating text, total count, star
                // and background. A value such as "0.0" does not match and is shown.
                doctorHolder.binding.txtRating.setVisibility(View.GONE);
                doctorHolder.binding.txtTotalRating.setVisibility(View.GONE);
                doctorHolder.binding.star1.setVisibility(View.GONE);
                doctorHolder.binding.bgView.setVisibility(View.GONE);

            } else {

                // All four rating views are shown again, undoing a hide from an earlier bind.
                doctorHolder.binding.txtRating.setVisibility(View.VISIBLE);
                doctorHolder.binding.txtRating.setVisibility(View.VISIBLE);
                doctorHolder.binding.txtTotalRating.setVisibility(View.VISIBLE);
                doctorHolder.binding.star1.setVisibility(View.VISIBLE);
                doctorHolder.binding.bgView.setVisibility(View.VISIBLE);

                // The string rating is parsed as a double and formatted with the language field.
                // For example, "4.5" is parsed to 4.5 before formatting.
                doctorHolder.binding.txtRating.setText(
                        TextFormatter.formatAmount(
                                Double.parseDouble(m.modelReview.avgRating),
                                false,
                                language));

                // The review count follows the same rule: null or "0" hides just the count, and
                // the average stays visible.
                if (m.modelReview.totalReviews == null
                        || Objects.equals(m.modelReview.totalReviews, "0")) {

                    doctorHolder.binding.txtTotalRating.setVisibility(View.GONE);

                } else {

                    doctorHolder.binding.txtTotalRating.setVisibility(View.VISIBLE);

                    // The count is shown in parentheses. For example, "12" is formatted and
                    // wrapped as "(12)".
                    doctorHolder.binding.txtTotalRating.setText(
                            "(" + TextFormatter.formatAmount(
                                    Double.parseDouble(m.modelReview.totalReviews),
                                    false,
                                    language) + ")");
                }
            }

            /* Click */
            doctorHolder.binding.root.setOnClickListener(
                    new ClickHandler2(this, m, 2));
        }

    } else {

        // Header branch. A null placeholder or a non-header item leaves the row untouched.
        DoctorListItem item = getItem(position);

        DoctorListItem.HeaderItem headerItem =
                item instanceof DoctorListItem.HeaderItem
                        ? (DoctorListItem.HeaderItem) item
                        : null;

        if (headerItem != null) {

            int count = headerItem.count;

            // Texts are set only when count is positive.
            if (count > 0) {

                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

                String type = headerItem.type;

                ((TextView) headerHolder.binding.card).setText(type);

                // The count is shown as its decimal string, so 7 becomes "7".
                headerHolder.binding.label.setText(String.valueOf(count));
            }
        }
    }
}

}
