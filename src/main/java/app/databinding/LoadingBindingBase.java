/*
 * Abstract base for a binding whose one variable is an ApiResource state; it tracks no observable
 * fields and leaves setState to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import resource.ApiResource;

public abstract class LoadingBindingBase extends ViewDataBinding {

    public ApiResource state;

    public LoadingBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setState(ApiResource state);
}
