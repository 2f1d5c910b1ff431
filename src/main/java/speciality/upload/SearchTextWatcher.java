/*
 * Filters the host fragment's specialty list on every text change by passing the whole current
 * field text, not only the changed range, to the adapter's filter. The before and after callbacks
 * only check their arguments.
 */
package speciality.upload;

import app.adapters.SpecialtyAdapter;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final AppointmentListFragment host;

    public SearchTextWatcher(AppointmentListFragment hostFragment) {
        host = hostFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        // If the adapter is not yet assigned, an uninitialized-property exception is thrown, and
        // it is not caught here. A NullPointerException raised during filtering is caught and
        // ignored.
        try {
            AppointmentListFragment hostFragment = host;
            SpecialtyAdapter specialtyAdapter = hostFragment.adapter;
            if (specialtyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            specialtyAdapter.filter(charSequence.toString());
        } catch (NullPointerException unused) {
        }
    }
}
