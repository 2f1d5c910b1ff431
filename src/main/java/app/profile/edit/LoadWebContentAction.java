package app.profile.edit;

import app.databinding.AppInfoBinding;

/**
 * Coroutine body that renders the given HTML in the fragment's WebView.
 */
@sc.e_2(c = "net.lorvabex.professionals.ui.fragments.more.AppInfoFragment$settingWebContent$2", f = "AppInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadWebContentAction extends sc.h_2 implements xc.p {
    public final AppInfoFragment fragment;
    public final String html;

    @Override
    public final Object B(Object obj) {
        md.q_2.O(obj);
        y1.a_2 viewBinding = this.fragment.binding;
        y3.b_2.j(viewBinding);
        ((AppInfoBinding) viewBinding).webView.loadDataWithBaseURL(null, this.html, "text/html", "utf-8", null);
        return mc.o_2.a;
    }

    @Override
    public final Object E(Object obj, Object obj2) {
        nf.c0_2 coroutineScope = (nf.c0_2) obj;
        qc.d_2 continuation = (qc.d_2) obj2;
        // Builds a fresh instance for each invocation, so no state carries over between runs.
        LoadWebContentAction loadWebContentAction = new LoadWebContentAction(this.fragment, this.html, continuation);
        mc.o_2 unit = mc.o_2.a;
        loadWebContentAction.B(unit);
        return unit;
    }

    public LoadWebContentAction(AppInfoFragment appInfoFragment, String html, qc.d_2<? super LoadWebContentAction> continuation) {
        super(2, (qc.d_2) continuation);
        this.fragment = appInfoFragment;
        this.html = html;
    }

    @Override
    public final qc.d_2<mc.o_2> a(Object obj, qc.d_2<?> continuation) {
        return (qc.d_2<mc.o_2>) (qc.d_2) new LoadWebContentAction(this.fragment, this.html, (qc.d_2) continuation);
    }
}
