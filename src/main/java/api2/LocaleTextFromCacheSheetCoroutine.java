/*
 * Coroutine body for BaseBottomSheetFragment. It rethrows a failed result, then calls loadData
 * only if pendingSetup is set; otherwise it ends with Unit and leaves the sheet as it is.
 */
package api2;

import androidx.viewbinding.ViewBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.lorvabex.professionals.base.BaseBottomSheetFragmentViewBinding$getLocaleTextFromCache$1", f = "BaseBottomSheetFragmentViewBinding.kt", l = {}, m = "invokeSuspend")
public final class LocaleTextFromCacheSheetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final BaseBottomSheetFragment<ViewBinding> sheet;

  public LocaleTextFromCacheSheetCoroutine(BaseBottomSheetFragment<ViewBinding> baseBottomSheetFragment, Continuation<? super LocaleTextFromCacheSheetCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.sheet = baseBottomSheetFragment;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Makes a fresh instance tied to the same sheet and the given continuation.
    return (Continuation) new LocaleTextFromCacheSheetCoroutine(this.sheet, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    BaseBottomSheetFragment sheet;
    // invoke checks pendingSetup and calls loadData itself, doing the same work as invokeSuspend.
    new LocaleTextFromCacheSheetCoroutine(sheet = this.sheet, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    ResultKt.throwOnFailure(unit);
    if (sheet.pendingSetup) {
      sheet.loadData();
    }
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Throws if obj is a failed Result; otherwise the pendingSetup check follows.
    ResultKt.throwOnFailure(obj);
    if (this.sheet.pendingSetup) {
      this.sheet.loadData();
    }
    return Unit.INSTANCE;
  }
}
