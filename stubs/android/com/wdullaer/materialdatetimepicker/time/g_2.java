// Stand-in for the time picker's Timepoint under an obfuscated name: f, g and h are its hour, minute and second.
package com.wdullaer.materialdatetimepicker.time;

public class g_2 extends Timepoint {
    public final int f;
    public final int g;
    public final int h;

    public g_2(int hour, int minute, int second) {
        super(hour, minute, second);
        this.f = getHour();
        this.g = getMinute();
        this.h = getSecond();
    }

    public g_2(Timepoint time) {
        this(time.getHour(), time.getMinute(), time.getSecond());
    }
}
