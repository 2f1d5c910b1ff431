/*
 * Binds one row of a doctor's work history. Department, designation, employment status and period
 * each come as a pair of a title TextView and a value TextView, plus the tvName text. inflate
 * creates the row from its layout and hands the root to bind. bind checks eleven ids in a fixed
 * order and throws a NullPointerException naming the first that does not resolve. Only the nine
 * TextViews become fields; the inner content layout and the guideline must exist but are not kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * One job of the doctor's experience: workplace, designation, department, period and status.
 */
public final class ItemDoctorExperienceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Value text whose label is tvDepartmentTitle; designation, employment status and period follow
   * the same value and title pairing.
   */
  public final TextView tvDepartment;

  public final TextView tvDepartmentTitle;

  public final TextView tvDesignation;

  public final TextView tvDesignationTitle;

  public final TextView tvEmpStatus;

  public final TextView tvEmpStatusTitle;

  /**
   * The only text without a matching title field.
   */
  public final TextView tvName;

  public final TextView tvPeriod;

  public final TextView tvPeriodTitle;

  public ItemDoctorExperienceBinding(ConstraintLayout rootView, TextView tvDepartment, TextView tvDepartmentTitle, TextView tvDesignation, TextView tvDesignationTitle, TextView tvEmpStatus, TextView tvEmpStatusTitle, TextView tvName, TextView tvPeriod, TextView tvPeriodTitle) {
    this.rootView = rootView;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvDesignation = tvDesignation;
    this.tvDesignationTitle = tvDesignationTitle;
    this.tvEmpStatus = tvEmpStatus;
    this.tvEmpStatusTitle = tvEmpStatusTitle;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
    this.tvPeriodTitle = tvPeriodTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDoctorExperienceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDoctorExperienceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself, not the parent; parent only
    // lends LayoutParams unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_doctor_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static ItemDoctorExperienceBinding bind(View rootView) {
    int id;
    missingId: {
      // cl_content is an inner ConstraintLayout distinct from the root; it and the guideline must
      // exist, but neither is kept.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_title;
      TextView tvDepartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_designation_title;
      TextView tvDesignationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignationTitle == null) {
        break missingId;
      }

      id = R.id.tv_emp_status;
      TextView tvEmpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpStatus == null) {
        break missingId;
      }

      id = R.id.tv_emp_status_title;
      TextView tvEmpStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpStatusTitle == null) {
        break missingId;
      }

      // tv_name is also an id in item_doctor_review; R.id values are shared by all layouts, but
      // this lookup only searches under this row's root, so the two do not clash.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_period_title;
      TextView tvPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's root element must be a ConstraintLayout
      // or ClassCastException is thrown.
      return new ItemDoctorExperienceBinding((ConstraintLayout) rootView, tvDepartment, tvDepartmentTitle, tvDesignation, tvDesignationTitle, tvEmpStatus, tvEmpStatusTitle, tvName, tvPeriod, tvPeriodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
