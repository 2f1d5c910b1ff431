/*
 * Forwards touch exploration changes to the end icon of a dropdown field that can't be typed in.
 * Equality and hash both come from the delegate, so two wrappers around the same delegate are
 * equal.
 */
package accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.b_2;

import java.util.WeakHashMap;

import views.ViewAnimatorSupport;
import views.ViewSupport;

/**
 * An {@link AccessibilityManager.TouchExplorationStateChangeListener} that, for a non-editable
 * dropdown field, updates the accessibility mode of the end icon when Touch Exploration is toggled.
 */
public final class TouchExplorationListener
    implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final TouchExplorationStateListener delegate;

  public TouchExplorationListener(TouchExplorationStateListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TouchExplorationListener)) {
      return false;
    }

    TouchExplorationListener that = (TouchExplorationListener) obj;
    return this.delegate.equals(that.delegate);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public void onTouchExplorationStateChanged(boolean enabled) {
    // The delegate is cast to b_2.h, and both the text layout and the view passed to
    // setAccessibilityMode come from it.
    b_2.h outer = (b_2.h)delegate;
    TextInputLayout textInputLayout = outer.this$0.a;
    if (textInputLayout == null) {
      return;
    }
    TextView editText = (AutoCompleteTextView) textInputLayout.getEditText();
    // A null key listener means the field takes no typing, and only then does the mode change: it
    // becomes 2 when exploration is on and 1 when it is off.
    if (editText != null && editText.getKeyListener() == null) {
      // Reading the map forces ViewSupport's class initialization.
      WeakHashMap<View, ViewAnimatorSupport> animators = ViewSupport.animatorMap;
      ViewSupport.Accessibility.setAccessibilityMode(outer.this$0.c, enabled ? 2 : 1);
    }
  }
}
