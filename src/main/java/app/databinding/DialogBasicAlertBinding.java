/*
 * Gives typed access to the dialog_basic_alert layout's views. inflate loads the layout and hands
 * its root to bind, which looks up twelve ids in order, stopping at the first one missing and
 * throwing with its name. Eleven of the found views become public fields; layout_dialog is looked
 * up and required but has no field. The root is kept privately and handed out only through
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * The banner and alert dialog: either a server banner image with its action button, or an alert
 * card with title, body and primary and secondary buttons.
 */
public final class DialogBasicAlertBinding implements ViewBinding {
  /**
   * Private and set once; getRoot is the only way out, typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button btnBannerAction;

  public final Button btnPrimary;

  public final Button btnSecondary;

  public final CardView cvAlert;

  /**
   * Typed ConstraintLayout, so the view at cv_banner must be a ConstraintLayout rather than a
   * card; any other class makes bind throw ClassCastException.
   */
  public final ConstraintLayout cvBanner;

  public final ImageView ivBanner;

  public final ImageView ivClose;

  public final ImageView ivCloseDialog;

  public final ProgressBar pbBanner;

  public final TextView txtBody;

  public final TextView txtTitle;

  /**
   * Public and unchecked: callers who skip bind may pass nulls that the public fields then expose.
   * Argument order must match the field assignments below.
   */
  public DialogBasicAlertBinding(ConstraintLayout rootView, Button btnBannerAction, Button btnPrimary, Button btnSecondary, CardView cvAlert, ConstraintLayout cvBanner, ImageView ivBanner, ImageView ivClose, ImageView ivCloseDialog, ProgressBar pbBanner, TextView txtBody, TextView txtTitle) {
    this.rootView = rootView;
    this.btnBannerAction = btnBannerAction;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.cvAlert = cvAlert;
    this.cvBanner = cvBanner;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivCloseDialog = ivCloseDialog;
    this.pbBanner = pbBanner;
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBasicAlertBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  public static DialogBasicAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the parent only supplies layout
    // params and addView does the attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_basic_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static DialogBasicAlertBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves exactly the missing view's id for the
    // report after the block.
    missingId: {
      id = R.id.btn_banner_action;
      Button btnBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerAction == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.cv_alert;
      CardView cvAlert = ViewBindings.findChildViewById(rootView, id);
      if (cvAlert == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      ConstraintLayout cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      // layout_dialog must be present for bind to succeed, even though the binding keeps no field
      // for it. Removing it from the layout makes every bind throw here.
      id = R.id.layout_dialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.pb_banner;
      ProgressBar pbBanner = ViewBindings.findChildViewById(rootView, id);
      if (pbBanner == null) {
        break missingId;
      }

      id = R.id.txt_body;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException before any binding exists.
      return new DialogBasicAlertBinding((ConstraintLayout) rootView, btnBannerAction, btnPrimary, btnSecondary, cvAlert, cvBanner, ivBanner, ivClose, ivCloseDialog, pbBanner, txtBody, txtTitle);
    }
    // Reached only through a break. getResourceName yields the full name package:id/entry, for
    // example with the entry iv_banner when that image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
