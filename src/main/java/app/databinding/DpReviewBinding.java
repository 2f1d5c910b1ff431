/*
 * Binds the doctor-profile review tab's views from layout fragment_dp_review. These are an average
 * rating shown as text and as a rating bar, a total, five progress bars named pb5 down to pb1, the
 * review list and a separate progress bar. Unlike the info tab, the constructor is private, so
 * inflate and bind are the only ways to get one, and every instance has passed bind's checks.
 * inflate creates the tree, and bind resolves each id in turn and throws on the first one that is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for the doctor profile's review tab (layout fragment_dp_review).
 */
public final class DpReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAverageRating;

  @NonNull
  public final RatingBar rbAverageRating;

  @NonNull
  public final TextView tvTotalRating;

  @NonNull
  public final ProgressBar pb5;

  @NonNull
  public final ProgressBar pb4;

  @NonNull
  public final ProgressBar pb3;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so only bind calls this, after each view has been found; that is what makes the
   * NonNull fields hold.
   */
  private DpReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAverageRating,
      @NonNull RatingBar rbAverageRating,
      @NonNull TextView tvTotalRating,
      @NonNull ProgressBar pb5,
      @NonNull ProgressBar pb4,
      @NonNull ProgressBar pb3,
      @NonNull ProgressBar pb2,
      @NonNull ProgressBar pb1,
      @NonNull RecyclerView rvReview,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvAverageRating = tvAverageRating;
    this.rbAverageRating = rbAverageRating;
    this.tvTotalRating = tvTotalRating;
    this.pb5 = pb5;
    this.pb4 = pb4;
    this.pb3 = pb3;
    this.pb2 = pb2;
    this.pb1 = pb1;
    this.rvReview = rvReview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. Attaching is done separately below,
    // so bind always sees the bare root. Passing attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.fragment_dp_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpReviewBinding bind(@NonNull View rootView) {
    // The ids of the views this binding needs; the first one missing is reported.
    int id;
    // The order of the lookups decides which id is reported when several views are missing: only
    // the first absent one is named.
    missingId: {
      id = R.id.tv_average_rating;
      TextView tvAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageRating == null) {
        break missingId;
      }

      id = R.id.rb_average_rating;
      RatingBar rbAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (rbAverageRating == null) {
        break missingId;
      }

      id = R.id.tv_total_rating;
      TextView tvTotalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRating == null) {
        break missingId;
      }

      id = R.id.pb5;
      ProgressBar pb5 = ViewBindings.findChildViewById(rootView, id);
      if (pb5 == null) {
        break missingId;
      }

      id = R.id.pb4;
      ProgressBar pb4 = ViewBindings.findChildViewById(rootView, id);
      if (pb4 == null) {
        break missingId;
      }

      id = R.id.pb3;
      ProgressBar pb3 = ViewBindings.findChildViewById(rootView, id);
      if (pb3 == null) {
        break missingId;
      }

      id = R.id.pb2;
      ProgressBar pb2 = ViewBindings.findChildViewById(rootView, id);
      if (pb2 == null) {
        break missingId;
      }

      id = R.id.pb1;
      ProgressBar pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.rv_review;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Any other root type in the
      // layout throws ClassCastException here rather than during the lookups.
      return new DpReviewBinding((LinearLayout) rootView, tvAverageRating, rbAverageRating, tvTotalRating, pb5, pb4, pb3, pb2, pb1, rvReview, progressBar);
    }
    // Worked case: if rv_review is absent, the eight lookups before it succeed, id still holds
    // R.id.rv_review when the break fires, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
