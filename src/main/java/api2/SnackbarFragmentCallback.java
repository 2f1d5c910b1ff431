/*
 * A Snackbar callback that recolours the action text white when the bar is shown, using the
 * fragment's context; dismissal does nothing.
 */
package api2;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import net.lorvabex.professionals.R;

public final class SnackbarFragmentCallback extends
  Snackbar.Callback {

  public final BaseFragment fragment;

  public SnackbarFragmentCallback(BaseFragment fragment) { this.fragment = fragment;
  }

  @Override
  public final void onDismissed(Snackbar snackbar, int event) {
    // Nothing to do when dismissed
  }

  @Override
  public final void onShown(Snackbar snackbar) {
    // fragment.context is set in BaseFragment.onAttach, so the fragment must be attached when the
    // bar appears.
    snackbar.setActionTextColor(ContextCompat.getColor(fragment.context, R.color.color_white));
  }
}
