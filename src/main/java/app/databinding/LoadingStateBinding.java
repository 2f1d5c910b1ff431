/*
 * Shows its root layout only while the bound ApiResource has LOADING status and hides it
 * otherwise. setState marks bit 1 and invalidateAll sets bit 2; executeBindings takes and clears
 * the bits under the lock and redoes the visibility check when either is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import resource.ApiResource;
import net.lorvabex.professionals.R;
import utils.ViewUtils;

public final class LoadingStateBinding extends LoadingBindingBase {

    /**
     * Gives the progress bar slot 1 in the mapBindings result so it is found even though no
     * expression binds to it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_state_progress_circular, 1);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LoadingStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The two slots hold the root layout at 0 and the progress bar at 1.
        Object[] objs = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        ProgressBar loadingStateProgressCircular = (ProgressBar) objs[1];
        rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ApiResource mState = this.state;
        boolean c = false;

        // Visibility is true only while the state is LOADING; a null state hides the
        // layout.
        if ((currentDirtyFlags & 3L) != 0L && mState != null && mState.status == ApiResource.Status.LOADING) {
            c = true;
        }
        // Visibility is applied only when state changed or a full refresh is pending; a state with
        // any status other than LOADING then hides the layout.
        if ((currentDirtyFlags & 3L) != 0L) {
            ViewUtils.setVisible(rootLayout, c);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 2, which the mask 3 check still catches.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public final void setState(ApiResource State) {
        this.state = State;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Property id 6 is the same id setVariable accepts for state.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setState((ApiResource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
