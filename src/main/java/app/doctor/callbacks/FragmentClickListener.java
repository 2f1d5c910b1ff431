/*
 * Handles two kinds of taps on the doctor profile screen, chosen by the action code given at
 * construction. Action 0 acts as back navigation: it pops the parent back stack when there is an
 * entry. Otherwise it opens a fresh doctor home screen, but only when the profile is viewed as a
 * doctor. Any other code sends a signed-out user to the sign-in screen and does nothing for a
 * signed-in one.
 */
package app.doctor.callbacks;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import api2.BaseFragmentNewViewBinding;
import app.auth.AuthenticationFragment;
import app.core.AppConfig;
import app.core.PreferenceStore;
import app.doctor.home.DoctorHomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
  public final int action;
  public final DoctorProfileFragment host;

  public FragmentClickListener(DoctorProfileFragment doctorProfileFragment, int action) {
    this.action = action;
    this.host = doctorProfileFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        DoctorProfileFragment doctorProfileFragment = this.host;
        Intrinsics.checkNotNullParameter(doctorProfileFragment, "this$0");
        if (doctorProfileFragment.getParentFragmentManager().getBackStackEntryCount() >= 1) {
          doctorProfileFragment.getParentFragmentManager().popBackStack();
          return;
        }
        // Throws NullPointerException if the config singleton is missing; the returned value is
        // not used otherwise.
        Objects.requireNonNull(AppConfig.getInstance());
        if (!doctorProfileFragment.viewAsDoctor) {
          return;
        } else {
          Bundle bundle = new Bundle();
          DoctorHomeFragment doctorHomeFragment = new DoctorHomeFragment();
          doctorHomeFragment.setArguments(bundle);
          doctorProfileFragment.replaceFragment(doctorHomeFragment, "W");
          return;
        }
      default:
        BaseFragmentNewViewBinding baseFragment = this.host;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        if (PreferenceStore.getUser(baseFragment.context) == null) {
          baseFragment.showFragment(new AuthenticationFragment(), "AF");
          return;
        }
        return;
    }
  }
}
