package accessibility;

import android.view.View;

/**
 * Performs accessibility actions on views.
 */
public interface AccessibilityActionHandler {
    /**
     * Base type of the actions passed to {@link #perform}.
     */
    abstract class AccessibilityAction {
    }
    /**
     * Marker subclasses with no state. An implementation can tell them apart only by type.
     */
    final class ActionActivate extends AccessibilityAction {
    }
    final class ActionCollapse extends AccessibilityAction {
    }
    final class ActionExpand extends AccessibilityAction {
    }
    final class ActionSelect extends AccessibilityAction {
    }
    final class ActionScroll extends AccessibilityAction {
    }
    final class ActionFocus extends AccessibilityAction {
    }
    final class ActionAnnounce extends AccessibilityAction {
    }

    /**
     * Performs the given action on the view.
     *
     * @param view   for which the action is issued
     * @param action to be performed
     */
    boolean perform(View view, AccessibilityAction action);
}
