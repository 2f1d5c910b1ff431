package patientqueue;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Lambda;
import app.common.CommonUtil;
import app.databinding.FragmentPatientQueueBinding;

import kotlin.jvm.functions.Function0;

import intrinsics.Preconditions2;
import kotlin.Unit;
/**
 * Hides the banner card when invoked; binding must still be set or checkNotNull throws.
 */
public final class BannerHideAction extends Lambda implements Function0 {
    public final PatientQueueFragment host;

    public BannerHideAction(PatientQueueFragment patientQueueFragment) {
        super(0);
        this.host = patientQueueFragment;
    }

    @Override
    public final Object invoke() {
        PatientQueueFragment patientQueueFragment = this.host;
        FragmentPatientQueueBinding viewBinding = patientQueueFragment.getBinding();
        Preconditions2.checkNotNull(viewBinding);
        CardView cardView = viewBinding.cvBanner;
        Preconditions2.checkNotNullExpressionValue(cardView, "binding.cvBanner");
        CommonUtil.hide(cardView);
        return Unit.INSTANCE;
    }
}
