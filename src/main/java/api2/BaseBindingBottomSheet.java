/*
 * Base for bottom sheets that inflate one fixed data-binding layout. The binding is stored in an
 * AutoClearedValue under the properties[0] handle and tied to the view's lifecycle. onDestroyView
 * also empties the cache map.
 */
package api2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.base.AutoClearedValue;

public abstract class BaseBindingBottomSheet<T extends ViewDataBinding> extends BottomSheetDialogFragment {

  /**
   * A single property handle named mBinding, passed to every get and set on binding.
   */
  public static final KProperty[] properties = {
    Reflection.mutableProperty1(
      new MutablePropertyReference1Impl(BaseBindingBottomSheet.class,
        "mBinding",
        "getMBinding()Landroidx/databinding/ViewDataBinding;", 0))};
  public LinkedHashMap cache = new LinkedHashMap();
  /**
   * The same layout for every subclass, since no constructor lets a subclass choose another.
   */
  public final int layoutRes = R.layout.fragment_test_and_packages_dialog;
  public final AutoClearedValue binding = new AutoClearedValue(this);

  public final T getBinding() {
    // An unchecked cast: a T that does not match the layout's binding class fails with a
    // ClassCastException at the point of use.
    return (T) binding.getValue(this, properties[0]);
  }

  @Override
  @SuppressLint({"NewApi"})
  public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    // attachToRoot is false because the dialog fragment adds the returned view itself.
    ViewDataBinding b = DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false, null);
    binding.setValue(this, properties[0], b);
    // Uses the view lifecycle owner rather than the fragment, so LiveData-bound values stop
    // updating when the view is destroyed.
    getBinding().setLifecycleOwner(getViewLifecycleOwner());
    return getBinding().getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCache();
  }

  @Override
  public final void onStart() {
    super.onStart();
  }

  public void clearCache() {
    cache.clear();
  }
}
