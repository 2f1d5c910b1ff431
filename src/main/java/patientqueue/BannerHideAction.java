/*
 * Hides the banner card of a PatientQueueFragment when invoked as a no-argument Kotlin function.
 * It returns Unit, so it fits wherever a Function0 is expected.
 */
package patientqueue;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Lambda;
import app.common.CommonUtil;
import app.databinding.FragmentPatientQueueBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
public final class BannerHideAction extends Lambda implements Function0 {
    public final PatientQueueFragment host;

    public BannerHideAction(PatientQueueFragment patientQueueFragment) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.host = patientQueueFragment;
    }

    @Override
    public final Object invoke() {
        PatientQueueFragment patientQueueFragment = this.host;
        FragmentPatientQueueBinding viewBinding = patientQueueFragment.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        CardView cardView = viewBinding.cvBanner;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvBanner");
        CommonUtil.hide(cardView);
        return Unit.INSTANCE;
    }
}
