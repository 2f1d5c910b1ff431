/*
 * Resume state for BaseFragmentNewViewBinding.loadTranslations. It holds the fragment, a spare
 * fragment slot, the last result and a label. Each resumption stores the incoming result, sets
 * label's top bit and calls loadTranslations again with this object.
 */
package api2;

import androidx.viewbinding.ViewBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.lorvabex.professionals.base.BaseFragmentNewViewBinding", f = "BaseFragmentNewViewBinding.kt", l = {68}, m = "getLocaleText")
public final class BaseFragmentLocaleTextContinuation extends ContinuationImpl {

  public BaseFragmentNewViewBinding cachedFragment;
  public Object result;
  public int label;
  public final BaseFragmentNewViewBinding<ViewBinding> fragment;

  public BaseFragmentLocaleTextContinuation(BaseFragmentNewViewBinding<ViewBinding> baseFragmentNewViewBinding, Continuation<? super BaseFragmentLocaleTextContinuation> continuation) {
    super((Continuation) continuation);
    this.fragment = baseFragmentNewViewBinding;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORing Integer.MIN_VALUE sets the sign bit, so label becomes negative while its lower bits
    // are kept.
    this.label |= Integer.MIN_VALUE;
    return BaseFragmentNewViewBinding.loadTranslations(this.fragment, this);
  }
}
