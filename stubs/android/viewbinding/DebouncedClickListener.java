// Stand-in for butterknife.internal.DebouncingOnClickListener under the name the decompiled bindings use:
// a debounced click reaches doClick(), which hands on to onDebouncedClick() where a listener overrides that.
package viewbinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class DebouncedClickListener extends DebouncingOnClickListener {
    @Override
    public final void doClick(View view) {
        doClick();
    }

    public void doClick() {
        onDebouncedClick();
    }

    public void onDebouncedClick() {
    }
}
