/*
 * Abstract data-binding base for the consultations screen. It holds the profile image, root
 * layout, list, included shimmer binding and sync indicator, plus two variables, a view model and
 * a search query, that concrete subclasses set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.presentations.DoctorConsultationsViewModel;

public abstract class DoctorConsultationsBinding2 extends ViewDataBinding {

  public final de.hdodenhof.circleimageview.CircleImageView profileImage;
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  public final androidx.recyclerview.widget.RecyclerView rvConsultations;
  public final SimpleBaseBinding shimmerLayout;
  public final android.widget.ProgressBar syncIndicator;
  public DoctorConsultationsViewModel mViewModel;
  public String mSearchQuery;

  public DoctorConsultationsBinding2(Object bindingComponent, View rootView
      , de.hdodenhof.circleimageview.CircleImageView profileImage
      , androidx.constraintlayout.widget.ConstraintLayout root
      , androidx.recyclerview.widget.RecyclerView rvConsultations
      , SimpleBaseBinding shimmerLayout
      , android.widget.ProgressBar syncIndicator
  ) {
    // The 5 tells ViewDataBinding how many observable field slots to reserve for change tracking
    // in this binding.
    super(bindingComponent, rootView, 5);
    this.profileImage = profileImage;
    this.root = root;
    this.rvConsultations = rvConsultations;
    this.shimmerLayout = shimmerLayout;
    this.syncIndicator = syncIndicator;
  }
  public abstract void setViewModel(DoctorConsultationsViewModel viewModel);

  public abstract void setSearchQuery(String searchQuery);

  /**
   * Returns only what mViewModel currently holds, which is null until something assigns it;
   * reading it triggers no binding work.
   */
  public DoctorConsultationsViewModel getViewModel() {
    return mViewModel;
  }

  public String getSearchQuery() {
    return mSearchQuery;
  }
}
