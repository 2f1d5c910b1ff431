/*
 * Resume state for BaseDialogFragmentViewBinding.loadTranslations. It holds the dialog, a spare
 * dialog slot, the last result and a label. Each resumption stores the incoming result, sets
 * label's top bit and calls loadTranslations again with this object.
 */
package api2;

import androidx.viewbinding.ViewBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.lorvabex.professionals.base.BaseDialogFragmentViewBinding", f = "BaseDialogFragmentViewBinding.kt", l = {134}, m = "getLocaleText")
public final class BaseDialogFragmentLocaleTextContinuation extends ContinuationImpl {

  public BaseDialogFragmentViewBinding cachedDialog;
  public Object result;
  public int label;
  public final BaseDialogFragmentViewBinding dialog;

  public BaseDialogFragmentLocaleTextContinuation(BaseDialogFragmentViewBinding baseDialogFragmentViewBinding, Continuation<? super BaseDialogFragmentLocaleTextContinuation> continuation) {
    super((Continuation) continuation);
    this.dialog = baseDialogFragmentViewBinding;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORing Integer.MIN_VALUE sets the sign bit, so label becomes negative while its lower bits
    // are kept.
    this.label |= Integer.MIN_VALUE;
    return BaseDialogFragmentViewBinding.loadTranslations(this.dialog, this);
  }
}
