// Stand-in for androidx.core's BundleKt under an obfuscated name: c(pairs) is bundleOf.
package com.bumptech.glide;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Converts each pair to a Kotlin Pair for bundleOf.
 */
public final class f_2 {
    private f_2() {
    }

    public static Bundle c(mc.h_2<?, ?>... pairs) {
        Pair<?, ?>[] converted = new Pair<?, ?>[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = pairs[i].toPair();
        }
        @SuppressWarnings("unchecked")
        Pair<String, ?>[] named = (Pair<String, ?>[]) converted;
        return BundleKt.bundleOf(named);
    }
}
