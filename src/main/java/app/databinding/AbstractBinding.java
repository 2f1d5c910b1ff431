/*
 * Data binding base that registers no observable local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {
    public AbstractBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
