package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The bottom sheet that ClickDispatcher's default branch closes: any click kind it does not list
 * dismisses this sheet.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {
    /** The constants holder the click handler reads before it casts to this sheet. */
    public static final BottomSheetConstants CONSTANTS = new BottomSheetConstants();

    public static final class BottomSheetConstants {
    }
}
