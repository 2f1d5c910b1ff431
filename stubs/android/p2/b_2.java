// Stand-in for butterknife.internal.DebouncingOnClickListener under an obfuscated name: a() is doClick.
package p2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b_2 extends DebouncingOnClickListener {
    public abstract void a();

    @Override
    public final void doClick(View view) {
        a();
    }
}
