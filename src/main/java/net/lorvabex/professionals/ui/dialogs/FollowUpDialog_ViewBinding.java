/*
 * Connects a FollowUpDialog to its view tree. The constructor fills eleven view fields by id with
 * type casts, plus the primary container, and wires two debouncing listeners that call the
 * dialog's onClickPrimary and onClickIgnore. The ll_primary view serves both as a field and as a
 * click source, so it is looked up once and reused. unbind clears the target reference and every
 * field the constructor set, and throws if called twice.
 */
package net.lorvabex.professionals.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lorvabex.professionals.R;

import butterknife.internal.DebouncingOnClickListener;
import viewbinding.ViewBindingUtils;

/** @noinspection ALL*/
public final class FollowUpDialog_ViewBinding implements Unbinder {
   private FollowUpDialog target;

   /**
    * Field lookups run in the order written, so if a lookup or cast throws partway through, the
    * fields before it are already assigned on the dialog.
    */
   public FollowUpDialog_ViewBinding(final FollowUpDialog target, View source) {
      this.target = target;
      // Field bindings

      target.tvDoctorOffline = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tv_doctor_is_offline, "field 'tvDoctorOffline'"), R.id.tv_doctor_is_offline, "field 'tvDoctorOffline'", TextView.class);

      target.tvDescription = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'", TextView.class);

      target.tvDoctor = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_doctor_name, "field 'tvDoctor'"), R.id.txt_doctor_name, "field 'tvDoctor'", TextView.class);

      target.tvDegree = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_degree, "field 'tvDegree'"), R.id.txt_degree, "field 'tvDegree'", TextView.class);

      target.tvSpecialty = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_specialty, "field 'tvSpecialty'"), R.id.txt_specialty, "field 'tvSpecialty'", TextView.class);

      target.tvPatient = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_patient_name, "field 'tvPatient'"), R.id.txt_patient_name, "field 'tvPatient'", TextView.class);
      target.tvPrimary = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_primary_button, "field 'tvPrimary'"), R.id.txt_primary_button, "field 'tvPrimary'", TextView.class);
      // imgDoctor and imgPatient are cast to CircleImageView, while imgOnline and imgPrimary are
      // cast only to ImageView.
      target.imgDoctor = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_doctor, "field 'imgDoctor'"), R.id.img_doctor, "field 'imgDoctor'", CircleImageView.class);
      target.imgOnline = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_online, "field 'imgOnline'"), R.id.img_online, "field 'imgOnline'", ImageView.class);
      target.imgPrimary = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_primary_button, "field 'imgPrimary'"), R.id.img_primary_button, "field 'imgPrimary'", ImageView.class);
      target.imgPatient = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_patient, "field 'imgPatient'"), R.id.img_patient, "field 'imgPatient'", CircleImageView.class);
      // The description names both the field and the handler because this one view is cast into
      // llPrimary and then receives the PrimaryClickListener, so a tap anywhere on the container
      // triggers onClickPrimary.
      View view = ViewBindingUtils.findRequiredView(source, R.id.ll_primary, "field 'llPrimary' and method 'onClickPrimary'");
      target.llPrimary = ViewBindingUtils.castView(view, R.id.ll_primary, "field 'llPrimary'", LinearLayout.class);
      view.setOnClickListener(new PrimaryClickListener(target));

      // Method bindings.
     ViewBindingUtils.findRequiredView(source, R.id.btn_ignore, "method 'onClickIgnore'")
             .setOnClickListener(new IgnoreClickListener(target));

  }

   /**
    * Holds the dialog passed at construction and routes a debounced click on ll_primary to
    * onClickPrimary.
    */
   private static final class PrimaryClickListener extends DebouncingOnClickListener {
      private final FollowUpDialog target;

     PrimaryClickListener(FollowUpDialog target) {
       super();
        this.target = target;
     }

      @Override
      public final void doClick(View view) {
         this.target.onClickPrimary();
     }
  }

   /**
    * Routes a debounced click on btn_ignore to onClickIgnore; no field keeps that button.
    */
   private static final class IgnoreClickListener extends DebouncingOnClickListener {
      private final FollowUpDialog target;

     IgnoreClickListener(FollowUpDialog target) {
       super();
        this.target = target;
     }

      @Override
      public final void doClick(View view) {
         this.target.onClickIgnore();
     }
  }

   /**
    * Only field references are cleared; the listeners attached in the constructor stay on their
    * views and still hold the dialog.
    */
   @Override
   public void unbind() {
      FollowUpDialog target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.tvDoctorOffline = null;
      target.tvDescription = null;
      target.tvDoctor = null;
      target.tvDegree = null;
      target.tvSpecialty = null;
      target.tvPatient = null;
      target.tvPrimary = null;
      target.imgDoctor = null;
      target.imgOnline = null;
      target.imgPrimary = null;
      target.imgPatient = null;
      target.llPrimary = null;
   }
}
