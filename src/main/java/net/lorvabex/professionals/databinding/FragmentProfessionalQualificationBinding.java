/*
 * Binds the views of the fragment_professional_qualification layout to typed fields so callers
 * need not look them up by id. An instance comes only from bind, which both inflate overloads also
 * reach. inflate creates the view tree, and bind looks up each required child in a fixed order and
 * hands them all to the private constructor. If any child is missing, bind throws instead of
 * returning a partial binding. The spinner and the selected-expertise list are also exposed under
 * a second field name, each pointing to the same view object.
 */
package net.lorvabex.professionals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;
import xyz.arifz.materialspinner.MaterialSpinner;

/**
 * View binding for the qualification list and areas of expertise (layout
 * fragment_professional_qualification).
 */
public final class FragmentProfessionalQualificationBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns this same
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Group grpExpertise;

  @NonNull
  public final Button btnAddQualification;

  @NonNull
  public final Button btnProceedNext;

  @NonNull
  public final LinearLayout llAddMoreQualification;

  @NonNull
  public final MaterialSpinner spinnerAreaOfExpertise;

  @NonNull
  public final RecyclerView rvSelectedExp;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutQualifications;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout qualificationContainer;

  /** The same view as {@link #spinnerAreaOfExpertise}, under the name the expertise listener reads. */
  @NonNull
  public final MaterialSpinner qualificationInput;

  /** The same view as {@link #rvSelectedExp}, under the name the expertise listener refreshes. */
  @NonNull
  public final RecyclerView qualificationList;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument for null
   * before calling it.
   */
  private FragmentProfessionalQualificationBinding(@NonNull NestedScrollView rootView,
      @NonNull Group grpExpertise,
      @NonNull Button btnAddQualification,
      @NonNull Button btnProceedNext,
      @NonNull LinearLayout llAddMoreQualification,
      @NonNull MaterialSpinner spinnerAreaOfExpertise,
      @NonNull RecyclerView rvSelectedExp,
      @NonNull ConstraintLayout layoutEmpty,
      @NonNull ConstraintLayout layoutQualifications,
      @NonNull Button btnNext,
      @NonNull LinearLayout qualificationContainer) {
    this.rootView = rootView;
    this.grpExpertise = grpExpertise;
    this.btnAddQualification = btnAddQualification;
    this.btnProceedNext = btnProceedNext;
    this.llAddMoreQualification = llAddMoreQualification;
    this.spinnerAreaOfExpertise = spinnerAreaOfExpertise;
    this.rvSelectedExp = rvSelectedExp;
    this.layoutEmpty = layoutEmpty;
    this.layoutQualifications = layoutQualifications;
    this.btnNext = btnNext;
    this.qualificationContainer = qualificationContainer;
    // These two assignments reuse the spinner and list arguments rather than looking up other ids,
    // so qualificationInput == spinnerAreaOfExpertise and qualificationList == rvSelectedExp hold
    // for every instance.
    this.qualificationInput = spinnerAreaOfExpertise;
    this.qualificationList = rvSelectedExp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfessionalQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfessionalQualificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while this
    // method decides on attachment itself. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_professional_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfessionalQualificationBinding bind(@NonNull View rootView) {
    // The ids of the views this binding needs; the first one missing is reported.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the id that
    // failed, and later lookups are never attempted. For example, if grp_expertise and
    // btn_add_qualification are found but btn_proceed_next is not, the block exits at that third
    // check and the exception names btn_proceed_next.
    missingId: {
      id = R.id.grp_expertise;
      Group grpExpertise = ViewBindings.findChildViewById(rootView, id);
      if (grpExpertise == null) {
        break missingId;
      }

      id = R.id.btn_add_qualification;
      Button btnAddQualification = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQualification == null) {
        break missingId;
      }

      id = R.id.btn_proceed_next;
      Button btnProceedNext = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedNext == null) {
        break missingId;
      }

      id = R.id.ll_add_more_qualification;
      LinearLayout llAddMoreQualification = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoreQualification == null) {
        break missingId;
      }

      id = R.id.spinner_area_of_expertise;
      MaterialSpinner spinnerAreaOfExpertise = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAreaOfExpertise == null) {
        break missingId;
      }

      id = R.id.rv_selected_exp;
      RecyclerView rvSelectedExp = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedExp == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_qualifications;
      ConstraintLayout layoutQualifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualifications == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.qualification_container;
      LinearLayout qualificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (qualificationContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
      // passed root is not a NestedScrollView, since the root itself is never looked up by id.
      return new FragmentProfessionalQualificationBinding((NestedScrollView) rootView, grpExpertise, btnAddQualification, btnProceedNext, llAddMoreQualification, spinnerAreaOfExpertise, rvSelectedExp, layoutEmpty, layoutQualifications, btnNext, qualificationContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
