/*
 * Holds the resume state for PatientProfileFragment.loadDistricts. It stores the result it is
 * resumed with, marks label, and calls loadDistricts again, passing itself.
 */
package app.consultation;

import java.util.List;

import net.lorvabex.professionals.models.fields.District;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @see PatientProfileFragment#loadDistricts
 */
@sc.e_2(
        c = "net.lorvabex.professionals.ui.fragments.patient.PatientProfileFragment",
        f = "PatientProfileFragment.kt",
        l = {121},
        m = "setUpDistrict"
)
final class SetUpDistrictContinuation extends sc.c_2 {
    Object result;
    int label;
    private final PatientProfileFragment owner;
    yc.u_2<List<District>> districts;
    PatientProfileFragment fragment;

    public SetUpDistrictContinuation(final PatientProfileFragment owner, final qc.d_2<? super SetUpDistrictContinuation> continuation) {
        super((qc.d_2) continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object B(@NotNull final Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and keeps the low bits; for example,
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return PatientProfileFragment.loadDistricts(this.owner, this);
    }
}
