/*
 * Binds a loading placeholder list: seven copies of one shimmer row layout inside a linear layout,
 * under a shimmer frame. The binding has no variables of its own. Its work is forwarding the
 * lifecycle owner, invalidation and pending-binding checks to the seven included row bindings, and
 * running their bindings whenever its own run. The constructor registers each included binding
 * with setContainedBinding before calling invalidateAll, which calls into all seven.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.lorvabex.professionals.R;

public final class ShimmerListBinding extends SimpleBaseBinding {
    /**
     * The array has nine slots: the frame at 0, the linear layout at 1 and the seven included rows
     * at 2 to 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Only bit 1 is used, and invalidateAll sets it. The starting value of -1 keeps the binding
     * dirty until its first executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ShimmerLayoutBinding shimmerItem1;
    public final ShimmerLayoutBinding shimmerItem2;
    public final ShimmerLayoutBinding shimmerItem3;
    public final ShimmerLayoutBinding shimmerItem4;
    public final ShimmerLayoutBinding shimmerItem5;
    public final ShimmerLayoutBinding shimmerItem6;
    public final ShimmerLayoutBinding shimmerItem7;

    public ShimmerListBinding(DataBindingComponent component, View view) {
        // No ids-to-slots map is passed, so only tagged views and the includes are collected into
        // the array.
        this(component, view, mapBindings(component, view, 9, sIncludes, null));
    }

    private ShimmerListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        ((ShimmerFrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.shimmerItem1 = (ShimmerLayoutBinding) bindings[2];
        // setContainedBinding links the row to this binding as its parent. The null check skips an
        // empty slot.
        ViewDataBinding viewDataBinding = this.shimmerItem1;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.shimmerItem2 = (ShimmerLayoutBinding) bindings[3];
        viewDataBinding = this.shimmerItem2;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.shimmerItem3 = (ShimmerLayoutBinding) bindings[4];
        viewDataBinding = this.shimmerItem3;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.shimmerItem4 = (ShimmerLayoutBinding) bindings[5];
        viewDataBinding = this.shimmerItem4;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.shimmerItem5 = (ShimmerLayoutBinding) bindings[6];
        viewDataBinding = this.shimmerItem5;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.shimmerItem6 = (ShimmerLayoutBinding) bindings[7];
        viewDataBinding = this.shimmerItem6;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.shimmerItem7 = (ShimmerLayoutBinding) bindings[8];
        viewDataBinding = this.shimmerItem7;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        view.setTag(R.id.dataBinding, this);
        // This runs last, after all seven rows are assigned, because it calls invalidateAll on
        // each of them.
        invalidateAll();
    }

    static {
        // All seven rows are included in the linear layout at slot 1. They take slots 2 to 8 in
        // order, and each uses the same shimmer layout.
        sIncludes.setIncludes(1, new String[]{"shimmer_doctor_consultation", "shimmer_doctor_consultation", "shimmer_doctor_consultation", "shimmer_doctor_consultation", "shimmer_doctor_consultation", "shimmer_doctor_consultation", "shimmer_doctor_consultation"}, new int[]{2, 3, 4, 5, 6, 7, 8}, new int[]{R.layout.shimmer_doctor_consultation, R.layout.shimmer_doctor_consultation, R.layout.shimmer_doctor_consultation, R.layout.shimmer_doctor_consultation, R.layout.shimmer_doctor_consultation, R.layout.shimmer_doctor_consultation, R.layout.shimmer_doctor_consultation});
    }

    @Override
    public final void executeBindings() {
        // The dirty bits are cleared without being read, because nothing in this pass depends on
        // which bit was set.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs each row's pending bindings within this same pass.
        executeBindingsOn(this.shimmerItem1);
        executeBindingsOn(this.shimmerItem2);
        executeBindingsOn(this.shimmerItem3);
        executeBindingsOn(this.shimmerItem4);
        executeBindingsOn(this.shimmerItem5);
        executeBindingsOn(this.shimmerItem6);
        executeBindingsOn(this.shimmerItem7);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Marks every row dirty as well, so a full refresh also reaches the included layouts.
        this.shimmerItem1.invalidateAll();
        this.shimmerItem2.invalidateAll();
        this.shimmerItem3.invalidateAll();
        this.shimmerItem4.invalidateAll();
        this.shimmerItem5.invalidateAll();
        this.shimmerItem6.invalidateAll();
        this.shimmerItem7.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or any row is dirty. The row checks stop at the
        // first dirty row.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.shimmerItem1.hasPendingBindings()) {
            return true;
        } else if (this.shimmerItem2.hasPendingBindings()) {
            return true;
        } else if (this.shimmerItem3.hasPendingBindings()) {
            return true;
        } else if (this.shimmerItem4.hasPendingBindings()) {
            return true;
        } else if (this.shimmerItem5.hasPendingBindings()) {
            return true;
        } else if (this.shimmerItem6.hasPendingBindings()) {
            return true;
        } else if (this.shimmerItem7.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down to each row so every included binding observes with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem1.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem2.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem3.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem4.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem5.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem6.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return true;
    }
}
