// Stand-in for the time picker's RadialTextsView under an obfuscated name; b_2 is its package-private SelectionValidator,
// f(value) is isValidSelection.
package com.wdullaer.materialdatetimepicker.time;

public final class d_2 {
    private d_2() {
    }

    public interface b_2 extends RadialTextsView.SelectionValidator {
        boolean f(int value);

        @Override
        default boolean isValidSelection(int value) {
            return f(value);
        }
    }
}
