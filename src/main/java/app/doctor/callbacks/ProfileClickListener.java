/*
 * Handles two taps on the doctor profile screen, chosen by the action code. Action 0 requires a
 * signed-in user and sends anyone else to the sign-in screen. For a signed-in user it asks the
 * view model's repository to fetch this doctor's profile. Any other code opens a full-size preview
 * of the doctor's photo. Both paths return quietly when the data they need is missing.
 */
package app.doctor.callbacks;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import net.lorvabex.professionals.ext.viewmodel.DoctorProfileViewModel;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;

import app.auth.AuthenticationFragment;
import app.core.PreferenceStore;
import app.networking.ApiRequests;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.ViewModelHolder;
import dialogs.ImagePreviewDialog;

public final class ProfileClickListener implements View.OnClickListener {
  public final int action;
  public final DoctorProfileFragment host;

  public ProfileClickListener(DoctorProfileFragment doctorProfileFragment, int action) {
    this.action = action;
    this.host = doctorProfileFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View v) {
    switch (this.action) {
      case 0:
        final DoctorProfileFragment doctorProfileFragment = this.host;
        Intrinsics.checkNotNullParameter(doctorProfileFragment, "this$0");
        if (PreferenceStore.getUser(doctorProfileFragment.context) == null) {
          doctorProfileFragment.showFragment(new AuthenticationFragment(), "AF");
          return;
        }
        String str = doctorProfileFragment.doctorId;
        if (str != null) {
          DoctorProfileViewModel viewModel = doctorProfileFragment.getViewModel();
          // Throws NullPointerException when the fragment has no view model or the view model has
          // no repository, rather than skipping the request.
          Objects.requireNonNull(viewModel);
          ViewModelHolder viewModelHolder = viewModel.getRepository();
          Objects.requireNonNull(viewModelHolder);
          ((NetworkRequestHelper) viewModelHolder.networkHelper).execute(((ApiRequests) viewModelHolder.apiRequests).getDoctorProfile(str));
          return;
        }
        return;
      default:
        final DoctorProfileFragment host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        ModelDoctor modelDoctor = host.doctor;
        if (modelDoctor == null) {
          return;
        }
        ModelUser modelUser = modelDoctor.user;
        // A doctor with no user, or a user with no photo URL, produces no dialog.
        String str2 = modelUser != null ? modelUser.photo : null;
        if (str2 == null) {
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("image_url", str2);
        ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog();
        imagePreviewDialog.setArguments(bundle);
        // Shown on the parent fragment manager, with the URL passed under the image_url argument
        // key.
        imagePreviewDialog.show(host.getParentFragmentManager(), "DIALOG_IMAGE_PREVIEW");
        return;
    }
  }
}
