// Stand-in under an obfuscated name for androidx.viewbinding.ViewBindings.findChildViewById (i),
// androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope (k, as the lifecycle scope androidx.lifecycle.m_2) and kotlinx.coroutines.JobKt.Job (j); each hands on to it.
package com.bumptech.glide;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class e_2 {
    private e_2() {
    }

    public static <T extends View> T i(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static androidx.lifecycle.m_2 k(LifecycleOwner owner) {
        return new androidx.lifecycle.m_2(LifecycleOwnerKt.getLifecycleScope(owner));
    }

    public static CompletableJob j() {
        return JobKt.Job(null);
    }
}
