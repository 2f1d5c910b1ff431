package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import loading.LoadingState;
import net.lorvabex.professionals.R;
import app.filters.CoroutineLauncher;

/**
 * Binding for a loading overlay whose root is visible only for one status value.
 */
public final class LoadingStateBinding extends LoadingBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The progress bar has no binding expression; it is mapped by id into slot 1.
        sViewsWithIds.put(R.id.loading_state_progress_circular, 1);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LoadingStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] objs = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        // Read from the mapped views but not stored.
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
        LoadingState mState = this.state;
        boolean c = false;

        // Visibility is true only for status 3; a null state counts as status 0 and hides the
        // layout.
        if ((currentDirtyFlags & 3L) != 0L && (mState != null ? mState.status : 0) == 3) {
            c = true;
        }
        // Mask 3 covers a state change (1) and full invalidation (2).
        if ((currentDirtyFlags & 3L) != 0L) {
            CoroutineLauncher.setVisible(rootLayout, c);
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
            // Bit 2 alone forces the visibility update on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public final void setState(LoadingState State) {
        this.state = State;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setState((LoadingState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
