/*
 * Binds an ImageSliderDialog to its view by attaching one debounced click listener on iv_close
 * that calls the dialog's closeClicked. No view fields are assigned, so unbind only drops the
 * target reference.
 */
package net.lorvabex.professionals.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

import butterknife.internal.DebouncingOnClickListener;
import viewbinding.ViewBindingUtils;

/** @noinspection ALL*/
public final class ImageSliderDialog_ViewBinding implements Unbinder {
   private ImageSliderDialog target;

   /**
    * The source view must contain iv_close, the only id this binding looks up.
    */
   public ImageSliderDialog_ViewBinding(final ImageSliderDialog target, View source) {
      this.target = target;
      // Method bindings.
     ViewBindingUtils.findRequiredView(source, R.id.iv_close, "method 'closeClicked'")
       .setOnClickListener(new CloseClickListener(target));
  }

   private static final class CloseClickListener extends DebouncingOnClickListener {
      private final ImageSliderDialog target;

     CloseClickListener(ImageSliderDialog target) {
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
      ImageSliderDialog target = this.target;
      // Throws when unbind has already run, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
   }
}
