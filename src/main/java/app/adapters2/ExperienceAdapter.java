/*
 * Shows a doctor's work history in a RecyclerView, one PrescriptionModel per row of the
 * item_doctor_experience layout. onCreateViewHolder inflates the row, checks that each required
 * child exists and wraps the views in an ItemDoctorExperienceBinding, which onBindViewHolder then
 * fills. The four title texts go to TextBinder as the labels entry for their key, together with a
 * string resource id, and the locale given to the constructor is applied to the period text.
 * labels starts empty and is public and replaceable, so rows bound before a replacement keep their
 * old titles until they are bound again.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseBindingAdapter;

import app.common.DateTimeUtil;
import app.common.TextBinder;

import app.databinding.ItemDoctorExperienceBinding;

import java.util.HashMap;
import java.util.Map;

import entities.PrescriptionModel;

import net.lorvabex.professionals.R;
import kotlin.jvm.internal.Intrinsics;

public final class ExperienceAdapter extends BaseBindingAdapter {
    /**
     * Keys read by this adapter are label_designation, label_department, label_employment_status,
     * label_period, label_none and experience_present. A missing key makes get return null.
     */
    public Map<String, String> labels;
    /**
     * Passed to TextBinder.setBengaliText for the period view on every bind.
     */
    public final String locale;

    public ExperienceAdapter(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "locale");
        this.locale = str;
        this.labels = new HashMap<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BaseBindingAdapter.BindingViewHolder bindingViewHolder = (BaseBindingAdapter.BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        ItemDoctorExperienceBinding itemDoctorExperienceBinding = (ItemDoctorExperienceBinding) bindingViewHolder.binding;
        TextBinder textBinder = TextBinder.INSTANCE;
        TextView textView = itemDoctorExperienceBinding.tvDesignationTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDesignationTitle");
        // Each title receives the labels value, or null when the key is absent, along with the
        // matching string resource.
        textBinder.setTextOrResource(textView, this.labels.get("label_designation"), R.string.label_designation);
        TextView textView2 = itemDoctorExperienceBinding.tvDepartmentTitle;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDepartmentTitle");
        textBinder.setTextOrResource(textView2, this.labels.get("label_department"), R.string.label_department);
        TextView textView3 = itemDoctorExperienceBinding.tvEmpStatusTitle;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvEmpStatusTitle");
        textBinder.setTextOrResource(textView3, this.labels.get("label_employment_status"), R.string.label_employment_status);
        TextView textView4 = itemDoctorExperienceBinding.tvPeriodTitle;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvPeriodTitle");
        textBinder.setTextOrResource(textView4, this.labels.get("label_period"), R.string.label_period);
        PrescriptionModel prescriptionModel = (PrescriptionModel) getItem(i);
        itemDoctorExperienceBinding.tvName.setText(prescriptionModel.hospitalName);
        itemDoctorExperienceBinding.tvDesignation.setText(prescriptionModel.designation);
        itemDoctorExperienceBinding.tvDepartment.setText(prescriptionModel.department);
        // The status text defaults to the label_none entry, or to the R.string.none resource when
        // that key is absent. It keeps this value whenever the dates below are incomplete.
        String str = this.labels.get("label_none");
        String string = str == null ? getContext().getString(R.string.none) : str;
        Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.none)");
        // A current job needs only fromDate and shows "<from> - <present label>". A past job needs
        // both dates and shows "<from> - <to>", with each date passed through
        // DateTimeUtil.getRelativeDate. A current job with no fromDate, or a past job missing
        // either date, keeps the none text.
        if (prescriptionModel.currentlyWorking) {
            if (prescriptionModel.fromDate != null) {
                String str2 = this.labels.get("experience_present");
                if (str2 == null) {
                    str2 = getContext().getString(R.string.experience_present);
                    Intrinsics.checkNotNullExpressionValue(str2, "mContext.getString(R.string.experience_present)");
                }
                string = DateTimeUtil.getRelativeDate(prescriptionModel.fromDate) + " - " + str2;
            }
        } else if (!(prescriptionModel.fromDate == null || prescriptionModel.toDate == null)) {
            string = DateTimeUtil.getRelativeDate(prescriptionModel.fromDate) + " - " + DateTimeUtil.getRelativeDate(prescriptionModel.toDate);
        }
        itemDoctorExperienceBinding.tvEmpStatus.setText(string);
        // The period text comes from durationMonths alone, not from the dates.
        // DateTimeUtil.formatYearsMonths turns it into text using the context.
        itemDoctorExperienceBinding.tvPeriod.setText(DateTimeUtil.formatYearsMonths(prescriptionModel.durationMonths, getContext()));
        TextView textView5 = itemDoctorExperienceBinding.tvPeriod;
        Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvPeriod");
        textBinder.setBengaliText(textView5, this.locale);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Stores the parent's context in the field inherited from BaseBindingAdapter. RecyclerView
        // creates a holder before binding it, so this runs before any bind on that holder.
        this.context = context;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doctor_experience, viewGroup, false);
        // Tracks the id of the view being looked up, reported if it is missing.
        int missingId = R.id.cl_content;
        // The checks run in a fixed order and missingId is set just before each one, so the
        // exception below names the first id whose lookup returned null. cl_content and guideline
        // are only checked, not kept in the binding, and root is the inflated view itself.
        if ((ConstraintLayout) com.bumptech.glide.e_2.i(view, R.id.cl_content) != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.guideline;
            if ((Guideline) com.bumptech.glide.e_2.i(view, R.id.guideline) != null) {
                missingId = R.id.tv_department;
                TextView department = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_department);
                if (department != null) {
                    missingId = R.id.tv_department_title;
                    TextView departmentTitle = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_department_title);
                    if (departmentTitle != null) {
                        missingId = R.id.tv_designation;
                        TextView designation = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_designation);
                        if (designation != null) {
                            missingId = R.id.tv_designation_title;
                            TextView designationTitle = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_designation_title);
                            if (designationTitle != null) {
                                missingId = R.id.tv_emp_status;
                                TextView empStatus = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_emp_status);
                                if (empStatus != null) {
                                    missingId = R.id.tv_emp_status_title;
                                    TextView empStatusTitle = (TextView) com.bumptech.glide.e_2.i(view,
                                            R.id.tv_emp_status_title);
                                    if (empStatusTitle != null) {
                                        missingId = R.id.tv_name;
                                        TextView name = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_name);
                                        if (name != null) {
                                            missingId = R.id.tv_period;
                                            TextView period = (TextView) com.bumptech.glide.e_2.i(view, R.id.tv_period);
                                            if (period != null) {
                                                missingId = R.id.tv_period_title;
                                                TextView periodTitle = (TextView) com.bumptech.glide.e_2.i(view,
                                                        R.id.tv_period_title);
                                                if (periodTitle != null) {
                                                    ItemDoctorExperienceBinding binding = new ItemDoctorExperienceBinding(
                                                            root, department, departmentTitle, designation,
                                                            designationTitle, empStatus, empStatusTitle, name, period,
                                                            periodTitle);
                                                    return new BaseBindingAdapter.BindingViewHolder(binding);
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
        // Reached only when a check failed. getResourceName turns the id into its full resource
        // name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
