/*
 * Binds one page of an attachment pager that holds an image view, a CustomPdfView and a loading
 * text. inflate builds the page, and bind requires all three ids under the root, throwing a
 * NullPointerException that names the first missing one. bind sets no visibility or content, so
 * which of the image or PDF view shows is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.utilities.pdfviewer.CustomPdfView;

/**
 * One page of the attachment pager: the image, the PDF view, and the loading text shown until the
 * image arrives.
 */
public final class ItemImagePagerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgDisplay;

  public final CustomPdfView pdfViewer;

  public final TextView tvLoading;

  public ItemImagePagerBinding(ConstraintLayout rootView, ImageView imgDisplay, CustomPdfView pdfViewer, TextView tvLoading) {
    this.rootView = rootView;
    this.imgDisplay = imgDisplay;
    this.pdfViewer = pdfViewer;
    this.tvLoading = tvLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemImagePagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImagePagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static ItemImagePagerBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run image, PDF, then loading text; with the PDF and loading views both absent, the
      // message names pdf_viewer.
      id = R.id.img_display;
      ImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.pdf_viewer;
      // Assigning to CustomPdfView casts the found view, so the layout must declare that class at
      // pdf_viewer or ClassCastException follows.
      CustomPdfView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ItemImagePagerBinding((ConstraintLayout) rootView, imgDisplay, pdfViewer, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
