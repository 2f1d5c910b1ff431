/*
 * Holds the state needed to resume AppInfoFragment.loadLegalHtml after it suspends. The resumed
 * result and the label are stored here, and invokeSuspend re-enters that method with this object.
 */
package app.profile.edit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.more.AppInfoFragment", f = "AppInfoFragment.kt", l = {139}, m = "settingWebContent")
public final class SettingWebContentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppInfoFragment savedFragment;
    public StringBuilder contentBuilder;
    public Object rawResult;
    public int stateLabel;
    public final AppInfoFragment fragment;

    public SettingWebContentContinuation(AppInfoFragment appInfoFragment, qc.d_2<? super SettingWebContentContinuation> continuation) {
        super((qc.d_2) continuation);
        this.fragment = appInfoFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // Sets the top bit of stateLabel, so 1 becomes 0x80000001. This is the usual marker a
        // Kotlin suspend function checks to tell a resume from a fresh call.
        this.stateLabel |= Integer.MIN_VALUE;
        return AppInfoFragment.loadLegalHtml(this.fragment, null, null, this);
    }
}
