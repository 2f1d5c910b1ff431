// Stand-in for the time picker's TimePickerController (TimePickerDialog) under an obfuscated name; the library keeps the
// interface package-private and the picker layout's controller in a private field. L0(time, index) is isOutOfRange.
package com.wdullaer.materialdatetimepicker.time;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class f_2 {
    private final TimePickerController controller;

    private f_2(TimePickerController controller) {
        this.controller = controller;
    }

    /** The controller the layout was initialized with. */
    public static f_2 of(RadialPickerLayout layout) {
        try {
            Field field = RadialPickerLayout.class.getDeclaredField("mController");
            field.setAccessible(true);
            return new f_2((TimePickerController) field.get(layout));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The layout's own step after a touch goes down, which the library keeps private: marks the move, takes the value
     * under the touch (isInnerCircle[0] for the hour's inner circle), snaps it to a valid time, redraws the selector and
     * reports the value to the layout's listener.
     */
    public static void touchDown(RadialPickerLayout layout, Boolean[] isInnerCircle) {
        try {
            Method step = RadialPickerLayout.class.getDeclaredMethod("lambda$onTouch$4", Boolean[].class);
            step.setAccessible(true);
            step.invoke(layout, (Object) isInnerCircle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A static index of the dialog that the seconds click reads (unsure which; its value is not used): HOUR_INDEX. */
    public static final int g0 = TimePickerDialog.HOUR_INDEX;

    /** The dialog's setCurrentItemShowing(index, animateCircle, delayLabelAnimate, announce), which the library keeps private. */
    public void P0(int index, boolean animateCircle, boolean delayLabelAnimate, boolean announce) {
        try {
            Method show = TimePickerDialog.class.getDeclaredMethod("setCurrentItemShowing", int.class, boolean.class, boolean.class, boolean.class);
            show.setAccessible(true);
            show.invoke(controller, index, animateCircle, delayLabelAnimate, announce);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** tryVibrate. */
    public void V0() {
        controller.tryVibrate();
    }

    public boolean L0(Timepoint time, int index) {
        return controller.isOutOfRange(time, index);
    }
}
