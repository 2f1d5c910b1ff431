/*
 * Abstract data binding that holds an ApiResource for a loading indicator, leaves setLoadingState
 * to subclasses and reserves no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import resource.ApiResource;

public abstract class LoadingStateBindingBase extends ViewDataBinding {
    public ApiResource loadingState;

    public LoadingStateBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setLoadingState(ApiResource apiResource);
}
