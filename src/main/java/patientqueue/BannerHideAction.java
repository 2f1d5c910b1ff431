package patientqueue;

import androidx.cardview.widget.CardView;

import app.collections.Lambda;
import app.common.CommonUtil;
import app.databinding.BannerBinding;

import functions.Function0;

import intrinsics.Preconditions2;

import results.Unit;

import viewbinding.ViewBinding;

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
        ViewBinding viewBinding = patientQueueFragment.binding;
        Preconditions2.checkNotNull(viewBinding);
        CardView cardView = ((BannerBinding) viewBinding).cvBanner;
        Preconditions2.checkNotNullExpressionValue(cardView, "binding.cvBanner");
        CommonUtil.hide(cardView);
        return Unit.INSTANCE;
    }
}
