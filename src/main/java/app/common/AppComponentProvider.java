/*
 * Keeps one lazily created AppUpdateManager for the whole process, and offers a helper that runs
 * an undelivered-element handler and folds any failure it raises into an
 * UndeliveredElementException.
 */
package app.common;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class AppComponentProvider {
    public static AppUpdateManager instance;

    /**
     * Returns failure unchanged, possibly null, when the handler succeeds. If the handler throws,
     * its error either becomes a new wrapping exception or is attached as suppressed to the
     * existing one.
     */
    public static final UndeliveredElementException handleUndelivered(Function1 handler, Object element, UndeliveredElementException failure) {
        try {
            handler.invoke(element);
        } catch (Throwable th) {
            if (failure == null || failure.getCause() == th) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, th);
            }
            ExceptionsKt.addSuppressed(failure, th);
        }
        return failure;
    }

    public static final AppUpdateManager getInstance(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (instance == null) {
            synchronized (AppComponentProvider.class) {
                // The second check runs under the class lock, so two threads that both pass the
                // first check create only one manager.
                if (instance == null) {
                    instance = AppUpdateManagerFactory.create(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        AppUpdateManager service = instance;
        Intrinsics.checkNotNull(service);
        return service;
    }
}
