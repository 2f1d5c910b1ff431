/*
 * Binds a shimmer placeholder list that includes the same patient-queue shimmer row layout ten
 * times inside a linear layout. The constructor maps twelve slots, keeps the ten included bindings
 * and registers each one as contained. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each fan out to all ten children. The parent has no variables of its own, so its
 * only work is clearing its flag and driving the children.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.lorvabex.professionals.R;

public final class ShimmerQueueListBinding extends ShimmerBaseBinding {
  /**
   * Describes the includes: slot 1, the linear layout, holds ten includes of shimmer_patient_queue
   * placed in slots 2 through 11.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Twelve slots: 0 for the shimmer frame root, 1 for the linear layout, and 2 to 11 for the
    // included rows.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
            new String[] {"shimmer_patient_queue", "shimmer_patient_queue", "shimmer_patient_queue", "shimmer_patient_queue", "shimmer_patient_queue", "shimmer_patient_queue", "shimmer_patient_queue", "shimmer_patient_queue", "shimmer_patient_queue", "shimmer_patient_queue"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.shimmer_patient_queue,
                R.layout.shimmer_patient_queue,
                R.layout.shimmer_patient_queue,
                R.layout.shimmer_patient_queue,
                R.layout.shimmer_patient_queue,
                R.layout.shimmer_patient_queue,
                R.layout.shimmer_patient_queue,
                R.layout.shimmer_patient_queue,
                R.layout.shimmer_patient_queue,
                R.layout.shimmer_patient_queue});
  }
  /**
   * The ten fields map to slots out of name order: mboundView0 is slot 2, mboundView02 to
   * mboundView09 are slots 3 to 10, and mboundView01 is slot 11.
   */
  public final AbstractBinding mboundView0;
  public final AbstractBinding mboundView01;
  public final AbstractBinding mboundView02;
  public final AbstractBinding mboundView03;
  public final AbstractBinding mboundView04;
  public final AbstractBinding mboundView05;
  public final AbstractBinding mboundView06;
  public final AbstractBinding mboundView07;
  public final AbstractBinding mboundView08;
  public final AbstractBinding mboundView09;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets the value to 0x1.
   */
  public long mDirtyFlags = -1L;

  public ShimmerQueueListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // No id table is passed, so only the root, the linear layout and the include slots described
    // by sIncludes are filled.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, null);
    ((ShimmerFrameLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.mboundView0 = (AbstractBinding) bindings[2];
    // setContainedBinding links the child to this binding as its containing parent, so rebinds of
    // the rows are scheduled through this binding.
    if (mboundView0 != null) {
      setContainedBinding(mboundView0);
    }
    this.mboundView01 = (AbstractBinding) bindings[11];
    if (mboundView01 != null) {
      setContainedBinding(mboundView01);
    }
    this.mboundView02 = (AbstractBinding) bindings[3];
    if (mboundView02 != null) {
      setContainedBinding(mboundView02);
    }
    this.mboundView03 = (AbstractBinding) bindings[4];
    if (mboundView03 != null) {
      setContainedBinding(mboundView03);
    }
    this.mboundView04 = (AbstractBinding) bindings[5];
    if (mboundView04 != null) {
      setContainedBinding(mboundView04);
    }
    this.mboundView05 = (AbstractBinding) bindings[6];
    if (mboundView05 != null) {
      setContainedBinding(mboundView05);
    }
    this.mboundView06 = (AbstractBinding) bindings[7];
    if (mboundView06 != null) {
      setContainedBinding(mboundView06);
    }
    this.mboundView07 = (AbstractBinding) bindings[8];
    if (mboundView07 != null) {
      setContainedBinding(mboundView07);
    }
    this.mboundView08 = (AbstractBinding) bindings[9];
    if (mboundView08 != null) {
      setContainedBinding(mboundView08);
    }
    this.mboundView09 = (AbstractBinding) bindings[10];
    if (mboundView09 != null) {
      setContainedBinding(mboundView09);
    }
    root.setTag(R.id.dataBinding, this);
    // Runs only after every child field is assigned, because invalidateAll calls into each child.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Each child is invalidated too, so the first pass redraws all ten rows and not just the
    // parent.
    mboundView0.invalidateAll();
    mboundView02.invalidateAll();
    mboundView03.invalidateAll();
    mboundView04.invalidateAll();
    mboundView05.invalidateAll();
    mboundView06.invalidateAll();
    mboundView07.invalidateAll();
    mboundView08.invalidateAll();
    mboundView09.invalidateAll();
    mboundView01.invalidateAll();
    // Schedules a single rebind for the parent, whose executeBindings then drives each child.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // The parent's own flag is checked first; after that, any one child with pending work is
    // enough to return true, checked in the same order as invalidateAll.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    if (mboundView02.hasPendingBindings()) {
        return true;
    }
    if (mboundView03.hasPendingBindings()) {
        return true;
    }
    if (mboundView04.hasPendingBindings()) {
        return true;
    }
    if (mboundView05.hasPendingBindings()) {
        return true;
    }
    if (mboundView06.hasPendingBindings()) {
        return true;
    }
    if (mboundView07.hasPendingBindings()) {
        return true;
    }
    if (mboundView08.hasPendingBindings()) {
        return true;
    }
    if (mboundView09.hasPendingBindings()) {
        return true;
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The owner is passed on to each child as well, so all ten included rows follow the same
    // lifecycle as the parent.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
    mboundView03.setLifecycleOwner(lifecycleOwner);
    mboundView04.setLifecycleOwner(lifecycleOwner);
    mboundView05.setLifecycleOwner(lifecycleOwner);
    mboundView06.setLifecycleOwner(lifecycleOwner);
    mboundView07.setLifecycleOwner(lifecycleOwner);
    mboundView08.setLifecycleOwner(lifecycleOwner);
    mboundView09.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // The parent has nothing to write, so it only clears its flag before asking each child to
        // run its pending bindings.
        mDirtyFlags = 0;
    }
    mboundView0.executePendingBindings();
    mboundView02.executePendingBindings();
    mboundView03.executePendingBindings();
    mboundView04.executePendingBindings();
    mboundView05.executePendingBindings();
    mboundView06.executePendingBindings();
    mboundView07.executePendingBindings();
    mboundView08.executePendingBindings();
    mboundView09.executePendingBindings();
    mboundView01.executePendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return true;
  }
}
