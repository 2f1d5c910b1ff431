/*
 * Gives the doctor home screen typed access to the views of R.layout.fragment_doctor_home,
 * including an included average call card that has its own binding. inflate creates the tree, can
 * attach it to a parent, and hands it to bind. bind looks up each required id under the root in a
 * fixed order, throws at the first one missing, and otherwise passes every found view to the
 * constructor. The constructor only stores references in final fields, so the screen code reads
 * the same views for the binding's whole lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.youth.banner.Banner;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lorvabex.professionals.R;

/**
 * The doctor's home tab: profile card with rating and codes, verification and withdraw notices,
 * banners, earnings and visit statistics, and the average call card.
 */
public final class FragmentDoctorHomeBinding implements ViewBinding {
  /**
   * Top node of the inflated tree, returned by getRoot(). bind fills it by casting its argument to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * The fields follow the same order as the constructor parameters and the lookups in bind.
   * Keeping the three in step makes a mismatched view easier to spot.
   */
  public final CircleImageView imgDoctor;

  public final ImageView imgOnline;

  public final TextView txtDoctorName;

  public final TextView txtRating;

  public final TextView txtRatingCount;

  public final TextView tvDoctorCode;

  public final TextView tvDoctorCodeValue;

  public final TextView tvCode;

  public final ImageView ivCopy;

  public final ImageView ivShare;

  public final TextView tvPreview;

  public final LinearLayout llProfileAsPatient;

  public final ConstraintLayout layoutVerification;

  public final TextView txtVerify;

  public final ConstraintLayout layoutWithdrawDetails;

  public final TextView txtCancel;

  public final CardView cvBanner;

  /**
   * imageSlider and bannerShimmer are both Banner views from com.youth.banner, each found under
   * its own id. They are separate objects, and setting up one does not affect the other.
   */
  public final Banner imageSlider;

  public final Banner bannerShimmer;

  public final TextView txtDoctimeStatistics;

  public final TextView txtEarnedToday;

  public final TextView txtViewAllTodayEarnings;

  public final TextView txtEarnedThisMonth;

  public final TextView txtEarnedLastMonth;

  public final TextView txtViewAllNextPayment;

  public final TextView txtVisitToday;

  public final TextView txtTotalPatient;

  public final TextView txtTotalDoctor;

  public final ConstraintLayout layoutNewDoctor;

  public final TextView txtNewDoctor;

  public final ConstraintLayout layoutNewPatient;

  public final TextView txtNewPatient;

  /**
   * Binding of the included average call card, built in bind from the view found under
   * R.id.average_call_ratio. The card's inner views are reached through this object, not through
   * fields here.
   */
  public final LayoutAverageCallRatioBinding averageCallRatio;

  /**
   * Stores each argument in the field of the same name, with no checks. bind is the caller that
   * makes sure none is null. A direct call with nulls leaves fields that fail only on first use.
   */
  public FragmentDoctorHomeBinding(ConstraintLayout rootView, CircleImageView imgDoctor, ImageView imgOnline, TextView txtDoctorName, TextView txtRating, TextView txtRatingCount, TextView tvDoctorCode, TextView tvDoctorCodeValue, TextView tvCode, ImageView ivCopy, ImageView ivShare, TextView tvPreview, LinearLayout llProfileAsPatient, ConstraintLayout layoutVerification, TextView txtVerify, ConstraintLayout layoutWithdrawDetails, TextView txtCancel, CardView cvBanner, Banner imageSlider, Banner bannerShimmer, TextView txtDoctimeStatistics, TextView txtEarnedToday, TextView txtViewAllTodayEarnings, TextView txtEarnedThisMonth, TextView txtEarnedLastMonth, TextView txtViewAllNextPayment, TextView txtVisitToday, TextView txtTotalPatient, TextView txtTotalDoctor, ConstraintLayout layoutNewDoctor, TextView txtNewDoctor, ConstraintLayout layoutNewPatient, TextView txtNewPatient, LayoutAverageCallRatioBinding averageCallRatio) {
    this.rootView = rootView;
    this.imgDoctor = imgDoctor;
    this.imgOnline = imgOnline;
    this.txtDoctorName = txtDoctorName;
    this.txtRating = txtRating;
    this.txtRatingCount = txtRatingCount;
    this.tvDoctorCode = tvDoctorCode;
    this.tvDoctorCodeValue = tvDoctorCodeValue;
    this.tvCode = tvCode;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.tvPreview = tvPreview;
    this.llProfileAsPatient = llProfileAsPatient;
    this.layoutVerification = layoutVerification;
    this.txtVerify = txtVerify;
    this.layoutWithdrawDetails = layoutWithdrawDetails;
    this.txtCancel = txtCancel;
    this.cvBanner = cvBanner;
    this.imageSlider = imageSlider;
    this.bannerShimmer = bannerShimmer;
    this.txtDoctimeStatistics = txtDoctimeStatistics;
    this.txtEarnedToday = txtEarnedToday;
    this.txtViewAllTodayEarnings = txtViewAllTodayEarnings;
    this.txtEarnedThisMonth = txtEarnedThisMonth;
    this.txtEarnedLastMonth = txtEarnedLastMonth;
    this.txtViewAllNextPayment = txtViewAllNextPayment;
    this.txtVisitToday = txtVisitToday;
    this.txtTotalPatient = txtTotalPatient;
    this.txtTotalDoctor = txtTotalDoctor;
    this.layoutNewDoctor = layoutNewDoctor;
    this.txtNewDoctor = txtNewDoctor;
    this.layoutNewPatient = layoutNewPatient;
    this.txtNewPatient = txtNewPatient;
    this.averageCallRatio = averageCallRatio;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Part of the ViewBinding contract. It returns the same object on every call, the one fixed at
    // construction.
    return rootView;
  }

  /**
   * Variant with no parent. The root's layout_* attributes are not turned into layout params and
   * nothing is attached, so the caller adds getRoot() to a hierarchy itself.
   */
  public static FragmentDoctorHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that it can build layout params. Attachment
   * happens below, and it needs a non-null parent when attachToParent is true, since addView is
   * called on it.
   */
  public static FragmentDoctorHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_doctor_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the tree is already attached.
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static FragmentDoctorHomeBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, for use in the error message.
    int id;
    missingId: {
      // Lookups stop at the first null in this order, so with several views absent only the
      // earliest is reported. For example, if both txt_verify and txt_new_patient are missing, the
      // message names txt_verify.
      id = R.id.img_doctor;
      CircleImageView imgDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctor == null) {
        break missingId;
      }

      id = R.id.img_online;
      ImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.txt_doctor_name;
      TextView txtDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorName == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txt_rating_count;
      TextView txtRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingCount == null) {
        break missingId;
      }

      id = R.id.tv_doctor_code;
      TextView tvDoctorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorCode == null) {
        break missingId;
      }

      id = R.id.tv_doctor_code_value;
      TextView tvDoctorCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.ll_profile_as_patient;
      LinearLayout llProfileAsPatient = ViewBindings.findChildViewById(rootView, id);
      if (llProfileAsPatient == null) {
        break missingId;
      }

      id = R.id.layout_verification;
      ConstraintLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.txt_verify;
      TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_details;
      ConstraintLayout layoutWithdrawDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawDetails == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.image_slider;
      // Both Banner lookups cast the found view to com.youth.banner.Banner on assignment. A plain
      // view under either id throws ClassCastException inside bind rather than being reported as
      // missing.
      Banner imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.banner_shimmer;
      Banner bannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) {
        break missingId;
      }

      id = R.id.txt_doctime_statistics;
      TextView txtDoctimeStatistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctimeStatistics == null) {
        break missingId;
      }

      id = R.id.txt_earned_today;
      TextView txtEarnedToday = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnedToday == null) {
        break missingId;
      }

      id = R.id.txt_view_all_today_earnings;
      TextView txtViewAllTodayEarnings = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllTodayEarnings == null) {
        break missingId;
      }

      id = R.id.txt_earned_this_month;
      TextView txtEarnedThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnedThisMonth == null) {
        break missingId;
      }

      id = R.id.txt_earned_last_month;
      TextView txtEarnedLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnedLastMonth == null) {
        break missingId;
      }

      id = R.id.txt_view_all_next_payment;
      TextView txtViewAllNextPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllNextPayment == null) {
        break missingId;
      }

      id = R.id.txt_visit_today;
      TextView txtVisitToday = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitToday == null) {
        break missingId;
      }

      id = R.id.txt_total_patient;
      TextView txtTotalPatient = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPatient == null) {
        break missingId;
      }

      id = R.id.txt_total_doctor;
      TextView txtTotalDoctor = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDoctor == null) {
        break missingId;
      }

      id = R.id.layout_new_doctor;
      ConstraintLayout layoutNewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewDoctor == null) {
        break missingId;
      }

      id = R.id.txt_new_doctor;
      TextView txtNewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (txtNewDoctor == null) {
        break missingId;
      }

      id = R.id.layout_new_patient;
      ConstraintLayout layoutNewPatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPatient == null) {
        break missingId;
      }

      id = R.id.txt_new_patient;
      TextView txtNewPatient = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPatient == null) {
        break missingId;
      }

      id = R.id.average_call_ratio;
      // The include is found as a plain View first. The null check covers only the include's root,
      // and the views inside it are left to LayoutAverageCallRatioBinding.bind.
      View averageCallRatioView = ViewBindings.findChildViewById(rootView, id);
      if (averageCallRatioView == null) {
        break missingId;
      }
      // The nested bind runs only after every lookup of this layout has succeeded, so
      // averageCallRatio is built only on the success path.
      LayoutAverageCallRatioBinding averageCallRatio = LayoutAverageCallRatioBinding.bind(averageCallRatioView);

      // Arguments must match the constructor's parameter order exactly. Long runs of TextViews
      // share a type, so a swap compiles but wires a field to the wrong view.
      return new FragmentDoctorHomeBinding((ConstraintLayout) rootView, imgDoctor, imgOnline, txtDoctorName, txtRating, txtRatingCount, tvDoctorCode, tvDoctorCodeValue, tvCode, ivCopy, ivShare, tvPreview, llProfileAsPatient, layoutVerification, txtVerify, layoutWithdrawDetails, txtCancel, cvBanner, imageSlider, bannerShimmer, txtDoctimeStatistics, txtEarnedToday, txtViewAllTodayEarnings, txtEarnedThisMonth, txtEarnedLastMonth, txtViewAllNextPayment, txtVisitToday, txtTotalPatient, txtTotalDoctor, layoutNewDoctor, txtNewDoctor, layoutNewPatient, txtNewPatient, averageCallRatio);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and ends screen setup at once. Callers of either inflate see it,
    // because inflate ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
