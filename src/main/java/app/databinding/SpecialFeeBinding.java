/*
 * Binds the views of the fragment_refer_patient layout to typed fields. inflate builds the layout
 * and hands its root to bind. bind looks up each required child by id and passes them all to the
 * constructor. The first child that cannot be found stops bind with an error naming its id, so a
 * finished binding has every field set. Three fields hold the same view objects as three others
 * under a second name, so a change made through either name shows through both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for layout fragment_refer_patient: holds the views it names, found by id.
 */
public final class SpecialFeeBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind fills it by casting the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivDepartment;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final ConstraintLayout layerDepartment;

  @NonNull
  public final ConstraintLayout layerExperienced;

  @NonNull
  public final TextView tvExperiencedTitle;

  @NonNull
  public final ImageView ivCampaignExperienced;

  @NonNull
  public final ConstraintLayout layerSpecialist;

  @NonNull
  public final TextView tvSpecialistTitle;

  @NonNull
  public final ImageView ivCampaignSpecialist;

  @NonNull
  public final AppCompatAutoCompleteTextView etSearch;

  @NonNull
  public final TextView resultsHeader;

  @NonNull
  public final RecyclerView rvDoctors;

  @NonNull
  public final TextView extraAction;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  /** The same view as {@link #layerExperienced}, under the name other callers use. */
  @NonNull
  public final ConstraintLayout layoutExperienced;

  /** The same view as {@link #layerSpecialist}, under the name other callers use. */
  @NonNull
  public final ConstraintLayout layoutSpecialist;

  /** The same view as {@link #rvDoctors}, under the name other callers use. */
  @NonNull
  public final RecyclerView resultsList;

  /**
   * Stores each view as given, in the order bind finds them; the three second-name fields have no
   * parameter of their own and are set from layerExperienced, layerSpecialist and rvDoctors.
   */
  public SpecialFeeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView ivDepartment, @NonNull TextView tvDepartment, @NonNull ConstraintLayout layerDepartment, @NonNull ConstraintLayout layerExperienced, @NonNull TextView tvExperiencedTitle, @NonNull ImageView ivCampaignExperienced, @NonNull ConstraintLayout layerSpecialist, @NonNull TextView tvSpecialistTitle, @NonNull ImageView ivCampaignSpecialist, @NonNull AppCompatAutoCompleteTextView etSearch, @NonNull TextView resultsHeader, @NonNull RecyclerView rvDoctors, @NonNull TextView extraAction, @NonNull TextView emptyView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivDepartment = ivDepartment;
    this.tvDepartment = tvDepartment;
    this.layerDepartment = layerDepartment;
    this.layerExperienced = layerExperienced;
    this.tvExperiencedTitle = tvExperiencedTitle;
    this.ivCampaignExperienced = ivCampaignExperienced;
    this.layerSpecialist = layerSpecialist;
    this.tvSpecialistTitle = tvSpecialistTitle;
    this.ivCampaignSpecialist = ivCampaignSpecialist;
    this.etSearch = etSearch;
    this.resultsHeader = resultsHeader;
    this.rvDoctors = rvDoctors;
    this.extraAction = extraAction;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.layoutExperienced = layerExperienced;
    this.layoutSpecialist = layerSpecialist;
    this.resultsList = rvDoctors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static SpecialFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, while a non-null parent still supplies the layout params; the view is attached
    // by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_refer_patient, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialFeeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; every break below comes right after it is set, so the error
    // always names the view that was missing.
    int id = 0;
    // The labelled block lets any failed lookup jump straight to the error code after it; only a
    // run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views under the root; the lookups run in this fixed order
      // and stop at the first missing view, so views after it are not checked.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_department;
      ImageView ivDepartment = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.layer_department;
      ConstraintLayout layerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layerDepartment == null) {
        break missingId;
      }

      id = R.id.layer_experienced;
      ConstraintLayout layerExperienced = ViewBindings.findChildViewById(rootView, id);
      if (layerExperienced == null) {
        break missingId;
      }

      id = R.id.tv_experienced_title;
      TextView tvExperiencedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExperiencedTitle == null) {
        break missingId;
      }

      id = R.id.iv_campaign_experienced;
      ImageView ivCampaignExperienced = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignExperienced == null) {
        break missingId;
      }

      id = R.id.layer_specialist;
      ConstraintLayout layerSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (layerSpecialist == null) {
        break missingId;
      }

      id = R.id.tv_specialist_title;
      TextView tvSpecialistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialistTitle == null) {
        break missingId;
      }

      id = R.id.iv_campaign_specialist;
      ImageView ivCampaignSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignSpecialist == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_results_header;
      TextView resultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultsHeader == null) {
        break missingId;
      }

      id = R.id.rv_doctors;
      RecyclerView rvDoctors = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctors == null) {
        break missingId;
      }

      id = R.id.tv_extra_action;
      TextView extraAction = ViewBindings.findChildViewById(rootView, id);
      if (extraAction == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-id error.
      return new SpecialFeeBinding((ConstraintLayout) rootView, btnBack, ivDepartment, tvDepartment, layerDepartment, layerExperienced, tvExperiencedTitle, ivCampaignExperienced, layerSpecialist, tvSpecialistTitle, ivCampaignSpecialist, etSearch, resultsHeader, rvDoctors, extraAction, emptyView, progressBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name ending in id/progress_bar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
