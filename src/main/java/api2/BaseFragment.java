/*
 * Base for fragments built from a layout resource. onAttach keeps the context, onCreate calls
 * initData, onCreateView inflates getLayoutResId and binds ButterKnife, and onViewCreated calls
 * setupViews. One LoadingDialog is built lazily by showLoading and reused. Dismissal uses
 * dismissIfAlive while the activity is alive and plain dismiss otherwise, and onDestroy dismisses
 * a dialog that is still showing. The class also swaps fragments in R.id.fragment_container and
 * answers back presses for the host activities, returning false by default.
 */
package api2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;

import net.lorvabex.professionals.R;

import database.DatabaseProvider;
import dialogs.LoadingDialog;

public abstract class BaseFragment extends Fragment {

  /**
   * Set in onAttach; showLoading and SnackbarFragmentCallback read it, so both need the fragment
   * attached.
   */
  public Context context;
  /**
   * Null until the first showLoading; after that the same instance is reused.
   */
  public LoadingDialog loadingDialog;
  /**
   * Set in onCreateView; findViewInRoot depends on it.
   */
  public View rootView;
  public CompositeMultiplePermissionsListener permissionListener;

  /**
   * Replaces the container without a back-stack entry, so back does not return to the old
   * fragment. It does nothing while the fragment is detached.
   */
  public final void replaceFragment(Fragment fragment, String tag) {
    if (getActivity() != null) {
      FragmentManager fragmentManager =
        getActivity().getSupportFragmentManager();
      FragmentTransaction fragmentTransaction =
        fragmentManager.beginTransaction();
      // Lets the fragment manager reorder and merge this transaction's operations with others.
      fragmentTransaction.setReorderingAllowed(true);
      fragmentTransaction.replace(R.id.fragment_container, fragment, tag);
      fragmentTransaction.commit();
    }
  }

  /** Hides the loading dialog. */
  public final void dismissLoading() {
    dismissLoadingSafely();
  }

  /**
   * Shows only when the dialog exists, is not already showing, and the activity is neither
   * finishing nor destroyed. requireActivity throws if the fragment is detached.
   */
  private void showBuiltLoading() {
    LoadingDialog loadingDialog2;
    LoadingDialog loadingDialog3 = loadingDialog;
    if (!(loadingDialog3 == null || loadingDialog3.isShowing())) {
      if ((requireActivity().isFinishing()) || (requireActivity().isDestroyed())) {
        return;
      }
      loadingDialog2 = loadingDialog;
      loadingDialog2.show();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // requireContext returns a context here because super.onAttach has already run.
    this.context = requireContext();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new DatabaseProvider(requireActivity().getApplication());
    // initData runs before onCreateView, so rootView is still null at this point.
    initData();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
    savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // attachToRoot is false; the fragment manager adds the view to the container.
    rootView = inflater.inflate(getLayoutResId(), container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    LoadingDialog loadingDialog2 = loadingDialog;
    if (loadingDialog2 != null && loadingDialog2.isShowing()) {
      // When the fragment is detached or the activity is gone, a plain dismiss is used.
      if (getActivity() != null && isAdded()) {
        loadingDialog.dismissIfAlive(getActivity());
      } else {
        loadingDialog.dismiss();
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }

  /**
   * Replaces the container's content and records the change on the back stack, so back restores
   * the previous fragment. It does nothing while detached.
   */
  public final void addFragment(Fragment fragment, String str) {
    if (getActivity() != null) {
      FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      transaction.replace(R.id.fragment_container, fragment, str);
      transaction.addToBackStack(null);
      transaction.commit();
    }
  }

  /**
   * The name several callers use for dismissLoadingSafely.
   */
  public void hideLoading() {
    dismissLoadingSafely();
  }

  public final void dismissLoadingSafely() {
    LoadingDialog loadingDialog2 = loadingDialog;
    // Does nothing when the fragment is not added; onDestroy covers a dialog still showing at that
    // point.
    if (loadingDialog2 != null && loadingDialog2.isShowing() && isAdded()) {
      if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
        loadingDialog.dismissIfAlive(requireActivity());
      } else {
        loadingDialog.dismiss();
      }
    }
  }

  /**
   * Returning true stops BaseActivity and BaseBindingActivity from running their default back
   * handling.
   */
  public boolean handleBackPressed() {
    return false;
  }

  public abstract void initData();

  /**
   * Throws a NullPointerException before onCreateView has set rootView.
   */
  public final View findViewInRoot(int i) {
    return rootView.findViewById(i);
  }

  public abstract int getLayoutResId();

  public abstract void setupViews();

  /**
   * Builds the dialog and shows it; context must be set by onAttach.
   */
  public final void showLoading() {
    // One window a screen: a Loading window still up is shown again, not covered by another.
    if (loadingDialog == null) {
      // Built once, with false as its second argument and the loading label; every later call
      // reuses this instance.
      loadingDialog = new LoadingDialog(this.context, false, getString(R.string.label_loading));
    }
    showBuiltLoading();
  }
}
