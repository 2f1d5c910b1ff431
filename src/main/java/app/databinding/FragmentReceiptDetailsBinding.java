/*
 * Binds the views of the fragment_receipt_details layout, including a nested DoctorCardBinding for
 * the doctor card, and also implements y1.a_2. inflate builds the layout and calls bind. bind
 * finds the twenty-seven views under the root in a fixed order and throws on the first one absent;
 * otherwise it builds the nested binding and passes everything to the constructor, which only
 * stores it. The constructor is reached through bind only after every lookup has succeeded, so no
 * partial binding comes out of it. Twenty-one of the views are TextViews; the rest are the back
 * image, two ConstraintLayouts, a CustomPdfView, a plain View and the doctor card binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.DoctorCardBinding;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.utilities.pdfviewer.CustomPdfView;

/**
 * View binding for a payment receipt: the doctor card, the fee lines with their values and the download link.
 */
public final class FragmentReceiptDetailsBinding implements ViewBinding, y1.a_2 {

    /**
     * The root given to bind, cast to ConstraintLayout; it backs both getRoot and b, so the two
     * always return one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBackButton;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as the app's CustomPdfView, so a view of another type under document_view throws
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final CustomPdfView documentView;

    @NonNull
    public final ConstraintLayout layoutReceiptDetails;

    @NonNull
    public final TextView tvVat;

    /**
     * Held as a plain View, so any view class with the placeholder id satisfies bind.
     */
    @NonNull
    public final View placeholder;

    @NonNull
    public final TextView tvVatValue;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtConsultationFee;

    @NonNull
    public final TextView txtConsultationFeeValue;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDateAndTime;

    @NonNull
    public final TextView txtDiscount;

    @NonNull
    public final TextView txtDiscountValue;

    @NonNull
    public final TextView txtDownloadReceipt;

    @NonNull
    public final TextView txtPaymentMethod;

    @NonNull
    public final TextView txtPaymentMethodValue;

    @NonNull
    public final TextView txtReceiptNo;

    @NonNull
    public final TextView txtReceiptNoValue;

    @NonNull
    public final TextView txtServiceFee;

    @NonNull
    public final TextView txtServiceFeeValue;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtTotal;

    @NonNull
    public final TextView txtTotalValue;

    @NonNull
    public final TextView txtType;

    /**
     * A nested binding rather than a view: bind finds the view with id view_doctor_profile and
     * builds this from it with DoctorCardBinding.bind.
     */
    @NonNull
    public final DoctorCardBinding viewDoctorProfile;

    /**
     * Stores its arguments only, checking nothing. bind's final call must list them in this
     * parameter order, and since twenty-one of them are TextViews, most of them side by side, a
     * swap between two would still compile and tie the wrong views to those fields.
     */
    public FragmentReceiptDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBackButton, @NonNull ConstraintLayout container, @NonNull CustomPdfView documentView, @NonNull ConstraintLayout layoutReceiptDetails, @NonNull TextView tvVat, @NonNull View placeholder, @NonNull TextView tvVatValue, @NonNull TextView txtAmount, @NonNull TextView txtConsultationFee, @NonNull TextView txtConsultationFeeValue, @NonNull TextView txtDate, @NonNull TextView txtDateAndTime, @NonNull TextView txtDiscount, @NonNull TextView txtDiscountValue, @NonNull TextView txtDownloadReceipt, @NonNull TextView txtPaymentMethod, @NonNull TextView txtPaymentMethodValue, @NonNull TextView txtReceiptNo, @NonNull TextView txtReceiptNoValue, @NonNull TextView txtServiceFee, @NonNull TextView txtServiceFeeValue, @NonNull TextView txtTime, @NonNull TextView txtTitle, @NonNull TextView txtTotal, @NonNull TextView txtTotalValue, @NonNull TextView txtType, @NonNull DoctorCardBinding viewDoctorProfile) {
        this.rootView = rootView;
        this.imgBackButton = imgBackButton;
        this.container = container;
        this.documentView = documentView;
        this.layoutReceiptDetails = layoutReceiptDetails;
        this.tvVat = tvVat;
        this.placeholder = placeholder;
        this.tvVatValue = tvVatValue;
        this.txtAmount = txtAmount;
        this.txtConsultationFee = txtConsultationFee;
        this.txtConsultationFeeValue = txtConsultationFeeValue;
        this.txtDate = txtDate;
        this.txtDateAndTime = txtDateAndTime;
        this.txtDiscount = txtDiscount;
        this.txtDiscountValue = txtDiscountValue;
        this.txtDownloadReceipt = txtDownloadReceipt;
        this.txtPaymentMethod = txtPaymentMethod;
        this.txtPaymentMethodValue = txtPaymentMethodValue;
        this.txtReceiptNo = txtReceiptNo;
        this.txtReceiptNoValue = txtReceiptNoValue;
        this.txtServiceFee = txtServiceFee;
        this.txtServiceFeeValue = txtServiceFeeValue;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
        this.txtTotal = txtTotal;
        this.txtTotalValue = txtTotalValue;
        this.txtType = txtType;
        this.viewDoctorProfile = viewDoctorProfile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** getRoot() under the name of the binding type the click handlers hold it as (y1.a_2). */
    @Override
    public View b() {
        return rootView;
    }

    @NonNull
    public static FragmentReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so that inflate returns the layout's root rather than the parent;
        // the parent, if any, only supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_receipt_details, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in field order and stops at the first absent one. Example: without
     * txt_discount, the twelve lookups before it pass, id holds the discount id when the null
     * breaks out, and the exception names that resource; nothing after it, the doctor card
     * included, is looked up.
     */
    @NonNull
    public static FragmentReceiptDetailsBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        // A break leaves this block with id still naming the missing view; the return at its end
        // is the only exit without an exception.
        missingId: {
            id = R.id.img_back_button;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when nothing there has the id.
            ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
            if (imgBackButton == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.document_view;
            CustomPdfView documentView = ViewBindings.findChildViewById(rootView, id);
            if (documentView == null) {
                break missingId;
            }

            id = R.id.layout_receipt_details;
            ConstraintLayout layoutReceiptDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutReceiptDetails == null) {
                break missingId;
            }

            // The VAT pair is looked up around placeholder, in the same order as the fields are
            // declared; this order only sets which absent view is reported first.
            id = R.id.tv_vat;
            TextView tvVat = ViewBindings.findChildViewById(rootView, id);
            if (tvVat == null) {
                break missingId;
            }

            id = R.id.placeholder;
            // A plain View lookup: the generic result takes this variable's type, so no cast can
            // fail here.
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.tv_vat_value;
            TextView tvVatValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVatValue == null) {
                break missingId;
            }

            id = R.id.txt_amount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txt_consultation_fee;
            TextView txtConsultationFee = ViewBindings.findChildViewById(rootView, id);
            if (txtConsultationFee == null) {
                break missingId;
            }

            id = R.id.txt_consultation_fee_value;
            TextView txtConsultationFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtConsultationFeeValue == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_date_and_time;
            TextView txtDateAndTime = ViewBindings.findChildViewById(rootView, id);
            if (txtDateAndTime == null) {
                break missingId;
            }

            id = R.id.txt_discount;
            TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscount == null) {
                break missingId;
            }

            id = R.id.txt_discount_value;
            TextView txtDiscountValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscountValue == null) {
                break missingId;
            }

            id = R.id.txt_download_receipt;
            TextView txtDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
            if (txtDownloadReceipt == null) {
                break missingId;
            }

            id = R.id.txt_payment_method;
            TextView txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentMethod == null) {
                break missingId;
            }

            id = R.id.txt_payment_method_value;
            TextView txtPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentMethodValue == null) {
                break missingId;
            }

            id = R.id.txt_receipt_no;
            TextView txtReceiptNo = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptNo == null) {
                break missingId;
            }

            id = R.id.txt_receipt_no_value;
            TextView txtReceiptNoValue = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptNoValue == null) {
                break missingId;
            }

            id = R.id.txt_service_fee;
            TextView txtServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (txtServiceFee == null) {
                break missingId;
            }

            id = R.id.txt_service_fee_value;
            TextView txtServiceFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtServiceFeeValue == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_total;
            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            id = R.id.txt_total_value;
            TextView txtTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalValue == null) {
                break missingId;
            }

            id = R.id.txt_type;
            TextView txtType = ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            id = R.id.view_doctor_profile;
            // Found as a plain View: this binding needs only the card's root, and its typed views
            // come from DoctorCardBinding.bind below.
            View viewDoctorProfileView = ViewBindings.findChildViewById(rootView, id);
            if (viewDoctorProfileView == null) {
                break missingId;
            }
            // Runs after the null check, so the nested bind is given a found view; as the last
            // step before construction, it runs only once all twenty-six other views here have
            // been found.
            DoctorCardBinding viewDoctorProfile = DoctorCardBinding.bind(viewDoctorProfileView);

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout;
            // the argument order must match the constructor's parameters.
            return new FragmentReceiptDetailsBinding((ConstraintLayout) rootView, imgBackButton, container, documentView, layoutReceiptDetails, tvVat, placeholder, tvVatValue, txtAmount, txtConsultationFee, txtConsultationFeeValue, txtDate, txtDateAndTime, txtDiscount, txtDiscountValue, txtDownloadReceipt, txtPaymentMethod, txtPaymentMethodValue, txtReceiptNo, txtReceiptNoValue, txtServiceFee, txtServiceFeeValue, txtTime, txtTitle, txtTotal, txtTotalValue, txtType, viewDoctorProfile);
        }
        // getResourceName gives the id's package:type/entry name, so the message names the view,
        // not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // inflate calls bind, so an incomplete layout makes inflate throw this same exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
