package app.details;

import androidx.fragment.app.Fragment;

/**
 * The screen that ClickHandler's default branch serves: any click type it does not list closes
 * this screen by popping the back stack.
 */
public class DetailsFragment extends Fragment {
    /** The flag value the click handler reads before it casts to this screen. */
    public static final int defaultFlag = 0;
}
