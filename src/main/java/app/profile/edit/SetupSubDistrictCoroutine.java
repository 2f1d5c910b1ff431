/*
 * Puts the fragment's sub-district names into the doctor-edit sub-district spinner, and does
 * nothing while subDistricts is null or empty. create and invoke both build a new instance on the
 * same fragment, and invoke runs the body immediately.
 */
package app.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.databinding.FragmentEditPersonalInfoBinding;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.ResultKt;
import androidx.viewbinding.ViewBinding;
import xyz.arifz.materialspinner.MaterialSpinner;

/** Fills the sub-district spinner once the fragment has sub-districts. */
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.more.EditPersonalInfoFragment$setupSubDistrict$2", f = "EditPersonalInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupSubDistrictCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditPersonalInfoFragment fragment;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Collection collection = this.fragment.subDistricts;
        // Because of the null-or-empty check, an empty list never clears items set by an earlier
        // run.
        if (collection != null && !collection.isEmpty()) {
            ViewBinding binding = this.fragment.binding;
            // The binding must still exist, since checkNotNull throws once the view is gone.
            Intrinsics.checkNotNull(binding);
            MaterialSpinner materialSpinner = ((FragmentEditPersonalInfoBinding) binding).includeDoctorEdit.spinnerSubDistrict;
            // getSubDistrictNames must not return null when subDistricts is non-empty, or
            // checkNotNull throws.
            ArrayList list = this.fragment.getSubDistrictNames();
            Intrinsics.checkNotNull(list);
            // setItems changes a view, which Android allows only on the main thread, so the
            // launching scope must dispatch there.
            materialSpinner.setItems(list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SetupSubDistrictCoroutine coroutine = new SetupSubDistrictCoroutine(fragment, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SetupSubDistrictCoroutine(EditPersonalInfoFragment editPersonalInfoFragment, Continuation<? super SetupSubDistrictCoroutine> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke takes.
        super(2, (Continuation) continuation);
        this.fragment = editPersonalInfoFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetupSubDistrictCoroutine(fragment, (Continuation) continuation);
    }
}
