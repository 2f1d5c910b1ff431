// Stand-in for the R8 name() helper of the unboxed visit-type enum QueueAdapter matches visit.type against (not a GMS class): a(v) gives the constant's name for its unboxed int v (ordinal + 1).
package com.google.android.gms.internal.measurement;

public final class a_2 {
    /**
     * Only 2 is known from the app: visit.type "returning" is the follow-up visit
     * (ConsultationHistoryFragment, QueueAdapter's follow-up label). 4 is the catch-all.
     */
    private static final String[] NAMES = {"NEW", "RETURNING", "CAMPAIGN", "OTHER"};

    private a_2() {
    }

    public static String a(int value) {
        if (value < 1 || value > NAMES.length) {
            throw new NullPointerException();
        }
        return NAMES[value - 1];
    }
}
