/*
 * Renders a doctor profile screen from a LiveData resource holding the details response, working
 * entirely through the owning DoctorProfileFragment: its binding views, context, specialty
 * adapter, tab titles and favourite flag. A status ordinal of 2 shows the fragment's loading
 * state, and 1, 3 and 4 end it with a toast. An ordinal of 0 fills the header, stores the fetched
 * doctor on the fragment and builds the tab pager. The pager's TabLayoutMediator gets a second
 * instance of this class, bound to the same fragment, as its tab labelling strategy. The stored
 * logged-in user is read only to relabel one field for veterinarians.
 */
package app.doctor.callbacks;

import android.util.Log;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import api2.BaseBindingAdapter;
import app.adapters2.DoctorPagerAdapter;
import app.common.CommonUtil;
import app.common.DateTimeUtil;
import app.common.LocaleUtils;
import app.common.TextFormatter;
import app.core.PreferenceStore;
import app.databinding.FragmentDoctorProfileBinding;
import avatar.LetterAvatar;
import resource.ApiResource;
import entities.PrescriptionModel;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ext.model.DoctorDetailsResponse;
import net.lorvabex.professionals.models.ModelConsultation;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelSpecialty;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.models.appointment.ModelSchedule;
import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
/**
 * Serves two roles: LiveData observer for the doctor-details resource, and the tab
 * configuration strategy handed to the TabLayoutMediator, which labels the tabs.
 */
public final class DoctorDetailsObserver implements Observer, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The fragment every callback reads from and writes to; instances keep no other state, so the
     * copy made for tab labelling sees the same titles.
     */
    public final DoctorProfileFragment owner;

    public DoctorDetailsObserver(DoctorProfileFragment doctorProfileFragment) {
        this.owner = doctorProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any ordinal other than 0 to 4 falls through every branch and returns without dismissing
        // loading.
        int statusIndex = ((ApiResource) obj).status.ordinal();
        if (statusIndex == 2) {
            this.owner.showLoading();
            return;
        }
        if (statusIndex == 1 || statusIndex == 3 || statusIndex == 4) {
            this.owner.dismissLoading();
            Context context = this.owner.context;
            DoctorDetailsResponse errorResponse = (DoctorDetailsResponse) ((ApiResource) obj).data;
            // The toast text is the response body's message if present, else the resource's own
            // message, else a fixed fallback; for example a null body with resource message
            // "Timeout" shows "Timeout".
            String message = errorResponse != null ? errorResponse.getMessage() : null;
            if (message == null) {
                message = ((ApiResource) obj).message;
                if (message == null) {
                    message = "Something went wrong";
                }
            }
            ToastUtils.showToast(context, message);
            return;
        }
        if (statusIndex != 0) {
            return;
        }
        DoctorProfileFragment doctorProfileFragment = this.owner;
        DoctorDetailsResponse profileResponse = (DoctorDetailsResponse) ((ApiResource) obj).data;
        // Stored before any rendering because the specialty, visiting-method and experience code
        // below reads owner.doctor rather than doctorDetails; a null body leaves it null.
        doctorProfileFragment.doctor = profileResponse != null ? profileResponse.getDoctorDetails() : null;
        DoctorDetailsResponse detailsResponse = (DoctorDetailsResponse) ((ApiResource) obj).data;
        ModelDoctor doctorDetails = detailsResponse != null ? detailsResponse.getDoctorDetails() : null;
        // consultAs comes from the stored logged-in user, not from the response; a null stored user
        // or doctor would throw here. The header's name and photo are the fetched doctor's.
        ModelUser user = PreferenceStore.getUser(this.owner.context);
        Log.d("consultAs", new StringBuilder("setupInfoUI: ").append(user.doctor.consultAs).toString());
        // Only this label changes for veterinarians; for any other consultAs value the layout's
        // own label stays.
        if (Intrinsics.areEqual(user.doctor.consultAs, "veterinarian")) {
            ((FragmentDoctorProfileBinding) this.owner.binding).tvBvaNumber.setText(this.owner.context != null ? this.owner.context.getString(R.string.label_bva_number) : null);
        }
        // With no doctor in the body the header is left as it was; the pager block further down
        // checks the body again and is skipped as well.
        if (doctorDetails != null) {
            Context context = this.owner.requireContext();
            ShapeableImageView ivDoctor = ((FragmentDoctorProfileBinding) this.owner.binding).ivDoctor;
            String photo = doctorDetails.photo;
            Context avatarContext = this.owner.requireContext();
            // The letter icon made from the doctor's name is Glide's placeholder until the photo
            // arrives; DATA caching keeps the downloaded source on disk.
            BitmapDrawable letterIcon = LetterAvatar.INSTANCE.createDefaultLetterIcon(avatarContext, CommonUtil.INSTANCE.toRoleName(doctorDetails.name, 3));
            // Glide errors are printed and swallowed so that a failed image load does not stop the
            // rest of the header from filling.
            try {
                com.bumptech.glide.Glide.with(context).load(photo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(letterIcon).into(ivDoctor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((FragmentDoctorProfileBinding) this.owner.binding).tvName.setText(doctorDetails.name);
            String[] degreeNames = doctorDetails.degreeNames;
            // An empty degree list leaves tvDegrees with whatever text the layout gave it.
            if (!(degreeNames.length == 0)) {
                ((FragmentDoctorProfileBinding) this.owner.binding).tvDegrees.setText(TextUtils.join(", ", doctorDetails.degreeNames));
            }
            String[] additionalQualifications = doctorDetails.additionalQualifications;
            if (!(additionalQualifications.length == 0)) {
                TextView trainingView = ((FragmentDoctorProfileBinding) this.owner.binding).tvTraining;
                String trainingFormat = this.owner.trainingCoursesFormat;
                String qualifications = TextUtils.join(", ", doctorDetails.additionalQualifications);
                // A blank fragment-supplied format falls back to the string resource; otherwise
                // the format's placeholders get the joined list, for example qualifications ["A",
                // "B"] become "A, B".
                if (trainingFormat == null || trainingFormat.length() == 0) {
                    trainingView.setText(trainingView.getContext().getString(R.string.fmt_training_courses, qualifications));
                } else {
                    trainingView.setText(LocaleUtils.formatPlaceholders(trainingFormat, new Object[]{qualifications}));
                }
                ((FragmentDoctorProfileBinding) this.owner.binding).tvTraining.setVisibility(View.VISIBLE);
            }
            Collection<ModelSpecialty> specialtiesCollection = doctorDetails.specialties;
            if (!(specialtiesCollection == null || specialtiesCollection.isEmpty())) {
                List<ModelSpecialty> specialties = doctorDetails.specialties;
                // Sorts the list in place with SpecialistFirstComparator, which compares
                // isSpecialist with its arguments swapped so specialists come first;
                // Collections.sort is stable, so entries with equal flags keep their order. A
                // single entry needs no sort.
                if (specialties.size() > 1) {
                    java.util.Collections.sort(specialties, new SpecialistFirstComparator<>());
                }
                BaseBindingAdapter specialtyAdapter = this.owner.loader;
                ModelDoctor specialtyDoctor = this.owner.doctor;
                // The adapter gets the list through owner.doctor, which was set from the same
                // response at the top of this branch, and is then attached to the recycler.
                ArrayList<ModelSpecialty> doctorSpecialties = specialtyDoctor != null ? specialtyDoctor.specialties : null;
                specialtyAdapter.replaceItems(doctorSpecialties);
                ((FragmentDoctorProfileBinding) this.owner.binding).rvSpecialties.setAdapter(this.owner.loader);
            }
            ModelDoctor profileDoctor = this.owner.doctor;
            // When the doctor offers scheduled-virtual visits and no other method, the online
            // badge is hidden. In every other case it shows online on a green background when
            // isOnline is 1, and offline on a red one for any other value. For example,
            // ["scheduled-virtual", "instant-virtual"] with isOnline 0 shows offline.
            if (profileDoctor != null && profileDoctor.visitingMethods != null && profileDoctor.visitingMethods.contains("scheduled-virtual")) {
                ModelDoctor methodsDoctor = this.owner.doctor;
                ArrayList<String> visitingMethods = methodsDoctor != null ? methodsDoctor.visitingMethods : null;
                if (visitingMethods.size() == 1) {
                    ((FragmentDoctorProfileBinding) this.owner.binding).tvOnlineStatus.setVisibility(View.GONE);
                } else if (doctorDetails.isOnline == 1) {
                    ((FragmentDoctorProfileBinding) this.owner.binding).tvOnlineStatus.setText(this.owner.context != null ? this.owner.context.getString(R.string.label_online) : null);
                    ((FragmentDoctorProfileBinding) this.owner.binding).tvOnlineStatus.setBackgroundResource(R.drawable.bg_solid_green_with_white_border_r10);
                } else {
                    ((FragmentDoctorProfileBinding) this.owner.binding).tvOnlineStatus.setText(this.owner.context != null ? this.owner.context.getString(R.string.label_offline) : null);
                    ((FragmentDoctorProfileBinding) this.owner.binding).tvOnlineStatus.setBackgroundResource(R.drawable.bg_solid_red_with_white_border_r10);
                }
            } else if (doctorDetails.isOnline == 1) {
                ((FragmentDoctorProfileBinding) this.owner.binding).tvOnlineStatus.setText(this.owner.context != null ? this.owner.context.getString(R.string.label_online) : null);
                ((FragmentDoctorProfileBinding) this.owner.binding).tvOnlineStatus.setBackgroundResource(R.drawable.bg_solid_green_with_white_border_r10);
            } else {
                ((FragmentDoctorProfileBinding) this.owner.binding).tvOnlineStatus.setText(this.owner.context != null ? this.owner.context.getString(R.string.label_offline) : null);
                ((FragmentDoctorProfileBinding) this.owner.binding).tvOnlineStatus.setBackgroundResource(R.drawable.bg_solid_red_with_white_border_r10);
            }
            Collection<PrescriptionModel> experiences = doctorDetails.experiences;
            if (experiences == null || experiences.isEmpty()) {
                ((FragmentDoctorProfileBinding) this.owner.binding).tvTotalExp.setText(this.owner.getString(R.string.label_n_a));
            } else {
                // The loop does not stop at a match, so when several entries are marked currently
                // working, the last one's designation is shown.
                Iterator<PrescriptionModel> it = doctorDetails.experiences.iterator();
                while (it.hasNext()) {
                    PrescriptionModel experience = it.next();
                    if (experience.currentlyWorking) {
                        ((FragmentDoctorProfileBinding) this.owner.binding).tvExperience.setText(experience.designation);
                        ((FragmentDoctorProfileBinding) this.owner.binding).llExperience.setVisibility(View.VISIBLE);
                    }
                }
                TextView totalExpView = ((FragmentDoctorProfileBinding) this.owner.binding).tvTotalExp;
                ModelDoctor experienceDoctor = this.owner.doctor;
                // Months are formatted by DateTimeUtil for the fragment's context; for Bengali the
                // formatted text is read back and its digits replaced.
                totalExpView.setText(DateTimeUtil.formatExperience(experienceDoctor.totalExperienceMonths, this.owner.getContext()));
                TextView totalExpText = ((FragmentDoctorProfileBinding) this.owner.binding).tvTotalExp;
                String locale = this.owner.getLanguage();
                if (Intrinsics.areEqual(locale, "bn")) {
                    totalExpText.setText(TextFormatter.toBengaliDigits(totalExpText.getText().toString()));
                }
            }
            TextView ratingView = ((FragmentDoctorProfileBinding) this.owner.binding).tvRating;
            String avgRating = doctorDetails.modelReview.avgRating;
            // The rating and the review count both pass through digit localisation for the
            // fragment's language, and the count is wrapped in parentheses, so "12" becomes
            // "(12)".
            ratingView.setText(LocaleUtils.localizeDigits(avgRating, this.owner.getLanguage()));
            TextView reviewsView = ((FragmentDoctorProfileBinding) this.owner.binding).tvReviews;
            StringBuilder sb = new StringBuilder();
            sb.append('(');
            String totalReviews = doctorDetails.modelReview.totalReviews;
            sb.append(LocaleUtils.localizeDigits(totalReviews, this.owner.getLanguage()));
            sb.append(')');
            reviewsView.setText(sb.toString());
            ((FragmentDoctorProfileBinding) this.owner.binding).tvRegNumber.setText(doctorDetails.registrationNumber);
            if (doctorDetails.shouldAlert) {
                ((FragmentDoctorProfileBinding) this.owner.binding).ivAlert.setVisibility(View.VISIBLE);
            }
            DoctorProfileFragment favouriteFragment = this.owner;
            // The favourite flag from the response is kept in hasPendingUpdate, and the icon is
            // redrawn from it.
            favouriteFragment.hasPendingUpdate = doctorDetails.isFavourite;
            favouriteFragment.updateFavoriteIcon(favouriteFragment.hasPendingUpdate);
            ModelConsultation modelConsultation = doctorDetails.consultation;
            if (modelConsultation != null) {
                // Index 0 of the fee array is the fee shown, index 2 is the previous fee, and
                // index 1 picks the case. A value of 2 shows the free label and hides the previous
                // fee, 4 shows free but keeps it, 1 shows the fee and hides it, and any other
                // value shows the fee beside the previous one.
                float[] consultationFees = modelConsultation.getConsultationFees(false);
                String previousFee = TextFormatter.formatAmount(consultationFees[2], true, this.owner.getLanguage());
                TextView previousFeeView = ((FragmentDoctorProfileBinding) this.owner.binding).tvPreviousFee;
                previousFeeView.setText(previousFee);
                // Paint flag 16 is strike-through; setting it this way replaces any other paint
                // flags on the view.
                previousFeeView.setPaintFlags(16);
                if (consultationFees[1] == 2.0f) {
                    ((FragmentDoctorProfileBinding) this.owner.binding).tvFee.setText(this.owner.getString(R.string.label_free));
                    ((FragmentDoctorProfileBinding) this.owner.binding).tvPreviousFee.setVisibility(View.GONE);
                } else if (consultationFees[1] == 4.0f) {
                    ((FragmentDoctorProfileBinding) this.owner.binding).tvFee.setText(this.owner.getString(R.string.label_free));
                } else if (consultationFees[1] == 1.0f) {
                    String fee = TextFormatter.formatAmount(consultationFees[0], true, this.owner.getLanguage());
                    ((FragmentDoctorProfileBinding) this.owner.binding).tvFee.setText(fee);
                    ((FragmentDoctorProfileBinding) this.owner.binding).tvPreviousFee.setVisibility(View.GONE);
                } else {
                    String fee = TextFormatter.formatAmount(consultationFees[0], true, this.owner.getLanguage());
                    ((FragmentDoctorProfileBinding) this.owner.binding).tvFee.setText(fee);
                }
            }
            // Two scans run over the schedules: the first stops at any entry with method
            // "instant-virtual", the second at any with "scheduled-virtual", and each leaves match
            // null when nothing is found. For example, schedules holding only scheduled-virtual
            // give hasInstant false and hasScheduled true.
            Object match = null;
            Iterator<ModelSchedule> instantIterator = doctorDetails.schedules.iterator();
            while (true) {
                if (instantIterator.hasNext()) {
                    match = instantIterator.next();
                    if (Intrinsics.areEqual(((ModelSchedule) match).getVisitingMethod(), "instant-virtual")) {
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            boolean hasInstant = match != null;
            Iterator<ModelSchedule> scheduledIterator = doctorDetails.schedules.iterator();
            while (true) {
                if (scheduledIterator.hasNext()) {
                    Object next = scheduledIterator.next();
                    if (Intrinsics.areEqual(((ModelSchedule) next).getVisitingMethod(), "scheduled-virtual")) {
                        match = next;
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            boolean hasScheduled = match != null;
            // A button is made visible only for a method found in the schedules. The instant
            // button keeps its visibility but gets a fixed tint when isOnline is not 1. With
            // neither method found, both buttons keep their layout visibility.
            if (hasInstant && hasScheduled) {
                ((FragmentDoctorProfileBinding) this.owner.binding).btnInstantVirtual.setVisibility(View.VISIBLE);
                ((FragmentDoctorProfileBinding) this.owner.binding).btnScheduledVirtual.setVisibility(View.VISIBLE);
                if (doctorDetails.isOnline != 1) {
                    ((FragmentDoctorProfileBinding) this.owner.binding).btnInstantVirtual.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#bfbfbf")));
                }
            } else if (hasInstant) {
                ((FragmentDoctorProfileBinding) this.owner.binding).btnInstantVirtual.setVisibility(View.VISIBLE);
                if (doctorDetails.isOnline != 1) {
                    ((FragmentDoctorProfileBinding) this.owner.binding).btnInstantVirtual.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#bfbfbf")));
                }
            } else if (hasScheduled) {
                ((FragmentDoctorProfileBinding) this.owner.binding).btnScheduledVirtual.setVisibility(View.VISIBLE);
            }
        }
        DoctorDetailsResponse pagerResponse = (DoctorDetailsResponse) ((ApiResource) obj).data;
        ModelDoctor pagerDoctor = pagerResponse != null ? pagerResponse.getDoctorDetails() : null;
        // Every successful answer gives the pager a fresh adapter for the fetched doctor and
        // attaches a new mediator to link tabs and pages.
        if (pagerDoctor != null) {
            ((FragmentDoctorProfileBinding) this.owner.binding).viewPager.setAdapter(new DoctorPagerAdapter(this.owner.getChildFragmentManager(), this.owner.getLifecycle(), pagerDoctor));
            TabLayout tabLayout = ((FragmentDoctorProfileBinding) this.owner.binding).tabLayout;
            ViewPager2 viewPager2 = ((FragmentDoctorProfileBinding) this.owner.binding).viewPager;
            // A new instance of this class labels the tabs, reading titles from the same fragment.
            DoctorDetailsObserver tabStrategy = new DoctorDetailsObserver(this.owner);
            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, tabStrategy);
            mediator.attach();
        }
        // Loading is dismissed on every success, including a body with no doctor.
        this.owner.dismissLoading();
    }

    /**
     * Labels each tab with the fragment's tab title for its position.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The titles are filled in onDataReady, which may come after the answer; it labels the tabs then.
        if (position < owner.tabTitles.length) tab.setText(owner.tabTitles[position]);
    }
}
