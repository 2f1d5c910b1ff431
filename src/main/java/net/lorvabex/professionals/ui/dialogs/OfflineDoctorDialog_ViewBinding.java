/*
 * ButterKnife.bind(this, rootView) in OfflineDoctorDialog resolves this binder by its class name.
 * It assigns the six annotated TextView fields from their ids and attaches debounced listeners
 * that call onClickNotifyMe and onClickClose. unbind clears the target and those six fields and
 * throws on a second call.
 */
package net.lorvabex.professionals.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

import butterknife.internal.DebouncingOnClickListener;
import viewbinding.ViewBindingUtils;

/** @noinspection ALL*/
public class OfflineDoctorDialog_ViewBinding implements Unbinder {
   private OfflineDoctorDialog target;

   /**
    * Must run before onCreateView reads any bound field. This holds because the dialog calls
    * ButterKnife.bind right after getting its context and before it reads the arguments.
    */
   public OfflineDoctorDialog_ViewBinding(final OfflineDoctorDialog target, View source) {
      this.target = target;
      // Field bindings
      target.txtDoctorName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_doctor_name, "field 'txtDoctorName'"), R.id.txt_doctor_name, "field 'txtDoctorName'", TextView.class);
      target.txtAvailability = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_availability_day, "field 'txtAvailability'"), R.id.txt_availability_day, "field 'txtAvailability'", TextView.class);
      target.txtConsultationTime = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_availability_time, "field 'txtConsultationTime'"), R.id.txt_availability_time, "field 'txtConsultationTime'", TextView.class);
      // txt_notify_me is both the txtNotifyMe field and the notify click source, so the view that
      // updateNotifyButton restyles is the same view that sends the toggle request.
      View view = ViewBindingUtils.findRequiredView(source, R.id.txt_notify_me, "field 'txtNotifyMe' and method 'onClickNotifyMe'");
      target.txtNotifyMe = ViewBindingUtils.castView(view, R.id.txt_notify_me, "field 'txtNotifyMe'", TextView.class);
      view.setOnClickListener(new NotifyClickListener(target));
      target.txtHisHerConsultation = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_consultation, "field 'txtHisHerConsultation'"), R.id.txt_consultation, "field 'txtHisHerConsultation'", TextView.class);
      target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_title, "field 'title'"), R.id.txt_title, "field 'title'", TextView.class);

      // Method bindings.
     ViewBindingUtils.findRequiredView(source, R.id.img_close, "method 'onClickClose'")
              .setOnClickListener(new CloseClickListener(target));
  }

   /**
    * Routes a debounced tap on img_close to onClickClose; the close icon is not kept as a field.
    */
   private static final class CloseClickListener extends DebouncingOnClickListener {
      private final OfflineDoctorDialog target;

     CloseClickListener(OfflineDoctorDialog target) {
       super();
        this.target = target;
     }

      @Override
      public final void doClick(View view) {
         this.target.onClickClose();
     }
  }

   /**
    * Routes a debounced tap on txt_notify_me to onClickNotifyMe.
    */
   private static final class NotifyClickListener extends DebouncingOnClickListener {
      private final OfflineDoctorDialog target;

     NotifyClickListener(OfflineDoctorDialog target) {
       super();
        this.target = target;
     }

      @Override
      public final void doClick(View view) {
         this.target.onClickNotifyMe();
     }
  }

   /**
    * The listeners on txt_notify_me and img_close are left in place; only the field references and
    * the target are cleared.
    */
   @Override
   public void unbind() {
      OfflineDoctorDialog target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.txtDoctorName = null;
      target.txtAvailability = null;
      target.txtConsultationTime = null;
      target.txtNotifyMe = null;
      target.txtHisHerConsultation = null;
      target.title = null;
   }
}
