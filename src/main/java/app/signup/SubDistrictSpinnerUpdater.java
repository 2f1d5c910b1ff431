/*
 * Fills the sign-up screen's sub-district spinner from the fragment's stored name list. a and E
 * each build a new instance bound to the given continuation, and E also runs its body B at once
 * with Unit and returns Unit. B leaves the spinner unchanged when the sub-district list is null or
 * empty.
 */
package app.signup;

import androidx.viewbinding.ViewBinding;


import app.databinding.CountryCodeBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

@sc.e_2(c = "net.lorvabex.professionals.ui.fragments.login.SignUpFragment$setupSubDistrict$2", f = "SignUpFragment.kt", l = {}, m = "invokeSuspend")
public final class SubDistrictSpinnerUpdater extends sc.h_2 implements xc.p {
    public final SignUpFragment owner;


    public SubDistrictSpinnerUpdater(SignUpFragment signUpFragment, qc.d_2 continuation) {
        super(2, continuation);
        this.owner = signUpFragment;
    }


    @Override
    public final qc.d_2<Unit> a(Object obj, qc.d_2<?> continuation) {
        return (qc.d_2<Unit>) (qc.d_2) new SubDistrictSpinnerUpdater(this.owner, (qc.d_2) continuation);
    }


    @Override
    public final Object E(Object obj, Object obj2) {
        // A fresh instance runs the body, so this object's own state is not reused between calls.
        SubDistrictSpinnerUpdater updater = new SubDistrictSpinnerUpdater(this.owner, (qc.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        updater.B(unit);
        return unit;
    }


    @Override
    public final Object B(Object obj) {
        md.q_2.O(obj);

        // The emptiness test reads subDistricts, while the items come from subDistrictNames, which
        // is passed on as it is.
        if (this.owner.subDistricts == null || this.owner.subDistricts.isEmpty()) {
            return Unit.INSTANCE;
        }
        ViewBinding viewBinding = this.owner.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        ((CountryCodeBinding) viewBinding).subDistrictSpinner.setItems(this.owner.subDistrictNames);

        return Unit.INSTANCE;
    }

}
