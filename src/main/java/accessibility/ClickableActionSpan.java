/*
 * Turns a click on a text span into an accessibility action that the host node performs under the
 * stored action id.
 */
package accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Clickable span implementation that dispatches accessibility click action.
 */
public final class ClickableActionSpan extends ClickableSpan {
    public final AccessibilityNodeInfoCompat actionHost;
    public final int actionId;
    public final int spanId;

    public ClickableActionSpan(int spanId, AccessibilityNodeInfoCompat actionHost, int actionId) {
        this.spanId = spanId;
        this.actionHost = actionHost;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        Bundle args = new Bundle();
        // The host reads this key to tell which span of the text was clicked.
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        actionHost.performAction(actionId, args);
    }
}
