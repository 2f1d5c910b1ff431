/*
 * Inflates fragment_payment_history, or binds a view inflated from it, and holds the back button,
 * title, the amount, date and method texts, the list and two layouts for data and no data. bind
 * finds the eight children by id in alphabetical order of id, stopping at the first one missing
 * and throwing a NullPointerException that names it. Both dataLayout and layoutNoData are always
 * bound; nothing here chooses which is shown, so callers set their visibility.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for the payment history list with its column headers and the no-data layout.
 */
public final class PaymentHistoryBinding implements ViewBinding {

    /**
     * Private, so code outside reaches the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout dataLayout;

    @NonNull
    public final ImageView imgBackButton;

    @NonNull
    public final ConstraintLayout layoutNoData;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtAmountColumn;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtMethod;

    @NonNull
    public final TextView txtTitle;

    /**
     * Does no checks of its own; bind is the path that makes sure every argument is non-null.
     */
    public PaymentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dataLayout, @NonNull ImageView imgBackButton, @NonNull ConstraintLayout layoutNoData, @NonNull RecyclerView recyclerView, @NonNull TextView txtAmountColumn, @NonNull TextView txtDate, @NonNull TextView txtMethod, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.dataLayout = dataLayout;
        this.imgBackButton = imgBackButton;
        this.layoutNoData = layoutNoData;
        this.recyclerView = recyclerView;
        this.txtAmountColumn = txtAmountColumn;
        this.txtDate = txtDate;
        this.txtMethod = txtMethod;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand afterward, so bind always receives
        // the inflated view; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentHistoryBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        // Example: a layout lacking both txt_date and txt_title fails on txt_date, the sixth
        // lookup, and the last two lookups never run.
        missingId: {
            id = R.id.data_layout;
            ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.img_back_button;
            ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
            if (imgBackButton == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // Each lookup's generic result takes the variable's type, so a view of another class
            // under this id throws ClassCastException here instead of the missing-view error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_amount_column;
            TextView txtAmountColumn = ViewBindings.findChildViewById(rootView, id);
            if (txtAmountColumn == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_method;
            TextView txtMethod = ViewBindings.findChildViewById(rootView, id);
            if (txtMethod == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Only reached after all eight checks pass; the root cast throws if
            // fragment_payment_history's root is not a ConstraintLayout.
            return new PaymentHistoryBinding((ConstraintLayout) rootView, dataLayout, imgBackButton, layoutNoData, recyclerView, txtAmountColumn, txtDate, txtMethod, txtTitle);
        }
        // getResourceName gives the full package:type/entry name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
