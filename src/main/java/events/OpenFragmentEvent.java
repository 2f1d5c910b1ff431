package events;

import androidx.fragment.app.Fragment;

/**
 * Event posted on the event bus asking the host to open the given fragment.
 */
public final class OpenFragmentEvent {
    public final Fragment fragment;

    public OpenFragmentEvent(Fragment fragment) {
        this.fragment = fragment;
    }
}
