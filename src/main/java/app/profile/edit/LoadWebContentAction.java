/*
 * Coroutine body that puts an HTML string into the app-info screen's web view. invoke ignores the
 * scope argument: it builds a new instance bound to the same fragment and html, then runs its
 * invokeSuspend at once with Unit. create makes the same copy for the coroutine machinery.
 */
package app.profile.edit;

import app.databinding.FragmentAppInfoBinding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.more.AppInfoFragment$settingWebContent$2", f = "AppInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadWebContentAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppInfoFragment fragment;
    public final String html;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the incoming result holds a failure, it is rethrown here and the page is not loaded.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.viewbinding.ViewBinding viewBinding = this.fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        ((FragmentAppInfoBinding) viewBinding).webView.loadDataWithBaseURL(null, this.html, "text/html", "utf-8", null);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        LoadWebContentAction loadWebContentAction = new LoadWebContentAction(this.fragment, this.html, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadWebContentAction.invokeSuspend(unit);
        return unit;
    }

    public LoadWebContentAction(AppInfoFragment appInfoFragment, String html, kotlin.coroutines.Continuation<? super LoadWebContentAction> continuation) {
        // The arity of 2 matches Function2, whose two arguments are the scope and the
        // continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = appInfoFragment;
        this.html = html;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadWebContentAction(this.fragment, this.html, (kotlin.coroutines.Continuation) continuation);
    }
}
