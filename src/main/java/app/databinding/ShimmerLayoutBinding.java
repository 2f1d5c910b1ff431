/*
 * Abstract data binding base that passes zero observable local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {

    public ShimmerLayoutBinding(Object component, View view) {
        super(component, view, 0);
    }
}
