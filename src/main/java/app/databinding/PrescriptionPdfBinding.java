/*
 * Binds the prescription PDF layout: close and prescription images, download controls, a
 * CustomPdfView and several text views, all held as final fields. bind() searches the inflated
 * root for thirteen child IDs in a fixed order and stops at the first one missing, reporting it by
 * resource name. When all are found, it builds the binding with the root cast to ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.utilities.pdfviewer.CustomPdfView;

public final class PrescriptionPdfBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imgClose;

    public final ImageView imgPrescription;

    /**
     * A child ConstraintLayout found by ID, distinct from rootView.
     */
    public final ConstraintLayout layoutRoot;

    public final LinearLayout llBtnDownload;

    public final CustomPdfView pdfView1;

    public final TextView txtDate;

    public final TextView txtDownload;

    public final TextView txtLoading;

    public final TextView txtOrderMedicine;

    public final TextView txtTitleLastPrescription;

    public PrescriptionPdfBinding(ConstraintLayout rootView, ImageView imgClose,
            ImageView imgPrescription, ConstraintLayout layoutRoot,
            LinearLayout llBtnDownload, CustomPdfView pdfView1, TextView txtDate,
            TextView txtDownload, TextView txtLoading,
            TextView txtOrderMedicine, TextView txtTitleLastPrescription) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgPrescription = imgPrescription;
        this.layoutRoot = layoutRoot;
        this.llBtnDownload = llBtnDownload;
        this.pdfView1 = pdfView1;
        this.txtDate = txtDate;
        this.txtDownload = txtDownload;
        this.txtLoading = txtLoading;
        this.txtOrderMedicine = txtOrderMedicine;
        this.txtTitleLastPrescription = txtTitleLastPrescription;
    }

    /**
     * Uses a labeled block. Each lookup that fails breaks out with id still set to the missing
     * child, so one throw at the end covers every case.
     */
    public static PrescriptionPdfBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            // img_download must exist for bind to succeed, but no field keeps it.
            id = R.id.img_download;
            ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }

            // img_medicine is also required but not kept.
            id = R.id.img_medicine;
            ImageView imgMedicine = ViewBindings.findChildViewById(rootView, id);
            if (imgMedicine == null) {
                break missingId;
            }

            id = R.id.img_prescription;
            ImageView imgPrescription = ViewBindings.findChildViewById(rootView, id);
            if (imgPrescription == null) {
                break missingId;
            }

            id = R.id.layout_root;
            ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.ll_btn_download;
            LinearLayout llBtnDownload = ViewBindings.findChildViewById(rootView, id);
            if (llBtnDownload == null) {
                break missingId;
            }

            // ll_order_medicine_online is required but not kept.
            id = R.id.ll_order_medicine_online;
            LinearLayout llOrderMedicineOnline = ViewBindings.findChildViewById(rootView, id);
            if (llOrderMedicineOnline == null) {
                break missingId;
            }

            // The PDF view is looked up by its concrete CustomPdfView type.
            id = R.id.pdf_view_1;
            CustomPdfView pdfView1 = ViewBindings.findChildViewById(rootView, id);
            if (pdfView1 == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_download;
            TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
            if (txtDownload == null) {
                break missingId;
            }

            id = R.id.txt_loading;
            TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
            if (txtLoading == null) {
                break missingId;
            }

            id = R.id.txt_order_medicine;
            TextView txtOrderMedicine = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderMedicine == null) {
                break missingId;
            }

            id = R.id.txt_title_last_prescription;
            TextView txtTitleLastPrescription = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleLastPrescription == null) {
                break missingId;
            }

            // The root passed in must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new PrescriptionPdfBinding((ConstraintLayout) rootView, imgClose, imgPrescription,
                    layoutRoot, llBtnDownload, pdfView1, txtDate, txtDownload, txtLoading,
                    txtOrderMedicine, txtTitleLastPrescription);
        }
        // Only reached through a break. The message names the first child, in lookup order, that
        // was absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
