/*
 * Connects an inflated availability layout to its AvailabilityFragment. The constructor looks up
 * fifteen views by id in the given root, casts each one to its widget type and stores it in a
 * fragment field. It also attaches eleven click listeners that forward taps to the fragment's
 * handlers. unbind reverses the field side by nulling all fifteen fields and dropping the target.
 * Construction must come after the layout exists and before fragment code reads those fields;
 * after unbind they read as null.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

import binding.ViewBindingUtils;
public class AvailabilityFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private AvailabilityFragment target;

    /**
     * The root view passed in must contain every id looked up here. Each description string names
     * the field and handler that the view serves.
     */
    public AvailabilityFragment_ViewBinding(AvailabilityFragment fragment, View view) {
        this.target = fragment;
        fragment.txtStep = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.txt_step, "field 'txtStep'"), R.id.txt_step, "field 'txtStep'", TextView.class);
        // A view that needs both a field and a click handler is looked up once into a local, so
        // the same instance is cast and gets the listener.
        View startTimeView = ViewBindingUtils.findRequiredView(view, R.id.txt_start_time, "field 'txtStart' and method 'onClickStartingTime'");
        fragment.txtStart = ViewBindingUtils.castView(startTimeView, R.id.txt_start_time, "field 'txtStart'", TextView.class);
        // Each listener holds its own reference to the fragment. Butter Knife's debouncing base
        // shares one enabled flag across all such listeners, so a tap here also blocks taps on the
        // other views until the main thread's next pass.
        startTimeView.setOnClickListener(new AvailabilityFragmentStartTimeClickListener(fragment));
        View endTimeView = ViewBindingUtils.findRequiredView(view, R.id.txt_end_time, "field 'txtEnd' and method 'onClickEndTime'");
        fragment.txtEnd = ViewBindingUtils.castView(endTimeView, R.id.txt_end_time, "field 'txtEnd'", TextView.class);
        endTimeView.setOnClickListener(new AvailabilityFragmentEndTimeClickListener(fragment));
        // The heading has no handler, so only the field is assigned.
        fragment.txtWeekdaysHeading = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.txt_please_select_days, "field 'txtWeekdaysHeading'"), R.id.txt_please_select_days, "field 'txtWeekdaysHeading'", TextView.class);
        View backButtonView = ViewBindingUtils.findRequiredView(view, R.id.img_back_button, "field 'imgBackButton' and method 'onClickBackButton'");
        fragment.imgBackButton = ViewBindingUtils.castView(backButtonView, R.id.img_back_button, "field 'imgBackButton'", ImageView.class);
        backButtonView.setOnClickListener(new AvailabilityFragmentBackButtonClickListener(fragment));
        // The seven day views follow the same pattern, Saturday through Friday. Each day has its
        // own listener class that calls a day-specific handler.
        View satView = ViewBindingUtils.findRequiredView(view, R.id.txt_day_sat, "field 'txtDaySat' and method 'onClickSat'");
        fragment.txtDaySat = ViewBindingUtils.castView(satView, R.id.txt_day_sat, "field 'txtDaySat'", TextView.class);
        satView.setOnClickListener(new AvailabilityFragmentSatClickListener(fragment));
        View sunView = ViewBindingUtils.findRequiredView(view, R.id.txt_day_sun, "field 'txtDaySun' and method 'onClickSun'");
        fragment.txtDaySun = ViewBindingUtils.castView(sunView, R.id.txt_day_sun, "field 'txtDaySun'", TextView.class);
        sunView.setOnClickListener(new AvailabilityFragmentSunClickListener(fragment));
        View monView = ViewBindingUtils.findRequiredView(view, R.id.txt_day_mon, "field 'txtDayMon' and method 'onClickMon'");
        fragment.txtDayMon = ViewBindingUtils.castView(monView, R.id.txt_day_mon, "field 'txtDayMon'", TextView.class);
        monView.setOnClickListener(new AvailabilityFragmentMonClickListener(fragment));
        View tueView = ViewBindingUtils.findRequiredView(view, R.id.txt_day_tue, "field 'txtDayTue' and method 'onClickTue'");
        fragment.txtDayTue = ViewBindingUtils.castView(tueView, R.id.txt_day_tue, "field 'txtDayTue'", TextView.class);
        tueView.setOnClickListener(new AvailabilityFragmentTueClickListener(fragment));
        View wedView = ViewBindingUtils.findRequiredView(view, R.id.txt_day_wed, "field 'txtDayWed' and method 'onClickWed'");
        fragment.txtDayWed = ViewBindingUtils.castView(wedView, R.id.txt_day_wed, "field 'txtDayWed'", TextView.class);
        wedView.setOnClickListener(new AvailabilityFragmentWedClickListener(fragment));
        View thuView = ViewBindingUtils.findRequiredView(view, R.id.txt_day_thu, "field 'txtDayThu' and method 'onClickThu'");
        fragment.txtDayThu = ViewBindingUtils.castView(thuView, R.id.txt_day_thu, "field 'txtDayThu'", TextView.class);
        thuView.setOnClickListener(new AvailabilityFragmentThuClickListener(fragment));
        View friView = ViewBindingUtils.findRequiredView(view, R.id.txt_day_fri, "field 'txtDayFri' and method 'onClickFri'");
        fragment.txtDayFri = ViewBindingUtils.castView(friView, R.id.txt_day_fri, "field 'txtDayFri'", TextView.class);
        friView.setOnClickListener(new AvailabilityFragmentFriClickListener(fragment));
        // The proceed view is typed as Button, so the cast checks that the view found at this id
        // is one.
        View proceedNextView = ViewBindingUtils.findRequiredView(view, R.id.btn_proceed_next, "field 'btnProceedNext' and method 'onClickProceedNext'");
        fragment.btnProceedNext = ViewBindingUtils.castView(proceedNextView, R.id.btn_proceed_next, "field 'btnProceedNext'", Button.class);
        proceedNextView.setOnClickListener(new AvailabilityFragmentProceedNextClickListener(fragment));
        // The scroll view and the keep-in-mind layout are bound to fields only, with no click
        // handler.
        fragment.scrollView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        fragment.keepInMindLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.keep_in_mind_layout, "field 'keepInMindLayout'"), R.id.keep_in_mind_layout, "field 'keepInMindLayout'", ConstraintLayout.class);
    }

    /** Clears the bound views, so the target no longer holds them. */
    @Override
    public void unbind() {
        AvailabilityFragment target = this.target;
        // A repeated call finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the fields are nulled. Listeners already set on the views stay attached and still
        // refer to the fragment.
        target.txtStep = null;
        target.txtStart = null;
        target.txtEnd = null;
        target.txtWeekdaysHeading = null;
        target.imgBackButton = null;
        target.txtDaySat = null;
        target.txtDaySun = null;
        target.txtDayMon = null;
        target.txtDayTue = null;
        target.txtDayWed = null;
        target.txtDayThu = null;
        target.txtDayFri = null;
        target.btnProceedNext = null;
        target.scrollView = null;
        target.keepInMindLayout = null;
    }
}
