/*
 * Gathers static helpers that share no state, since the class has no fields. The toast methods
 * inflate one shared layout and vary only the icon and duration, and short alias methods forward
 * to them. The date helpers fall back to an empty string or 0 on bad input, while getHostAndPort
 * and runUndispatched rethrow through sneakyThrow. The Kotlin reflection helpers follow type
 * parameter bounds and inline class underlying types, or rewrap a type with an enhancement;
 * withOriginFrom is built from getAbbreviation and withOrigin. The coroutine helpers build
 * channels, delay, and run a block undispatched.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.time.LocalDate;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.utils.SmartList;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;

import net.lorvabex.professionals.R;

public class ToastUtils {

    // Bits of mask select the default capacity (bit 1) and overflow policy (bit 2).
    // Capacity -2 is buffered, -1 conflated, 0 rendezvous, Integer.MAX_VALUE unlimited.
    public static Channel createChannel(int i, BufferOverflow bufferOverflow, int mask) {
        // SUSPEND is the default policy, and every comparison below checks against this local.
        BufferOverflow bufferOverflow2 = BufferOverflow.SUSPEND;
        // Bit 1 forces capacity 0 whatever i was. For example, (64, DROP_OLDEST, 1) becomes (0,
        // DROP_OLDEST) and yields ConflatedBufferedChannel(1, DROP_OLDEST).
        if ((mask & 1) != 0) {
            i = 0;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = bufferOverflow2;
        }
        // With SUSPEND, -2 takes the library's default capacity; with another policy it becomes a
        // one-slot channel with that policy. For example, (-2, DROP_LATEST) gives
        // ConflatedBufferedChannel(1, DROP_LATEST).
        if (i == -2) {
            if (bufferOverflow == bufferOverflow2) {
                Channel.Factory factory = Channel.Factory;
                Objects.requireNonNull(factory);
                i = factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
            } else {
                i = 1;
            }
            return bufferOverflow == bufferOverflow2 ? new BufferedChannel(i, null) : new ConflatedBufferedChannel(i, bufferOverflow, null);
        } else if (i == -1) {
            if (bufferOverflow == bufferOverflow2) {
                // One slot, where a new element replaces the one already held.
                return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null);
            }
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        } else if (i == 0) {
            // A rendezvous channel has no buffer to drop from, so a non-suspending policy turns
            // capacity 0 into a one-slot channel with that policy.
            return bufferOverflow == bufferOverflow2 ? new BufferedChannel(0, null) : new ConflatedBufferedChannel(1, bufferOverflow, null);
        } else if (i != Integer.MAX_VALUE) {
            // Capacity 1 with DROP_OLDEST is built the same way as CONFLATED. Other sizes get a
            // BufferedChannel under SUSPEND, or a ConflatedBufferedChannel of that size under
            // other policies; negative values other than -1 and -2 also reach this branch
            // unchanged.
            return (i != 1 || bufferOverflow != BufferOverflow.DROP_OLDEST) ? (bufferOverflow == bufferOverflow2 ? new BufferedChannel(i, null) : new ConflatedBufferedChannel(i, bufferOverflow, null)) : new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null);
        } else {
            // The overflow policy is not consulted for an unlimited buffer.
            return new BufferedChannel(Integer.MAX_VALUE, null);
        }
    }

    /**
     * Follows a type parameter's upper bound, or an inline class's underlying type, recursively. The visited set
     * is shared across the whole recursion, so a constructor seen twice yields null instead of
     * looping.
     */
    public static final KotlinTypeMarker resolveSupertypeChain(KotlinTypeMarker kotlinType, HashSet<TypeConstructorMarker> hashSet) {
        SimpleClassicTypeSystemContext typeSystem = SimpleClassicTypeSystemContext.INSTANCE;
        // The constructor is tracked rather than the type, so T and T? count as one visit.
        TypeConstructorMarker tc = typeSystem.typeConstructor(kotlinType);
        if (!hashSet.add(tc)) return null; // already visited → prevents infinite loop

        TypeParameterMarker cls = typeSystem.getTypeParameterClassifier(tc);
        if (cls != null) {
            // A type parameter continues through its representative upper bound.
            KotlinTypeMarker superType = typeSystem.getRepresentativeUpperBound(cls);
            KotlinTypeMarker resolved = resolveSupertypeChain(superType, hashSet);
            // A nullable result stays as is; otherwise nullability is added back only when the
            // original was marked nullable. For example, T? with bound Any resolves to Any?.
            kotlinType = resolved == null ? null : (
                    typeSystem.isNullableType(resolved) || !typeSystem.isMarkedNullable(kotlinType)
                            ? resolved
                            : typeSystem.makeNullable(resolved));
        } else if (typeSystem.isInlineClass(tc)) {
            // An inline class continues through its unsubstituted underlying type; when there is
            // none, the result is null.
            KotlinTypeMarker upperBound = typeSystem.getUnsubstitutedUnderlyingType(kotlinType);
            KotlinTypeMarker resolved = upperBound == null ? null : resolveSupertypeChain(upperBound, hashSet);
            if (resolved == null) {
                kotlinType = null;
            } else if (typeSystem.isNullableType(kotlinType)) {
                // For a nullable inline class, a non-null, non-primitive result is made nullable.
                // An already nullable result, or a non-null primitive, leaves the inline class
                // type itself unchanged.
                if (!typeSystem.isNullableType(resolved) && (
                        !(resolved instanceof SimpleTypeMarker)
                                || !typeSystem.isPrimitiveType((SimpleTypeMarker) resolved))) {
                    kotlinType = typeSystem.makeNullable(resolved);
                }
            } else {
                // A non-null inline class is replaced by its resolved underlying type.
                kotlinType = resolved;
            }
        }
        // Any other classifier ends the chain and comes back unchanged.
        return kotlinType;
    }

    /**
     * The first argument may be null, the second may not. For example, an ArrayList [a, a] merged
     * with [b] returns a new set {a, b}, dropping the duplicate and keeping first-seen order.
     */
    public static final Collection mergeCollections(Collection collection, Collection collection2) {
        Intrinsics.checkNotNullParameter(collection2, "collection");
        if (collection2.isEmpty()) {
            // The first argument, possibly null, is returned as it is.
            return collection;
        }
        if (collection == null) {
            // The second collection itself is returned, without copying.
            return collection2;
        }
        // A LinkedHashSet first argument is changed in place, so the caller's own set gains the
        // new elements.
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return collection;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(collection);
        linkedHashSet.addAll(collection2);
        return linkedHashSet;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the caller must suspend, or Unit when there is nothing to
     * wait for.
     */
    public static final Object delay(long timeMillis, Continuation continuation) {
        // A zero or negative delay finishes at once without suspending.
        if (timeMillis <= 0) {
            return Unit.INSTANCE;
        }
        // Wraps the intercepted continuation, so the resume goes back through the caller's
        // interceptor.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // Long.MAX_VALUE schedules nothing, so the continuation stays suspended until it is
        // cancelled.
        if (timeMillis < Long.MAX_VALUE) {
            // The interceptor's own Delay implementation is used when it provides one; otherwise
            // the library default is used.
            CoroutineContext.Element element = cancellableContinuation.getContext().get(ContinuationInterceptor.Key);
            Delay delay = null;
            if (element instanceof Delay) {
                delay = (Delay) element;
            }
            (delay == null ? DefaultExecutorKt.getDefaultDelay() : delay).scheduleResumeAfterDelay(timeMillis, cancellableContinuation);
        }
        // While the timer is pending, getResult reports COROUTINE_SUSPENDED, and that marker must
        // reach the caller unchanged for it to suspend.
        Object result = cancellableContinuation.getResult();
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == obj) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the message and the ic_wrong icon on the shared layout, then shows it for the short
     * duration.
     */
    public static void showErrorToast(Context context, String str) {
        View inflate = View.inflate(context, R.layout.custom_toast_layout, null);
        ((TextView) inflate.findViewById(R.id.txt_toast_msg)).setText(str);
        ((ImageView) inflate.findViewById(R.id.img_success)).setImageResource(R.drawable.ic_wrong);
        Toast toast = new Toast(context);
        // Anchored at the bottom centre and raised 56 pixels by the y offset; every custom toast
        // here uses this placement.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 56);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The custom view is what carries the icon; the plain showToast uses the stock toast
        // instead.
        toast.setView(inflate);
        toast.show();
    }

    public static void showErrorToastDuration(Context context, String str, boolean shortDuration) {

        View inflate = View.inflate(context, R.layout.custom_toast_layout, null);
        ((TextView) inflate.findViewById(R.id.txt_toast_msg)).setText(str);
        ((ImageView) inflate.findViewById(R.id.img_success)).setImageResource(R.drawable.ic_wrong);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 56);
        // true gives LENGTH_SHORT and false gives LENGTH_LONG; everything else matches
        // showErrorToast.
        toast.setDuration(shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * For example, a URL with port 8080 gives the host followed by ":8080", and the path and query
     * are dropped.
     */
    public static final String getHostAndPort(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "<this>");
            // Text without a known protocol throws MalformedURLException, which is rethrown
            // unchecked.
            URL url = new URL(str);
            // Without an explicit port only the host is returned, so SIP uses its own default port.
            return url.getPort() == -1 ? url.getHost() : url.getHost() + ":" + url.getPort();
        } catch (MalformedURLException e) {
            throw sneakyThrow(e);
        }
    }

    public static final String getCurrentYear() {
        // The year is taken from the current time, using the default locale and time zone.
        String sdf = new SimpleDateFormat("yyyy", Locale.getDefault())
                .format(new java.util.Date());

        Intrinsics.checkNotNullExpressionValue(sdf, "monthFormat.format(currentDate)");
        return sdf;
    }

    /**
     * Converts year-month-day text to day, abbreviated English month and year, so month 03 prints
     * as Mar. Any parse failure returns an empty string.
     */
    public static final String formatDateString(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // SimpleDateFormat is lenient by default, and parse reads only a leading match, so
            // trailing text is ignored.
            Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(str);
            str = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(parse);
            Intrinsics.checkNotNullExpressionValue(str, "{\n        val originalDa…Format.format(date)\n    }");
        } catch (Exception e) {
            str = "";
        }
        return str;
    }

    public static final int parseMonth(String str) {
        Intrinsics.checkNotNullParameter(str, "dateString");
        int i = 0;
        // LocalDate.parse needs strict ISO year-month-day text and then gives 1 to 12; any other
        // input leaves the result at 0.
        try {
            i = LocalDate.parse(str).getMonthValue();
        } catch (Exception e) {
        }
        return i;
    }

    /**
     * Maps a language code to the suffix placed after the count. Only English changes form: it is
     * plural when i is above 1, so 0 and 1 both give the singular.
     */
    public static HashMap getDaysBeforeLabels(int i) {

        HashMap hashMap = new HashMap();
        hashMap.put("bn", " দিন পূর্বে");
        hashMap.put("en", i > 1 ? " days before" : " day before");
        return hashMap;
    }

    /**
     * Same rule as the day labels: English is plural only when i is above 1.
     */
    public static HashMap getHoursBeforeLabels(int i) {

        HashMap hashMap = new HashMap();
        hashMap.put("bn", " ঘন্টা পূর্বে");
        hashMap.put("en", i > 1 ? " hours before" : " hour before");
        return hashMap;
    }

    /**
     * Same rule again, with minutes.
     */
    public static HashMap getMinutesBeforeLabels(int i) {

        HashMap hashMap = new HashMap();
        hashMap.put("bn", " মিনিট পূর্বে");
        hashMap.put("en", i > 1 ? " minutes before" : " minute before");
        return hashMap;
    }

    public static final String parseYear(String str) {
        Intrinsics.checkNotNullParameter(str, "dateString");
        // Uses the same ISO parsing as parseMonth, but a failure gives an empty string rather than
        // 0.
        try {
            return String.valueOf(LocalDate.parse(str).getYear());
        } catch (Exception unused) {
            return "";
        }
    }

    public static String formatCalendarDate(java.util.Calendar calendar, java.util.Date date) {
        // setTime changes the caller's Calendar, which keeps this date after the call returns.
        calendar.setTime(date);
        // The arguments 2 and 2 are Calendar.MONTH and Calendar.LONG, which give the full English
        // month name; 5 and 1 are DAY_OF_MONTH and YEAR. The 12-hour time with AM/PM is formatted
        // in the default time zone, while the day and year come from the calendar's own zone.
        return calendar.getDisplayName(2, 2, java.util.Locale.US) + " " + calendar.get(5) + " , " + calendar.get(1) + " " + new java.text.SimpleDateFormat("hh:mm aa").format(date);
    }

    public static final SmartList filterValid(Iterable iterable) {
        // SmartList keeps the surviving scopes in input order.
        SmartList validItemList = new SmartList();
        for (Object obj : iterable) {
            Object collapse = (MemberScope) obj;
            // Null and MemberScope.Empty entries are dropped; a non-null element that is not a
            // MemberScope fails the cast.
            if ((collapse == null || collapse == MemberScope.Empty.INSTANCE ? false : true)) {
                validItemList.add(obj);
            }
        }
        return validItemList;
    }

    /**
     * Calls the block on the current thread with obj as its first argument and producerScope as
     * its continuation, then completes that scope with the outcome.
     */
    public static final Object runUndispatched(ScopeCoroutine producerScope, Object obj, Function2 function2) {
        Object completedExceptionally;
        Object coroutineSingletons;
        try {
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
            completedExceptionally = function2.invoke(obj, producerScope);
        } catch (Throwable th) {
            // A throw from the block becomes an exceptional completion instead of escaping, so the
            // scope is still completed.
            completedExceptionally = new CompletedExceptionally(th, false);
        }
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // When the block suspends, the scope is left active and the marker is passed up.
        if (completedExceptionally == coroutineSingletons) {
            return coroutineSingletons;
        }
        // Completes the scope's job with the block's result; this may have to wait for child jobs.
        Object afterResume = producerScope.makeCompletingOnce$kotlinx_coroutines_core(completedExceptionally);
        // COMPLETING_WAITING_CHILDREN from makeCompletingOnce is reported to the caller as
        // suspension, just like a suspended block.
        if (afterResume == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return coroutineSingletons;
        }
        if (afterResume instanceof CompletedExceptionally) {
            // The final failure, which may come from a child, is rethrown as it is.
            throw sneakyThrow(((CompletedExceptionally) afterResume).cause);
        }
        // unboxState unwraps any internal box around the final value.
        return JobSupportKt.unboxState(afterResume);
    }

    /**
     * Uses the same layout and placement as the error toast, with the ic_success_green icon.
     */
    public static void showSuccessToast(Context context, String str) {
        View inflate = View.inflate(context, R.layout.custom_toast_layout, null);
        ((TextView) inflate.findViewById(R.id.txt_toast_msg)).setText(str);
        ((ImageView) inflate.findViewById(R.id.img_success)).setImageResource(R.drawable.ic_success_green);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 56);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.show();
    }

    public static void showLongSuccessToast(Context context, String str) {
        View inflate = View.inflate(context, R.layout.custom_toast_layout, null);
        ((TextView) inflate.findViewById(R.id.txt_toast_msg)).setText(str);
        ((ImageView) inflate.findViewById(R.id.img_success)).setImageResource(R.drawable.ic_success_green);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 56);
        // Only the duration differs from showSuccessToast.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(inflate);
        toast.show();
    }

    public static void showWarningToast(Context context, String str) {
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 56);
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater systemService = (LayoutInflater) context.getSystemService("layout_inflater");
        View inflate = android.view.View.inflate(context, R.layout.custom_toast_layout, null);
        ((TextView) inflate.findViewById(R.id.txt_toast_msg)).setText(str);
        ((ImageView) inflate.findViewById(R.id.img_success)).setImageResource(R.drawable.ic_warning_red);
        toast.setView(inflate);
        toast.show();
    }

    // The forms the callers use: error, success and warning toasts by short names, and a plain
    // toast; with a flag, true shows the success toast and false the error toast.
    public static void showError(Context context, String str) {
        showErrorToast(context, str);
    }

    public static void e(Context context, String str) {
        showErrorToast(context, str);
    }

    public static void showSuccess(Context context, String str) {
        showSuccessToast(context, str);
    }

    public static void showWarning(Context context, String str) {
        showWarningToast(context, str);
    }

    public static void w(Context context, String str) {
        showWarningToast(context, str);
    }

    /**
     * Shows the stock toast layout at the default placement, with no icon.
     */
    public static void showToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String str) {
        showToast(context, str);
    }

    public static void showInfo(Context context, String str) {
        showToast(context, str);
    }

    public static void showMessage(Context context, String str) {
        showToast(context, str);
    }

    public static void showToast(Context context, String str, boolean success) {
        if (success) {
            showSuccessToast(context, str);
        } else {
            showErrorToast(context, str);
        }
    }

    public static void showMessage(Context context, String str, boolean success) {
        showToast(context, str, success);
    }

    /**
     * Installs threadContextValue into the thread's context elements, runs the block on this
     * thread as an UndispatchedCoroutine, and returns its result or COROUTINE_SUSPENDED.
     */
    public static final Object withThreadContext(CoroutineContext coroutineContext, Object obj, Object threadContextValue, Function2 function2, Continuation continuation) {
        Object coroutineSingletons;
        // The returned previous state is what restoreThreadContext needs.
        Object updateThreadContext = ThreadContextKt.updateThreadContext(coroutineContext, threadContextValue);
        try {
            UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine(coroutineContext, continuation);
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
            Object invoke = function2.invoke(obj, undispatchedCoroutine);
            coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (invoke == coroutineSingletons) {
                Intrinsics.checkNotNullParameter(continuation, "frame");
            }
            return invoke;
        } finally {
            // Runs in finally, so the thread's earlier context values are put back after a throw
            // or a suspension too.
            ThreadContextKt.restoreThreadContext(coroutineContext, updateThreadContext);
        }
    }

    /**
     * Attaches callFragment to the bare type as its enhancement.
     */
    public static final UnwrappedType withOrigin(UnwrappedType selectListener, KotlinType callFragment) {
        Intrinsics.checkNotNullParameter(selectListener, "<this>");
        if (selectListener instanceof TypeWithEnhancement) {
            // An existing wrapper is stripped first, so wrappers never nest. For example, A
            // enhanced by X, given B, becomes A enhanced by B.
            return withOrigin(((TypeWithEnhancement) selectListener).getOrigin(), callFragment);
        }
        if (callFragment == null || Intrinsics.areEqual(callFragment, selectListener)) {
            // No enhancement, or one equal to the type itself, leaves the bare type.
            return selectListener;
        }
        if (selectListener instanceof SimpleType) {
            return new SimpleTypeWithEnhancement((SimpleType) selectListener, callFragment);
        }
        if (selectListener instanceof FlexibleType) {
            return new FlexibleTypeWithEnhancement((FlexibleType) selectListener, callFragment);
        }
        // Only a SimpleType or a FlexibleType can carry an enhancement; any other type throws.
        throw new NoWhenBranchMatchedException();
    }

    public static final String firstWord(String str) {
        // Splits on single spaces and keeps the first piece. "ab cd" gives "ab", text with no
        // space comes back whole, and a leading space gives an empty string.
        return (String) StringsKt.split(str, new String[]{" "}, false, 0).get(0);
    }

    public static final KotlinType getAbbreviation(KotlinType callFragment) {
        Intrinsics.checkNotNullParameter(callFragment, "<this>");
        // Only an enhanced type has an enhancement to return; any other type yields null.
        if (callFragment instanceof TypeWithEnhancement) {
            return ((TypeWithEnhancement) callFragment).getEnhancement();
        }
        return null;
    }

    public static final UnwrappedType withOriginFrom(UnwrappedType selectListener, KotlinType callFragment) {
        Intrinsics.checkNotNullParameter(selectListener, "<this>");
        Intrinsics.checkNotNullParameter(callFragment, "origin");
        // An origin that is not a TypeWithEnhancement maps to null, giving back the plain type.
        return withOrigin(selectListener, getAbbreviation(callFragment));
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the original throwable
        // propagates. The method never returns normally; its RuntimeException return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
