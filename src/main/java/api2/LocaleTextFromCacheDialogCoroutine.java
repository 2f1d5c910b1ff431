/*
 * Coroutine body for BaseDialogFragmentWithPermissions. It rethrows a failed result, then calls
 * loadData only if pendingSetup is set; otherwise it ends with Unit and leaves the dialog as it
 * is.
 */
package api2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.lorvabex.professionals.base.BaseDialogFragment$getLocaleTextFromCache$1", f = "BaseDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class LocaleTextFromCacheDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final BaseDialogFragmentWithPermissions dialog;

  public LocaleTextFromCacheDialogCoroutine(BaseDialogFragmentWithPermissions baseDialogFragmentWithPermissions, Continuation<? super LocaleTextFromCacheDialogCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.dialog = baseDialogFragmentWithPermissions;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Makes a fresh instance tied to the same dialog and the given continuation.
    return (Continuation) new LocaleTextFromCacheDialogCoroutine(this.dialog, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    BaseDialogFragmentWithPermissions dialog;
    // invoke checks pendingSetup and calls loadData itself, doing the same work as invokeSuspend.
    new LocaleTextFromCacheDialogCoroutine(dialog = this.dialog, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    ResultKt.throwOnFailure(unit);
    if (dialog.pendingSetup) {
      dialog.loadData();
    }
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Throws if obj is a failed Result; otherwise the pendingSetup check follows.
    ResultKt.throwOnFailure(obj);
    if (this.dialog.pendingSetup) {
      this.dialog.loadData();
    }
    return Unit.INSTANCE;
  }
}
