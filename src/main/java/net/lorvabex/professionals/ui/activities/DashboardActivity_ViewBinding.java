/*
 * Connects the views of an inflated dashboard layout to DashboardActivity's fields and routes five
 * clickable views to its handlers; unbind later drops the field references. The constructor runs
 * once per activity and root view. It looks up each id under that root, casts the view to the
 * field's type with ViewBindingUtils, passing a text that names the field or method, and assigns
 * it straight to the activity. Click targets are found through findRequiredView and all other
 * views through findViewById. unbind must follow the constructor and may run only once.
 */
package net.lorvabex.professionals.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

import binding.ViewBindingUtils;
/**
 * Non-null from construction until unbind; null means the bindings were cleared.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
    private DashboardActivity target;

    /**
     * Android's findViewById returns null for an id absent from view's hierarchy, and that null is
     * what castView receives for the plain fields.
     */
    public DashboardActivity_ViewBinding(DashboardActivity dashboardActivity, View view) {
        this.target = dashboardActivity;
        dashboardActivity.rootLayout = ViewBindingUtils.castView(view.findViewById(R.id.bottom_nav_root), R.id.bottom_nav_root, "field 'rootLayout'", ConstraintLayout.class);
        dashboardActivity.dashboardRoot = ViewBindingUtils.castView(view.findViewById(R.id.dashboard_root), R.id.dashboard_root, "field 'dashboardRoot'", ConstraintLayout.class);
        // The alert view is looked up once and used for both the field and the listener, so the
        // handler sits on the same view the field points to.
        View alertLayoutView = ViewBindingUtils.findRequiredView(view, R.id.alert_layout, "method 'onClickPatientAlertLayout'");
        dashboardActivity.alertLayout = ViewBindingUtils.castView(alertLayoutView, R.id.alert_layout, "field 'alertLayout'", ConstraintLayout.class);
        // Alert layout clicks reach onClickPatientAlertLayout through a DebouncingOnClickListener
        // subclass, as do the back button and user image clicks below.
        alertLayoutView.setOnClickListener(new AlertLayoutClickListener(dashboardActivity));
        dashboardActivity.docTimeServices = ViewBindingUtils.castView(view.findViewById(R.id.cl_services_slider), R.id.cl_services_slider, "field 'docTimeServices'", ConstraintLayout.class);
        dashboardActivity.bottomNav = ViewBindingUtils.castView(view.findViewById(R.id.ll_bottom_nav), R.id.ll_bottom_nav, "field 'bottomNav'", LinearLayout.class);
        dashboardActivity.bottomNavActiveBar = ViewBindingUtils.castView(view.findViewById(R.id.ll_bottom_nav_active_bar), R.id.ll_bottom_nav_active_bar, "field 'bottomNavActiveBar'", LinearLayout.class);
        dashboardActivity.container = ViewBindingUtils.castView(view.findViewById(R.id.fragment_container), R.id.fragment_container, "field 'container'", FrameLayout.class);
        // Same single-lookup pattern as the alert layout: one view feeds both imgBackButton and
        // its BackButtonClickListener.
        View backButtonView = ViewBindingUtils.findRequiredView(view, R.id.img_back_button, "method 'onClickBackButton'");
        dashboardActivity.imgBackButton = ViewBindingUtils.castView(backButtonView, R.id.img_back_button, "field 'imgBackButton'", ImageView.class);
        backButtonView.setOnClickListener(new BackButtonClickListener(dashboardActivity));
        dashboardActivity.imgItem1 = ViewBindingUtils.castView(view.findViewById(R.id.img_item_1), R.id.img_item_1, "field 'imgItem1'", ImageView.class);
        dashboardActivity.imgItem2 = ViewBindingUtils.castView(view.findViewById(R.id.img_item_2), R.id.img_item_2, "field 'imgItem2'", ImageView.class);
        dashboardActivity.imgItem3 = ViewBindingUtils.castView(view.findViewById(R.id.img_item_3), R.id.img_item_3, "field 'imgItem3'", ImageView.class);
        dashboardActivity.imgItem4 = ViewBindingUtils.castView(view.findViewById(R.id.img_item_4), R.id.img_item_4, "field 'imgItem4'", ImageView.class);
        dashboardActivity.imgItem5 = ViewBindingUtils.castView(view.findViewById(R.id.img_item_5), R.id.img_item_5, "field 'imgItem5'", ImageView.class);
        // Same single-lookup pattern for the user image and its UserImageClickListener.
        View userImageView = ViewBindingUtils.findRequiredView(view, R.id.img_user, "method 'onClickUserImage'");
        dashboardActivity.imgUser = ViewBindingUtils.castView(userImageView, R.id.img_user, "field 'imgUser'", ImageView.class);
        userImageView.setOnClickListener(new UserImageClickListener(dashboardActivity));
        dashboardActivity.centerTitle = ViewBindingUtils.castView(view.findViewById(R.id.services_title), R.id.services_title, "field 'centerTitle'", TextView.class);
        dashboardActivity.subscriptionTitle = ViewBindingUtils.castView(view.findViewById(R.id.subscription_title), R.id.subscription_title, "field 'subscriptionTitle'", TextView.class);
        dashboardActivity.shade = ViewBindingUtils.castView(view.findViewById(R.id.bg_shade), R.id.bg_shade, "field 'shade'", ImageView.class);
        dashboardActivity.txtTitle = ViewBindingUtils.castView(view.findViewById(R.id.txt_title), R.id.txt_title, "field 'txtTitle'", TextView.class);
        dashboardActivity.txtAlertMessage = ViewBindingUtils.castView(view.findViewById(R.id.txt_alert_message), R.id.txt_alert_message, "field 'txtAlertMessage'", TextView.class);
        dashboardActivity.rvOtherServices = ViewBindingUtils.castView(view.findViewById(R.id.rv_other_services), R.id.rv_other_services, "field 'rvOtherServices'", RecyclerView.class);
        // The item containers get listeners but no fields. Only items 1, 2, 4 and 5 are wired
        // here, while imgItem1 through imgItem5 are bound as images above; each listener holds the
        // activity itself.
        ViewBindingUtils.findRequiredView(view, R.id.cl_item_1, "method 'onCLickItem1'").setOnClickListener(new Item1ClickListener(dashboardActivity));
        ViewBindingUtils.findRequiredView(view, R.id.cl_item_2, "method 'onCLickItem2'").setOnClickListener(new Item2ClickListener(dashboardActivity));
        ViewBindingUtils.findRequiredView(view, R.id.cl_item_4, "method 'onCLickItem4'").setOnClickListener(new Item4ClickListener(dashboardActivity));
        ViewBindingUtils.findRequiredView(view, R.id.cl_item_5, "method 'onCLickItem5'").setOnClickListener(new Item5ClickListener(dashboardActivity));
    }

    /** Clears the bound views, so the target no longer holds them. */
    @Override
    public void unbind() {
        // The field is copied and then nulled before the views are cleared, so a second call finds
        // null and throws.
        DashboardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only view fields are cleared; listeners set in the constructor stay on their views and
        // keep their reference to the activity.
        target.rootLayout = null;
        target.dashboardRoot = null;
        target.alertLayout = null;
        target.docTimeServices = null;
        target.bottomNav = null;
        target.bottomNavActiveBar = null;
        target.container = null;
        target.imgBackButton = null;
        target.imgItem1 = null;
        target.imgItem2 = null;
        target.imgItem3 = null;
        target.imgItem4 = null;
        target.imgItem5 = null;
        target.imgUser = null;
        target.centerTitle = null;
        target.subscriptionTitle = null;
        target.shade = null;
        target.txtTitle = null;
        target.txtAlertMessage = null;
        target.rvOtherServices = null;
    }
}
