/*
 * Base for view-binding activities. onCreate builds a DatabaseProvider for locale text, creates
 * the subclass binding and starts the locale coroutine. It then binds ButterKnife to the binding
 * root and sets that root as content. Next it calls onLocaleReady directly, or, when localeLoaded
 * is still false, sets renderPending so LocaleTextFromCacheActivityCoroutine calls it later.
 * initViews runs last, and getLocaleText reads words through the provider. The class also forwards
 * back presses to BaseFragments and posts fragment transactions with a 325 ms delay.
 */
package api2;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import database.DatabaseProvider;
import runnables.FragmentShowRunnable;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import app.tasks.FragmentRunnable;

public abstract class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity {
    /** The flags value the click handlers read before they cast to this activity. */
    public static final int DEFAULT_FLAGS = 0;


  /**
   * Set in onCreate from createBinding. Read it through getBinding, which throws while the field
   * is still null.
   */
  public T binding;

  /**
   * Created in onCreate; getLocaleText returns null until then.
   */
  public DatabaseProvider localeTextCache;
  /**
   * Set to true by loadLocaleText right after the launch. onCreate reads it to choose between
   * calling onLocaleReady now or deferring the call.
   */
  public boolean localeLoaded;
  /**
   * True only when onCreate deferred onLocaleReady. The coroutine calls onLocaleReady only when
   * this flag is set, so within onCreate's flow the method runs once either way.
   */
  public boolean renderPending;
  public ActivityInstallStateListener installStateListener;

  public void loadLocaleText() {
    // Launch the coroutine that applies the cached locale text once rendering is pending
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
      new LocaleTextFromCacheActivityCoroutine((BaseBindingActivity<ViewBinding>) (BaseBindingActivity) this, null));
    // The flag is set here rather than inside the coroutine. The coroutine is dispatched to Main
    // and runs after onCreate returns, so onCreate already sees true.
    localeLoaded = true;
  }

  /**
   * Returns null before onCreate has created the provider.
   */
  public final String getLocaleText(String keyword) {
    DatabaseProvider databaseProvider = localeTextCache;
    if (databaseProvider != null)
      return databaseProvider.getText(keyword);
    return null;
  }

  public final void startActivityWithDashboardScreen(Class cls, int flags, String
    extraKey, String extraValue) {
    Intent intent = new Intent(this, cls);
    intent.putExtra("h", flags);
    intent.putExtra("dashboard_activity_initial_screen", extraValue);
    startActivity(intent);
    finish();
  }

  /**
   * Starts activityClass with one string extra, then finishes this activity.
   */
  public final void startActivityWithExtra(Class<?> activityClass, String extraName, String extraValue) {
    Intent intent = new Intent(this, activityClass);
    intent.putExtra(extraName, extraValue);
    startActivity(intent);
    finish();
  }
    /**
     * Called once in onCreate, before anything reads binding.
     */
    public abstract T createBinding();

  @Override
  public void onBackPressed() {
    List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
    // The first BaseFragment whose handleBackPressed returns true consumes the press; otherwise
    // the default handling runs.
    boolean fromFragment = false;
    for (Fragment fragment : fragmentList) {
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
    Application application = getApplication();
    // Created before loadLocaleText so that getLocaleText has a provider from then on.
    localeTextCache = new DatabaseProvider(application);
    T createBinding = createBinding();
    this.binding = createBinding;
    loadLocaleText();
    // getBinding throws here if createBinding returned null.
    ButterKnife.bind(this, getBinding().getRoot());
    setContentView(getBinding().getRoot());
      // Trace with loadLocaleText as written: it sets localeLoaded to true before returning, so
      // this branch calls onLocaleReady directly and renderPending stays false. An override that
      // leaves the flag false takes the deferred path instead.
      if (localeLoaded) {
        onLocaleReady();
      } else {
        renderPending = true;
      }
      // With the direct path, initViews runs after onLocaleReady; with the deferred path, it runs
      // before it.
      initViews();
  }

    public final T getBinding() {
      T t = this.binding;
      if (t != null) {
        return t;
      }
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    public abstract void initViews();

    /**
     * Posts a FragmentShowRunnable with code 3 to the main looper after 325 ms.
     */
    public final void showFragmentDelayed(Fragment fragment, String str) {
      new Handler(Looper.getMainLooper()).postDelayed(new FragmentShowRunnable(this, fragment, str, 3), 325L);
    }

  /**
   * Called once, either from onCreate or from the locale coroutine, depending on localeLoaded.
   */
  public abstract void onLocaleReady();

  @Override
  public final void finish() {
    super.finish();
  }

  /**
   * Uses the same 325 ms main-looper delay, through a FragmentRunnable with code 2.
   */
  public final void replaceFragmentDelayed(Fragment fragment, String tag) {
    new Handler(Looper.getMainLooper()).postDelayed(
      new FragmentRunnable(this, fragment, tag, 2), 325L);
  }
}
