/*
 * Binds the prescription panel's views to fields: the title, the prescription container with its
 * date and loading text, an image view and a PDF view, two progress bars, the download and view
 * buttons, and the download and order-medicine rows. inflate builds the layout without attaching
 * it and then calls bind. bind requires all fourteen children, throws on the first one missing,
 * and builds the binding. The constructor also stores the prescription container a second time
 * under banner, so both names lead to one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.utilities.pdfviewer.CustomPdfView;

/**
 * View binding for layout layout_prescription_download: holds the views it names, found by id.
 */
public final class LayoutPrescriptionDownloadBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitleLastPrescription;

  @NonNull
  public final ConstraintLayout layoutPrescription;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLoading;

  /**
   * The panel holds both an ImageView and a CustomPdfView for the prescription. bind requires
   * both, so neither can be left out of the layout, whichever one a caller shows.
   */
  @NonNull
  public final ImageView imgPrescription;

  @NonNull
  public final CustomPdfView pdfView;

  /**
   * loadingIndicator and downloadProgress are two separate ProgressBars under loading_indicator
   * and download_progress.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final Button btnDownloadPrescription;

  @NonNull
  public final Button btnViewPrescription;

  /**
   * llDownload and txtDownload are separate fields, a LinearLayout and a TextView under
   * ll_download and txt_download.
   */
  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView txtDownload;

  /**
   * A LinearLayout, not a Button like the two prescription actions; txtOrderMedicine is a separate
   * field.
   */
  @NonNull
  public final LinearLayout btnOrderMedicine;

  @NonNull
  public final TextView txtOrderMedicine;

  /** The panel's prescription (layout_prescription), which a photo's tap shows, under the name its close hides. */
  @NonNull
  public final ConstraintLayout banner;

  /**
   * Fifteen positional arguments. banner is not among them and is derived from layoutPrescription,
   * so a caller cannot give it a different view.
   */
  public LayoutPrescriptionDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtTitleLastPrescription, @NonNull ConstraintLayout layoutPrescription, @NonNull TextView txtDate, @NonNull TextView txtLoading, @NonNull ImageView imgPrescription, @NonNull CustomPdfView pdfView, @NonNull ProgressBar loadingIndicator, @NonNull ProgressBar downloadProgress, @NonNull Button btnDownloadPrescription, @NonNull Button btnViewPrescription, @NonNull LinearLayout llDownload, @NonNull TextView txtDownload, @NonNull LinearLayout btnOrderMedicine, @NonNull TextView txtOrderMedicine) {
    this.rootView = rootView;
    this.txtTitleLastPrescription = txtTitleLastPrescription;
    this.layoutPrescription = layoutPrescription;
    this.txtDate = txtDate;
    this.txtLoading = txtLoading;
    this.imgPrescription = imgPrescription;
    this.pdfView = pdfView;
    this.loadingIndicator = loadingIndicator;
    this.downloadProgress = downloadProgress;
    this.btnDownloadPrescription = btnDownloadPrescription;
    this.btnViewPrescription = btnViewPrescription;
    this.llDownload = llDownload;
    this.txtDownload = txtDownload;
    this.btnOrderMedicine = btnOrderMedicine;
    this.txtOrderMedicine = txtOrderMedicine;
    // banner and layoutPrescription refer to the same object, so a visibility change through
    // either field shows in both.
    this.banner = layoutPrescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrescriptionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrescriptionDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false so the call returns the panel's own root for bind; addView attaches it
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.layout_prescription_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrescriptionDownloadBinding bind(@NonNull View rootView) {
    // The starting 0 is never read. The block assigns id before its first lookup and before every
    // break, so the throw always sees a real id.
    int id = 0;
    // The first null lookup breaks out of this block; only when all fourteen are found does the
    // return below skip the throw.
    missingId: {
      id = R.id.txt_title_last_prescription;
      TextView txtTitleLastPrescription = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLastPrescription == null) {
        break missingId;
      }

      id = R.id.layout_prescription;
      ConstraintLayout layoutPrescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrescription == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_loading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.img_prescription;
      ImageView imgPrescription = ViewBindings.findChildViewById(rootView, id);
      if (imgPrescription == null) {
        break missingId;
      }

      // The lookup result is cast to CustomPdfView on assignment, so a view of another class under
      // pdf_view throws ClassCastException, not the missing-view exception.
      id = R.id.pdf_view;
      CustomPdfView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.btn_download_prescription;
      Button btnDownloadPrescription = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPrescription == null) {
        break missingId;
      }

      id = R.id.btn_view_prescription;
      Button btnViewPrescription = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPrescription == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.txt_download;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.btn_order_medicine;
      LinearLayout btnOrderMedicine = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderMedicine == null) {
        break missingId;
      }

      id = R.id.txt_order_medicine;
      TextView txtOrderMedicine = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderMedicine == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. The constructor sets banner from layoutPrescription,
      // so it is not passed here.
      return new LayoutPrescriptionDownloadBinding((ConstraintLayout) rootView, txtTitleLastPrescription, layoutPrescription, txtDate, txtLoading, imgPrescription, pdfView, loadingIndicator, downloadProgress, btnDownloadPrescription, btnViewPrescription, llDownload, txtDownload, btnOrderMedicine, txtOrderMedicine);
    }
    // Example: if btn_view_prescription is absent, the nine earlier lookups succeed and id becomes
    // btn_view_prescription. The message then ends with package:id/btn_view_prescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
