/*
 * Coroutine body launched by BaseBindingActivity.loadLocaleText on the main dispatcher. It
 * rethrows a failed result, then calls onLocaleReady only if renderPending is set, meaning
 * onCreate deferred the call; otherwise it just ends with Unit.
 */
package api2;

import androidx.viewbinding.ViewBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.lorvabex.professionals.base.BaseActivityNewViewBinding$getLocaleTextFromCache$1", f = "BaseActivityNewViewBinding.kt", l = {}, m = "invokeSuspend")
public final class LocaleTextFromCacheActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final BaseBindingActivity<ViewBinding> activity;

  public LocaleTextFromCacheActivityCoroutine(BaseBindingActivity<ViewBinding> baseBindingActivity, Continuation<? super LocaleTextFromCacheActivityCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.activity = baseBindingActivity;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Makes a fresh instance tied to the same activity and the given continuation.
    return (Continuation) new LocaleTextFromCacheActivityCoroutine(this.activity, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    BaseBindingActivity activity;
    // invoke checks renderPending and calls onLocaleReady itself, doing the same work as
    // invokeSuspend.
    new LocaleTextFromCacheActivityCoroutine(activity = this.activity, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    ResultKt.throwOnFailure(unit);
    if (activity.renderPending) {
      activity.onLocaleReady();
    }
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Throws if obj is a failed Result; otherwise it returns nothing and execution goes on.
    ResultKt.throwOnFailure(obj);
    if (this.activity.renderPending) {
      this.activity.onLocaleReady();
    }
    return Unit.INSTANCE;
  }
}
