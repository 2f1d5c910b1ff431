/*
 * Static view helpers. They sum a view's position up its parent chain so a NestedScrollView can
 * scroll to it, convert dp to pixels with the system density, scroll to the bottom after a short
 * delay, and hide the soft keyboard.
 */
package app.common;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;

@SuppressWarnings({"unused"})
public final class ViewUtils {
  // Adds the offsets of vg and each ancestor up to top into position.
  public static void accumulateOffset(ViewGroup top, ViewParent parent, View vg, Point position) {
    // top must be an ancestor of vg. Each step adds vg's left and top, then recurses with the
    // parent as vg.
    ViewGroup vParent = (ViewGroup) parent;
    position.x += vg.getLeft();
    position.y += vg.getTop();
    if (vParent.equals(top)) {
      return;
    }
    accumulateOffset(top, vParent.getParent(), vParent, position);
  }

  @SuppressWarnings("ConstantConditions")
  public static void scrollToView(View target, NestedScrollView scrollView) {
    // Null or the scroll view itself leaves the scroll unchanged. Only y is used.
    if (target != null && target != scrollView) {
      Point point = new Point();
      accumulateOffset(scrollView, target.getParent(), target, point);
      scrollView.smoothScrollTo(0, point.y);
    }
  }
  public static int dpToPx(int dp) {
    float density = Resources.getSystem().getDisplayMetrics().density;
    // Truncates: 10 dp at density 2.625 gives 26.25, then 26.
    return (int) (dp * density);
  }

  public static void scrollLater(NestedScrollView scrollView) {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(() -> scrollView.fullScroll(View.FOCUS_DOWN), 100);
  }

  public static void hideKeyboard(View view) {
    try {
      InputMethodManager imManager =
        (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
      imManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("Q#_keyboard", "Exception raised due to " + e.toString());
    }
  }
}
