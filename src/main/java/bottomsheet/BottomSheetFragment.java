package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The bottom sheet that ClickDispatcher's default branch closes: any click kind it does not list
 * dismisses this sheet.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {
    /** The constants holder the click handler reads before it casts to this sheet. */
    public static final BottomSheetConstants CONSTANTS = new BottomSheetConstants();
    /** The name the item-click dispatcher uses for CONSTANTS. */
    public static final BottomSheetConstants Companion = CONSTANTS;
    /** The sheet's list of items; a tapped position is sent on as the "search" result's item. */
    public android.widget.ArrayAdapter<String> adapter;

    public static final class BottomSheetConstants {
    }
}
