/*
 * Binds an AttachmentDialog to its inflated view. The constructor looks up each view by id, casts
 * it into a dialog field, and attaches debouncing click listeners that forward to the dialog's
 * close, download and order-medicine handlers. unbind undoes only the field part: it clears the
 * target reference and the three view fields, and can succeed once per binding. Every id is
 * resolved against the source view, so it must be the dialog's root view.
 */
package net.lorvabex.professionals.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

import butterknife.internal.DebouncingOnClickListener;
import viewbinding.ViewBindingUtils;

/** @noinspection ALL*/
public final class AttachmentDialog_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
    * detected.
    */
   private AttachmentDialog target;

   public AttachmentDialog_ViewBinding(final AttachmentDialog target, View source) {
      this.target = target;
      // Field bindings
      target.tvLoading = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tv_loading, "field 'tvLoading'"), R.id.tv_loading, "field 'tvLoading'", TextView.class);
      target.ivAttachment = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.iv_attachment, "field 'ivAttachment'"), R.id.iv_attachment, "field 'ivAttachment'", ImageView.class);

      // The field is read from txt_download, while the download click below is attached to
      // ll_download, which is a different view.
      target.btDownload = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_download, "field 'btDownload'"), R.id.txt_download, "field 'btDownload'", TextView.class);

      // Method bindings.
     ViewBindingUtils.findRequiredView(source, R.id.iv_close, "method 'closeClicked'")
             .setOnClickListener(new CloseClickListener(target));

      // DebouncingOnClickListener shares one enabled flag across all such listeners. After a click
      // it ignores further clicks on any debounced view until a reset posted to the main thread
      // runs, so a quick double tap calls the handler once.
      ViewBindingUtils.findRequiredView(source, R.id.ll_download, "method 'onDownloadClick'")
              .setOnClickListener(new DownloadClickListener(target));

      ViewBindingUtils.findRequiredView(source, R.id.ll_order_medicine, "method 'onOrderMedicineClick'")
              .setOnClickListener(new OrderMedicineClickListener(target));
  }

   /**
    * Each listener keeps the dialog it was built with and forwards a click to exactly one handler.
    * Clicks reach the dialog only through doClick.
    */
   private static final class OrderMedicineClickListener extends DebouncingOnClickListener {
      private final AttachmentDialog target;

     OrderMedicineClickListener(AttachmentDialog target) {
       super();
        this.target = target;
     }

      @Override
      public final void doClick(View view) {
         this.target.onOrderMedicineClick();
     }
  }

   private static final class DownloadClickListener extends DebouncingOnClickListener {
      private final AttachmentDialog target;

     DownloadClickListener(AttachmentDialog target) {
       super();
        this.target = target;
     }

      @Override
      public final void doClick(View view) {
         this.target.onDownloadClick();
     }
  }

   private static final class CloseClickListener extends DebouncingOnClickListener {
      private final AttachmentDialog target;

     CloseClickListener(AttachmentDialog target) {
       super();
        this.target = target;
     }

      @Override
      public final void doClick(View view) {
         this.target.closeClicked();
     }
  }

   @Override
   public void unbind() {
      AttachmentDialog target = this.target;
      // A second call throws instead of returning quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.tvLoading = null;
      target.ivAttachment = null;
      target.btDownload = null;
   }
}
