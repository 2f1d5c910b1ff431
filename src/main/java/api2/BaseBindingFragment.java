/*
 * Base for fragments that inflate, with data binding, the layout passed to the constructor. The
 * binding is stored in an AutoClearedValue under the properties[0] handle and tied to the view
 * lifecycle. getBinding reads it back cast to the subclass type, and onDestroyView empties the
 * cache map.
 */
package api2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import net.lorvabex.professionals.base.AutoClearedValue;

public abstract class BaseBindingFragment<T extends ViewDataBinding>
  extends Fragment {

  public static final KProperty[] properties = {
    Reflection.mutableProperty1(
      new MutablePropertyReference1Impl(BaseBindingFragment.class,
        "mBinding",
        "getMBinding()Landroidx/databinding/ViewDataBinding;", 0))};
  public LinkedHashMap cache = new LinkedHashMap();
  public final int layoutRes;
  public final AutoClearedValue binding;

  /**
   * Subclasses pass their layout resource here; it stays fixed for the fragment's life.
   */
  public BaseBindingFragment(int layoutResId) {
    super();
    this.layoutRes = layoutResId;
    binding = new AutoClearedValue(this);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
    savedInstanceState) {
    ViewDataBinding b =
      DataBindingUtil.inflate(inflater, layoutRes, container, false, null);
    binding.setValue(this, properties[0], b);
    // Uses the view lifecycle rather than the fragment lifecycle, so LiveData observers in the
    // layout stop with the view.
    getBinding().setLifecycleOwner(getViewLifecycleOwner());
    View root = getBinding().getRoot();
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCache();
  }

  public void clearCache() {
    cache.clear();
  }

  public final T getBinding() {
    // An unchecked cast: T must match the binding class of layoutRes.
    return (T) binding.getValue(this, properties[0]);
  }
}
