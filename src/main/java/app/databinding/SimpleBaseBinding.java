/*
 * Abstract data binding base that adds nothing and tells ViewDataBinding it observes no local
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {

    public SimpleBaseBinding(Object component, View view) {
        super(component, view, 0);
    }
}
