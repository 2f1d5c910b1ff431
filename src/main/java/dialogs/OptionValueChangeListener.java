/*
 * Keeps a picker dialog's radio buttons in step with its NumberPicker. When the value changes, it
 * checks the first radio button whose preset equals the new value, or clears the group when none
 * matches. Kind 0 serves SliderValuePickerDialog2 and compares against nine presets run through
 * toDays with each button's label. Any other kind serves SliderValuePickerDialog and compares
 * against six presets read as plain integers. Both paths set the owner's flag before any button is
 * checked, and both read presets from the owner's listData as numeric strings.
 */
package dialogs;

import android.widget.NumberPicker;
import android.widget.RadioButton;

import java.util.ArrayList;

import api2.BaseDialogFragmentWithPermissions;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MultiRowRadioGroup;
import kotlin.jvm.internal.Intrinsics;

public final class OptionValueChangeListener implements NumberPicker.OnValueChangeListener {
    /**
     * Cast in onValueChange to the dialog type that kind selects; an owner of the wrong type
     * throws ClassCastException.
     */
    public final BaseDialogFragmentWithPermissions owner;
    /**
     * 0 selects the nine-option SliderValuePickerDialog2 path; any other value selects the
     * six-option SliderValuePickerDialog path.
     */
    public final int kind;

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (kind) {
            case 0: {
            SliderValuePickerDialog2 sliderValuePickerDialog2 = (SliderValuePickerDialog2) owner;
            int ignored = SliderValuePickerDialog2.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(sliderValuePickerDialog2, "this$0");
            // Set before any setChecked call below, so the flag is already true while those calls
            // run.
            sliderValuePickerDialog2.ignoreNextChange = true;
            ArrayList<String> listData = sliderValuePickerDialog2.listData;
            // A null listData always throws through Intrinsics.throwUninitializedPropertyAccessException. listData must also hold at
            // least 9 numeric strings here, or get and parseInt throw.
            if (listData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listData");
                throw null;
            }
            Object obj = listData.get(0);
            Intrinsics.checkNotNullExpressionValue(obj, "listData[0]");
            // toDays gets preset 0 as an int and rb_1's current label; newVal must equal its
            // result exactly for rb_1 to be checked.
            if (newVal == sliderValuePickerDialog2.toDays(Integer.parseInt((String) obj), ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_1)).getText().toString())) {
                ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_1)).setChecked(true);
            } else {
                // listData is read again in every branch, so the null check repeats; the first
                // index that matches wins, and later presets are never compared.
                ArrayList<String> listData2 = sliderValuePickerDialog2.listData;
                if (listData2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listData");
                    throw null;
                }
                Object obj2 = listData2.get(1);
                Intrinsics.checkNotNullExpressionValue(obj2, "listData[1]");
                // If the presets at indexes 0 and 1 give 7 and 14 through toDays, a newVal of 14
                // fails the first test and checks rb_2 here.
                if (newVal == sliderValuePickerDialog2.toDays(Integer.parseInt((String) obj2), ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_2)).getText().toString())) {
                    ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_2)).setChecked(true);
                } else {
                    ArrayList<String> listData3 = sliderValuePickerDialog2.listData;
                    if (listData3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listData");
                        throw null;
                    }
                    Object obj3 = listData3.get(2);
                    Intrinsics.checkNotNullExpressionValue(obj3, "listData[2]");
                    // The third preset is paired with rb_3; each index is always compared with the
                    // button of the same position.
                    if (newVal == sliderValuePickerDialog2.toDays(Integer.parseInt((String) obj3), ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_3)).getText().toString())) {
                        ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_3)).setChecked(true);
                    } else {
                        ArrayList<String> listData4 = sliderValuePickerDialog2.listData;
                        if (listData4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listData");
                            throw null;
                        }
                        Object obj4 = listData4.get(3);
                        Intrinsics.checkNotNullExpressionValue(obj4, "listData[3]");
                        // Labels are read at change time, so renaming a button's text changes what
                        // toDays gets for its preset.
                        if (newVal == sliderValuePickerDialog2.toDays(Integer.parseInt((String) obj4), ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_4)).getText().toString())) {
                            ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_4)).setChecked(true);
                        } else {
                            ArrayList<String> listData5 = sliderValuePickerDialog2.listData;
                            if (listData5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listData");
                                throw null;
                            }
                            Object obj5 = listData5.get(4);
                            Intrinsics.checkNotNullExpressionValue(obj5, "listData[4]");
                            // parseInt throws NumberFormatException if this preset is not a plain
                            // integer string.
                            if (newVal == sliderValuePickerDialog2.toDays(Integer.parseInt((String) obj5), ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_5)).getText().toString())) {
                                ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_5)).setChecked(true);
                            } else {
                                ArrayList<String> listData6 = sliderValuePickerDialog2.listData;
                                if (listData6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listData");
                                    throw null;
                                }
                                Object obj6 = listData6.get(5);
                                Intrinsics.checkNotNullExpressionValue(obj6, "listData[5]");
                                // The sixth preset is paired with rb_6; earlier matches have
                                // already returned through their own branches.
                                if (newVal == sliderValuePickerDialog2.toDays(Integer.parseInt((String) obj6), ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_6)).getText().toString())) {
                                    ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_6)).setChecked(true);
                                } else {
                                    ArrayList<String> listData7 = sliderValuePickerDialog2.listData;
                                    if (listData7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("listData");
                                        throw null;
                                    }
                                    Object obj7 = listData7.get(6);
                                    Intrinsics.checkNotNullExpressionValue(obj7, "listData[6]");
                                    // The seventh preset is paired with rb_7.
                                    if (newVal == sliderValuePickerDialog2.toDays(Integer.parseInt((String) obj7), ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_7)).getText().toString())) {
                                        ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_7)).setChecked(true);
                                    } else {
                                        ArrayList<String> listData8 = sliderValuePickerDialog2.listData;
                                        if (listData8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("listData");
                                            throw null;
                                        }
                                        Object obj8 = listData8.get(7);
                                        Intrinsics.checkNotNullExpressionValue(obj8, "listData[7]");
                                        // The eighth preset is paired with rb_8; listData must
                                        // still have entries left after it.
                                        if (newVal == sliderValuePickerDialog2.toDays(Integer.parseInt((String) obj8), ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_8)).getText().toString())) {
                                            ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_8)).setChecked(true);
                                        } else {
                                            ArrayList<String> listData9 = sliderValuePickerDialog2.listData;
                                            if (listData9 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("listData");
                                                throw null;
                                            }
                                            Object obj9 = listData9.get(8);
                                            Intrinsics.checkNotNullExpressionValue(obj9, "listData[8]");
                                            // Index 8 is the last preset read, so this path needs
                                            // at least nine entries; if none matched, rg_options
                                            // is cleared, so a value between presets leaves no
                                            // button checked.
                                            if (newVal == sliderValuePickerDialog2.toDays(Integer.parseInt((String) obj9), ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_9)).getText().toString())) {
                                                ((RadioButton) sliderValuePickerDialog2.findCachedView(R.id.rb_9)).setChecked(true);
                                            } else {
                                                ((MultiRowRadioGroup) sliderValuePickerDialog2.findCachedView(R.id.rg_options)).clearCheck();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Without this return, control would fall through into the default branch and cast the
            // owner to SliderValuePickerDialog.
            return;
            }

            default: {
            SliderValuePickerDialog sliderValuePickerDialog = (SliderValuePickerDialog) owner;
            Intrinsics.checkNotNullParameter(sliderValuePickerDialog, "this$0");
            // This dialog's own flag, set true before any button is checked.
            sliderValuePickerDialog.suppressCallback = true;
            ArrayList<String> listData = sliderValuePickerDialog.listData;
            if (listData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listData");
                throw null;
            }
            Object obj = listData.get(0);
            Intrinsics.checkNotNullExpressionValue(obj, "listData[0]");
            // Here the preset string is compared directly, without label conversion: with presets
            // "5" and "10", a newVal of 10 fails this test and checks rb_2.
            if (newVal == Integer.parseInt((String) obj)) {
                ((RadioButton) sliderValuePickerDialog.findViewCached(R.id.rb_1)).setChecked(true);
            } else {
                ArrayList<String> listData2 = sliderValuePickerDialog.listData;
                if (listData2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listData");
                    throw null;
                }
                Object obj2 = listData2.get(1);
                Intrinsics.checkNotNullExpressionValue(obj2, "listData[1]");
                // Only reached when preset 0 did not match; an empty or short listData throws
                // IndexOutOfBoundsException at get.
                if (newVal == Integer.parseInt((String) obj2)) {
                    ((RadioButton) sliderValuePickerDialog.findViewCached(R.id.rb_2)).setChecked(true);
                } else {
                    ArrayList<String> listData3 = sliderValuePickerDialog.listData;
                    if (listData3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listData");
                        throw null;
                    }
                    Object obj3 = listData3.get(2);
                    Intrinsics.checkNotNullExpressionValue(obj3, "listData[2]");
                    // The third preset is paired with rb_3.
                    if (newVal == Integer.parseInt((String) obj3)) {
                        ((RadioButton) sliderValuePickerDialog.findViewCached(R.id.rb_3)).setChecked(true);
                    } else {
                        ArrayList<String> listData4 = sliderValuePickerDialog.listData;
                        if (listData4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listData");
                            throw null;
                        }
                        Object obj4 = listData4.get(3);
                        Intrinsics.checkNotNullExpressionValue(obj4, "listData[3]");
                        // The fourth preset is paired with rb_4; a non-numeric entry throws
                        // NumberFormatException.
                        if (newVal == Integer.parseInt((String) obj4)) {
                            ((RadioButton) sliderValuePickerDialog.findViewCached(R.id.rb_4)).setChecked(true);
                        } else {
                            ArrayList<String> listData5 = sliderValuePickerDialog.listData;
                            if (listData5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listData");
                                throw null;
                            }
                            Object obj5 = listData5.get(4);
                            Intrinsics.checkNotNullExpressionValue(obj5, "listData[4]");
                            // The fifth preset is paired with rb_5.
                            if (newVal == Integer.parseInt((String) obj5)) {
                                ((RadioButton) sliderValuePickerDialog.findViewCached(R.id.rb_5)).setChecked(true);
                            } else {
                                ArrayList<String> listData6 = sliderValuePickerDialog.listData;
                                if (listData6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listData");
                                    throw null;
                                }
                                Object obj6 = listData6.get(5);
                                Intrinsics.checkNotNullExpressionValue(obj6, "listData[5]");
                                // Index 5 is the last one read, so this path needs at least six
                                // numeric presets; with no match, rg_options is cleared.
                                if (newVal == Integer.parseInt((String) obj6)) {
                                    ((RadioButton) sliderValuePickerDialog.findViewCached(R.id.rb_6)).setChecked(true);
                                } else {
                                    ((MultiRowRadioGroup) sliderValuePickerDialog.findViewCached(R.id.rg_options)).clearCheck();
                                }
                            }
                        }
                    }
                }
            }
            // Ends the default branch; nothing after the switch runs.
            return;
            }

        }
    }

    /**
     * The second argument becomes kind, which chooses the owner's dialog type in onValueChange.
     */
    public OptionValueChangeListener(BaseDialogFragmentWithPermissions owner, int id) {
        this.kind = id;
        this.owner = owner;
    }
}
