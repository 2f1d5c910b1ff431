/*
 * Data binding for a placeholder layout that has no variables and no bound expressions, so it only
 * tracks whether a rebind is pending: invalidateAll sets a flag and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.lorvabex.professionals.R;

public final class ShimmerLayoutBindingImpl extends ShimmerLayoutBinding {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Seven views with these ids get slots 1 to 7 of the eight-slot array mapBindings builds;
        // slot 0 is the root, whose tag the constructor clears.
        viewIds.put(R.id.mid_guideline, 1);
        viewIds.put(R.id.end_guideline, 2);
        viewIds.put(R.id.shimmerFrameLayout, 3);
        viewIds.put(R.id.shimmerFrameLayout2, 4);
        viewIds.put(R.id.shimmerFrameLayout3, 5);
        viewIds.put(R.id.shimmerFrameLayout4, 6);
        viewIds.put(R.id.shimmerFrameLayout5, 7);
    }

    public ShimmerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ShimmerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Nothing is observed, so no change report is ever handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is all a rebind does here; hasPendingBindings then returns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets flag 1 so that hasPendingBindings reports true until the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return true;
    }
}
