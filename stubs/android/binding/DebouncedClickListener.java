// Stand-in for butterknife.internal.DebouncingOnClickListener under the name the decompiled bindings use:
// a debounced click reaches doClick(View), which hands on to onDebouncedClick(View) where a listener overrides that.
package binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class DebouncedClickListener extends DebouncingOnClickListener {
    @Override
    public void doClick(View view) {
        onDebouncedClick(view);
    }

    public void onDebouncedClick(View view) {
    }
}
