/*
 * Wraps the views of the fragment_doctor_profile layout in final typed fields, one for each view
 * id the binding looks up, so screen code reaches them without its own findViewById calls. inflate
 * builds the view tree from that layout and passes it to bind, and bind can also be called on a
 * tree that already exists. bind looks up the thirty-seven ids in a fixed order below the root and
 * stops at the first one that is absent, throwing a NullPointerException that carries its resource
 * name. Only when every lookup succeeds does it call the constructor, so a binding from bind never
 * holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import net.lorvabex.professionals.R;

/**
 * View binding for a doctor's public profile: the header with photo, status and fees, the info, experience and review tabs, and the booking bar.
 */
public final class FragmentDoctorProfileBinding implements ViewBinding {

    /**
     * Root of the bound tree. It is kept private and exposed through getRoot, and it is typed
     * ConstraintLayout because bind casts the root view to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnInstantVirtual;

    @NonNull
    public final Button btnScheduledVirtual;

    /**
     * Typed as a TextView, not a layout, because bind casts the view under cl_book_for_later to
     * TextView.
     */
    @NonNull
    public final TextView clBookForLater;

    /**
     * Container view: setVisibility on it, or on clSeeDoctor below, applies to every view nested
     * inside it.
     */
    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clSeeDoctor;

    @NonNull
    public final ImageView ivAlert;

    @NonNull
    public final ImageView ivBack;

    /**
     * A Material ShapeableImageView rather than a plain ImageView, so its shape appearance and
     * stroke can be set in code.
     */
    @NonNull
    public final ShapeableImageView ivDoctor;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final ImageView ivShareProfile;

    @NonNull
    public final LinearLayout llExperience;

    /**
     * The binding sets no adapter on it. Items appear only after a caller gives it an adapter, and
     * also a layout manager if the layout does not declare one.
     */
    @NonNull
    public final RecyclerView rvSpecialties;

    /**
     * Nothing in this class links these tabs to viewPager. A caller has to connect them, for
     * example with TabLayoutMediator, so that tab taps and page swipes follow each other.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvAvailableFor;

    @NonNull
    public final TextView tvBmdcNumberTitle;

    @NonNull
    public final TextView tvBvaNumber;

    @NonNull
    public final TextView tvConsultationFeeLabel;

    @NonNull
    public final TextView tvDegrees;

    @NonNull
    public final TextView tvDoctorOnlineStatus;

    @NonNull
    public final TextView tvExperience;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvInstantVideoCall;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOnlineAppointment;

    @NonNull
    public final TextView tvOnlineStatus;

    @NonNull
    public final TextView tvPreviousFee;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final TextView tvRegNumber;

    @NonNull
    public final TextView tvReviews;

    @NonNull
    public final TextView tvSeeDoctor;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalExp;

    @NonNull
    public final TextView tvTotalExpTitle;

    @NonNull
    public final TextView tvTotalRatingTitle;

    @NonNull
    public final TextView tvTraining;

    @NonNull
    public final TextView tvWorkingInTitle;

    /**
     * The binding only holds this reference. Its pages come from an adapter that a caller sets.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentDoctorProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInstantVirtual, @NonNull Button btnScheduledVirtual, @NonNull TextView clBookForLater, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clSeeDoctor, @NonNull ImageView ivAlert, @NonNull ImageView ivBack, @NonNull ShapeableImageView ivDoctor, @NonNull ImageView ivFavorite, @NonNull ImageView ivShareProfile, @NonNull LinearLayout llExperience, @NonNull RecyclerView rvSpecialties, @NonNull TabLayout tabLayout, @NonNull TextView tvAvailableFor, @NonNull TextView tvBmdcNumberTitle, @NonNull TextView tvBvaNumber, @NonNull TextView tvConsultationFeeLabel, @NonNull TextView tvDegrees, @NonNull TextView tvDoctorOnlineStatus, @NonNull TextView tvExperience, @NonNull TextView tvFee, @NonNull TextView tvInstantVideoCall, @NonNull TextView tvName, @NonNull TextView tvOnlineAppointment, @NonNull TextView tvOnlineStatus, @NonNull TextView tvPreviousFee, @NonNull TextView tvRating, @NonNull TextView tvRegNumber, @NonNull TextView tvReviews, @NonNull TextView tvSeeDoctor, @NonNull TextView tvTitle, @NonNull TextView tvTotalExp, @NonNull TextView tvTotalExpTitle, @NonNull TextView tvTotalRatingTitle, @NonNull TextView tvTraining, @NonNull TextView tvWorkingInTitle, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnInstantVirtual = btnInstantVirtual;
        this.btnScheduledVirtual = btnScheduledVirtual;
        this.clBookForLater = clBookForLater;
        this.clBottom = clBottom;
        this.clSeeDoctor = clSeeDoctor;
        this.ivAlert = ivAlert;
        this.ivBack = ivBack;
        this.ivDoctor = ivDoctor;
        this.ivFavorite = ivFavorite;
        this.ivShareProfile = ivShareProfile;
        this.llExperience = llExperience;
        this.rvSpecialties = rvSpecialties;
        this.tabLayout = tabLayout;
        this.tvAvailableFor = tvAvailableFor;
        this.tvBmdcNumberTitle = tvBmdcNumberTitle;
        this.tvBvaNumber = tvBvaNumber;
        this.tvConsultationFeeLabel = tvConsultationFeeLabel;
        this.tvDegrees = tvDegrees;
        this.tvDoctorOnlineStatus = tvDoctorOnlineStatus;
        this.tvExperience = tvExperience;
        this.tvFee = tvFee;
        this.tvInstantVideoCall = tvInstantVideoCall;
        this.tvName = tvName;
        this.tvOnlineAppointment = tvOnlineAppointment;
        this.tvOnlineStatus = tvOnlineStatus;
        this.tvPreviousFee = tvPreviousFee;
        this.tvRating = tvRating;
        this.tvRegNumber = tvRegNumber;
        this.tvReviews = tvReviews;
        this.tvSeeDoctor = tvSeeDoctor;
        this.tvTitle = tvTitle;
        this.tvTotalExp = tvTotalExp;
        this.tvTotalExpTitle = tvTotalExpTitle;
        this.tvTotalRatingTitle = tvTotalRatingTitle;
        this.tvTraining = tvTraining;
        this.tvWorkingInTitle = tvWorkingInTitle;
        this.viewPager = viewPager;
    }

    /**
     * Fulfils ViewBinding. The covariant ConstraintLayout return type lets callers use
     * ConstraintLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so a given parent only supplies layout params, then adds
     * the tree itself if attachToParent is set. parent may be null only when attachToParent is
     * false; otherwise addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentDoctorProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_doctor_profile, parent, false);
        if (attachToParent) {
            // The tree is added before bind runs, so if bind then throws for a missing view, the
            // tree stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root with all the listed ids somewhere below it. The lookups run
     * in declaration order, so when several views are absent the first in that order is reported.
     * For example, a layout lacking both tv_fee and tv_name stops at tv_fee, the message names
     * tv_fee's resource, and the tv_name lookup is never reached.
     */
    @NonNull
    public static FragmentDoctorProfileBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        // A break out of this labeled block skips the return at its end and continues at the throw
        // below it.
        missingId: {
            id = R.id.btn_instant_virtual;
            // findChildViewById searches below rootView and never matches rootView itself. It is
            // generic, so the cast to the declared type happens on this assignment: a view of
            // another type under the id throws ClassCastException here instead of the missing-view
            // error.
            Button btnInstantVirtual = ViewBindings.findChildViewById(rootView, id);
            if (btnInstantVirtual == null) {
                break missingId;
            }

            id = R.id.btn_scheduled_virtual;
            Button btnScheduledVirtual = ViewBindings.findChildViewById(rootView, id);
            if (btnScheduledVirtual == null) {
                break missingId;
            }

            id = R.id.cl_book_for_later;
            TextView clBookForLater = ViewBindings.findChildViewById(rootView, id);
            if (clBookForLater == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cl_see_doctor;
            ConstraintLayout clSeeDoctor = ViewBindings.findChildViewById(rootView, id);
            if (clSeeDoctor == null) {
                break missingId;
            }

            id = R.id.iv_alert;
            ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
            if (ivAlert == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_doctor;
            // The cast here is to ShapeableImageView, so a plain ImageView under iv_doctor fails
            // with ClassCastException.
            ShapeableImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
            if (ivDoctor == null) {
                break missingId;
            }

            id = R.id.iv_favorite;
            ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavorite == null) {
                break missingId;
            }

            id = R.id.iv_share_profile;
            ImageView ivShareProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivShareProfile == null) {
                break missingId;
            }

            id = R.id.ll_experience;
            LinearLayout llExperience = ViewBindings.findChildViewById(rootView, id);
            if (llExperience == null) {
                break missingId;
            }

            id = R.id.rv_specialties;
            RecyclerView rvSpecialties = ViewBindings.findChildViewById(rootView, id);
            if (rvSpecialties == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_available_for;
            TextView tvAvailableFor = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableFor == null) {
                break missingId;
            }

            id = R.id.tv_bmdc_number_title;
            TextView tvBmdcNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBmdcNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_bva_number;
            TextView tvBvaNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBvaNumber == null) {
                break missingId;
            }

            id = R.id.tv_consultation_fee_label;
            TextView tvConsultationFeeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultationFeeLabel == null) {
                break missingId;
            }

            id = R.id.tv_degrees;
            TextView tvDegrees = ViewBindings.findChildViewById(rootView, id);
            if (tvDegrees == null) {
                break missingId;
            }

            id = R.id.tv_doctor_online_status;
            TextView tvDoctorOnlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorOnlineStatus == null) {
                break missingId;
            }

            id = R.id.tv_experience;
            TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
            if (tvExperience == null) {
                break missingId;
            }

            id = R.id.tv_fee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tv_instant_video_call;
            TextView tvInstantVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (tvInstantVideoCall == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_online_appointment;
            TextView tvOnlineAppointment = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineAppointment == null) {
                break missingId;
            }

            id = R.id.tv_online_status;
            TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineStatus == null) {
                break missingId;
            }

            id = R.id.tv_previous_fee;
            TextView tvPreviousFee = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviousFee == null) {
                break missingId;
            }

            id = R.id.tv_rating;
            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.tv_reg_number;
            TextView tvRegNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRegNumber == null) {
                break missingId;
            }

            id = R.id.tv_reviews;
            TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
            if (tvReviews == null) {
                break missingId;
            }

            id = R.id.tv_see_doctor;
            TextView tvSeeDoctor = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeDoctor == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_exp;
            TextView tvTotalExp = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalExp == null) {
                break missingId;
            }

            id = R.id.tv_total_exp_title;
            TextView tvTotalExpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalExpTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_rating_title;
            TextView tvTotalRatingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRatingTitle == null) {
                break missingId;
            }

            id = R.id.tv_training;
            TextView tvTraining = ViewBindings.findChildViewById(rootView, id);
            if (tvTraining == null) {
                break missingId;
            }

            id = R.id.tv_working_in_title;
            TextView tvWorkingInTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkingInTitle == null) {
                break missingId;
            }

            // This is the last lookup, and once it passes every argument the constructor needs is
            // non-null.
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when no break fired. The cast throws ClassCastException if the layout's
            // root is not a ConstraintLayout.
            return new FragmentDoctorProfileBinding((ConstraintLayout) rootView, btnInstantVirtual, btnScheduledVirtual, clBookForLater, clBottom, clSeeDoctor, ivAlert, ivBack, ivDoctor, ivFavorite, ivShareProfile, llExperience, rvSpecialties, tabLayout, tvAvailableFor, tvBmdcNumberTitle, tvBvaNumber, tvConsultationFeeLabel, tvDegrees, tvDoctorOnlineStatus, tvExperience, tvFee, tvInstantVideoCall, tvName, tvOnlineAppointment, tvOnlineStatus, tvPreviousFee, tvRating, tvRegNumber, tvReviews, tvSeeDoctor, tvTitle, tvTotalExp, tvTotalExpTitle, tvTotalRatingTitle, tvTraining, tvWorkingInTitle, viewPager);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message names
        // the view as the layout declares it.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
