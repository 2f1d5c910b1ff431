/*
 * Binds a static shimmer placeholder layout made of two guidelines and four shimmer frames. The
 * constructor maps the views once and tags the root with this binding. The layout has no
 * variables, so executeBindings only clears the dirty flags and nothing is ever written to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import net.lorvabex.professionals.R;

public final class ShimmerGuidesBinding extends AbstractBinding {
  /**
   * Maps each view id to its slot in the bindings array; slots 1 to 6 come from here, and slot 0
   * is kept for the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mid_guideline, 1);
    sViewsWithIds.put(R.id.end_guideline, 2);
    sViewsWithIds.put(R.id.shimmerFrameLayout, 3);
    sViewsWithIds.put(R.id.shimmerFrameLayout2, 4);
    sViewsWithIds.put(R.id.shimmerFrameLayout3, 5);
    sViewsWithIds.put(R.id.shimmerFrameLayout4, 6);
  }

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 0x1.
   */
  public long mDirtyFlags = -1L;

  public ShimmerGuidesBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // Seven slots: the root in slot 0, plus the six ids listed in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
    Guideline endGuideline = (Guideline) bindings[2];
    Guideline midGuideline = (Guideline) bindings[1];
    View shimmerFrameLayout = (View) bindings[3];
    View shimmerFrameLayout2 = (View) bindings[4];
    View shimmerFrameLayout3 = (View) bindings[5];
    View shimmerFrameLayout4 = (View) bindings[6];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing this binding under R.id.dataBinding lets the data-binding library find this same
    // binding from the root later instead of creating another.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flags is the whole job, so hasPendingBindings reports false until invalidateAll
    // runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return true;
  }
}
