package dialogs;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that loads the emergency dialog's texts and shows it: hands on to
 * showEmergencyDialogTask (ShowEmergencyDialogTask.kt). Launched on the IO dispatcher.
 */
public final class ShowEmergencyDialogTask implements Function2<Object, Continuation<? super Unit>, Object> {
    private final Context context;

    public ShowEmergencyDialogTask(Context context, Continuation<?> completion) {
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        ShowEmergencyDialogTaskKt.showEmergencyDialogTask(context);
        return Unit.INSTANCE;
    }
}
