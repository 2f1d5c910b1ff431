/*
 * Zero-argument Kotlin function, with arity 0 given to Lambda, that hides the banner card of the
 * owning fragment's view when invoked.
 */
package app.doctor.home;

import androidx.cardview.widget.CardView;

import app.common.CommonUtil;

import app.databinding.FragmentDoctorHomeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideBannerAction extends Lambda<Unit> implements Function0<Unit> {
    public final DoctorHomeFragment owner;

    public HideBannerAction(DoctorHomeFragment doctorHomeFragment) {
        super(0);
        this.owner = doctorHomeFragment;
    }

    @Override
    public final Unit invoke() {
        FragmentDoctorHomeBinding fragmentDoctorHomeBinding = this.owner.binding;
        // The binding is read at call time, so invoking after the view is destroyed throws
        // NullPointerException here instead of acting on a stale view.
        Intrinsics.checkNotNull(fragmentDoctorHomeBinding);
        CardView cardView = fragmentDoctorHomeBinding.cvBanner;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvBanner");
        CommonUtil.hide(cardView);
        return Unit.INSTANCE;
    }
}
