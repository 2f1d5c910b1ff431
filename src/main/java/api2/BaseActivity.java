/*
 * Base for activities built from a layout resource. onCreate sets the subclass layout, binds
 * ButterKnife to the decor view, adjusts the status bar and then calls initViews. On each resume
 * it asks AppComponentProvider for app update info. A subclass that calls
 * initInstallStateUpdateListener gets an InstallStateListener that leads to
 * popupSnackbarForCompleteUpdate, and onStop unregisters it. Back presses go first to attached
 * BaseFragments, and fragments can be added after a 325 ms delay on the main looper.
 */
package api2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import net.lorvabex.professionals.R;

import app.callbacks.CallbackDispatcher;
import app.ui.clicks.DispatchClickListener;
import app.common.AppComponentProvider;
import app.tasks.FragmentRunnable;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Puts flags under the extra "h" plus one caller-named extra, starts cls and then finishes this
   * activity, so it leaves the back stack.
   */
  public final void startActivityWithExtras(Class cls, int flags, String extraKey, String extraValue) {
    Intent intent = new Intent(this, cls);
    intent.putExtra("h", flags);
    intent.putExtra(extraKey, extraValue);
    startActivity(intent);
    super.finish();
  }

  /**
   * The listener is kept in the field so that onStop can unregister the same instance that was
   * registered here.
   */
  public void initInstallStateUpdateListener(View view) {
    installStateListener =
      new InstallStateListener(this, view);
    AppComponentProvider.getInstance(this)
      .registerListener(installStateListener);
  }

  public InstallStateListener installStateListener;

  @Override
  public void onBackPressed() {
    // The first BaseFragment whose handleBackPressed returns true consumes the press and stops the
    // loop. If none does, or there are no fragments, the default back handling runs.
    boolean fromFragment = false;
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BaseFragment) {
        fromFragment = ((BaseFragment) fragment).handleBackPressed();
        if (fromFragment) {
          break;
        }
      }
    }
    if (!fromFragment) {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which looks up views in the decor view.
    setContentView(getLayoutResId());
    ButterKnife.bind(this, getWindow().getDecorView());
    getWindow().clearFlags(67108864);
    getWindow().addFlags(Integer.MIN_VALUE);
    getWindow().getDecorView().setSystemUiVisibility(9216);
    // Color 0 is fully transparent; the window flags are changed first, then this color is
    // applied.
    getWindow().setStatusBarColor(0);
    // initViews runs last, once the content view and the ButterKnife bindings exist.
    initViews();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Queried on every resume; the resulting info goes to a CallbackDispatcher with code 10.
    AppComponentProvider.getInstance(this).getAppUpdateInfo()
      .addOnSuccessListener(new CallbackDispatcher(this, 10));
  }

  @Override
  public final void onStop() {
    // The field is still null when initInstallStateUpdateListener was never called, so there is
    // nothing to unregister.
    if (installStateListener != null) {
      AppComponentProvider.getInstance(this)
        .unregisterListener(installStateListener);
    }
    super.onStop();
  }

  public void popupSnackbarForCompleteUpdate(View view) {
    Log.d("Q#_BaseActivity", "popupSnackbarForCompleteUpdate");
    // -2 is LENGTH_INDEFINITE, so the prompt stays until the user acts on it or dismisses it.
    Snackbar snackbar =
      Snackbar.make(view, "An update has just been downloaded.", -2);
    snackbar.setAction("RESTART", new DispatchClickListener(this, 2));
    snackbar.setActionTextColor(getResources().getColor(R.color.color_blue));
    snackbar.show();
  }

  public final void addFragmentDelayed(Fragment fragment, String tag) {
    // Runs after 325 ms on the main thread. commitAllowingStateLoss keeps the add from throwing if
    // the activity has already saved its state by then; in that case the transaction may not
    // survive a restore.
    new Handler(Looper.getMainLooper()).postDelayed(
      () -> getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, tag).commitAllowingStateLoss(), 325L);
  }

  public final void replaceFragmentDelayed(Fragment fragment, String tag) {
    new Handler(Looper.getMainLooper()).postDelayed(
      new FragmentRunnable(this, fragment, "AG", 2), 325L);
  }

  @Override
  public final void finish() {
    super.finish();
  }

  /**
   * The layout resource that onCreate sets as content before binding views.
   */
  public abstract int getLayoutResId();

  public abstract void initViews();
}
