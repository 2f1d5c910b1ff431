/*
 * Shows or hides a loading layout according to an ApiResource. setLoadingState stores the
 * resource, sets bit 1 and requests a rebind, and executeBindings turns the resource status into a
 * visibility flag for the root layout. Bit 2 is the full-rebind bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import utils.ViewUtils;
import resource.ApiResource;
import net.lorvabex.professionals.R;

public final class LoadingStateBinding2 extends LoadingStateBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // The progress bar has an id but no expression; it gets slot 1 so that mapBindings can
        // place it.
        sViewsWithIds.put(R.id.loading_state_progress_circular, 1);
    }

    public LoadingStateBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private LoadingStateBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        ProgressBar progressBar = (ProgressBar) bindings[1];
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ApiResource apiResource = this.loadingState;
        // Mask 3 covers a new resource or a full rebind.
        long stateDirty = j & 3L;
        boolean z = false;
        // the loading layout is shown only while the resource is LOADING
        if (stateDirty != 0L && apiResource != null && apiResource.status == ApiResource.Status.LOADING) {
            z = true;
        }
        // A null resource counts as not loading, so it hides the layout too.
        if (stateDirty != 0L) {
            ViewUtils.setVisible(this.rootLayout, z);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone is enough, because mask 3 includes it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.databinding.LoadingStateBindingBase
    public final void setLoadingState(ApiResource apiResource) {
        this.loadingState = apiResource;
        synchronized (this) {
            // Bit 1 refreshes visibility on the next pass. Property id 6 is the same id that
            // setVariable maps to the loading state.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered here. A new status arrives only through setLoadingState,
        // which the earnings screen calls whenever it rebinds its earnings group.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setLoadingState((ApiResource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
