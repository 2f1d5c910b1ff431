package app.common;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import components.AppService;
import components.ServiceFactory;
import components.ServiceHolder;
import delivery.DeliveryFailureException;
import retry.ModuleHolder;
import errors.ExceptionUtils;
import functions.SingleArgFunction;
import strings.UrlBuilder;

/**
 * Holds the process-wide service instance, built on first use from the application context.
 */
public final class AppComponentProvider {
    public static AppService instance;

    /**
     * Runs the handler; the first failure becomes a new exception, and later ones are added as
     * suppressed to the existing failure.
     */
    public static final DeliveryFailureException handleUndelivered(SingleArgFunction handler, Object element, DeliveryFailureException failure) {
        try {
            handler.invoke(element);
        } catch (Throwable th) {
            // A throwable that is already the failure's cause is not added to itself as
            // suppressed.
            if (failure == null || failure.getCause() == th) {
                return new DeliveryFailureException(UrlBuilder.format("Exception in undelivered element handler for ", element), th);
            }
            ExceptionUtils.addSuppressedException(failure, th);
        }
        return failure;
    }

    public static final AppService getInstance(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The instance is checked without a lock, so two threads may both fetch it; the shared
        // holder itself is built only once under the lock.
        if (instance == null) {
            ServiceHolder holder;
            synchronized (ServiceFactory.class) {
                if (ServiceFactory.holder == null) {
                    ModuleHolder builder = new ModuleHolder((androidx.activity.k_2) null);
                    // Prefers the application context so the holder does not keep an activity
                    // alive.
                    ModuleHolder module = new ModuleHolder(context.getApplicationContext() != null ? context.getApplicationContext() : context, 6);
                    builder.linked = module;
                    ServiceFactory.holder = new ServiceHolder(module);
                }
                holder = ServiceFactory.holder;
            }
            instance = (AppService) holder.provider.get();
        }
        AppService service = instance;
        Intrinsics.checkNotNull(service);
        return service;
    }
}
