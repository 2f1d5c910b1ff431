package app.profile.edit;

import checks.Preconditions;

import continuation.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import app.databinding.DistrictBinding;

import eventloop.CoroutineScope;

import functions.Function2;

import java.util.ArrayList;
import java.util.Collection;

import lang.Unit;

import utils.MapUtils;

import viewbinding.ViewBinding;

import xyz.arifz.materialspinner.MaterialSpinner;

/** Fills the sub-district spinner once the fragment has sub-districts. */
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.more.EditPersonalInfoFragment$setupSubDistrict$2", f = "EditPersonalInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupSubDistrictCoroutine extends SuspendLambda implements Function2 {
    public final EditPersonalInfoFragment fragment;

    @Override
    public final Object invokeSuspend(Object obj) {
        MapUtils.throwOnFailure(obj);
        // A null or empty sub-district list leaves the spinner untouched. The spinner is filled
        // from subDistrictItems, which must then be non-null.
        Collection collection = this.fragment.subDistricts;
        if (collection != null && !collection.isEmpty()) {
            ViewBinding binding = this.fragment.binding;
            Preconditions.checkNotNull(binding);
            MaterialSpinner materialSpinner = ((DistrictBinding) binding).details.subDistrictSpinner;
            ArrayList list = this.fragment.subDistrictItems;
            Preconditions.checkNotNull(list);
            materialSpinner.setItems(list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        SetupSubDistrictCoroutine coroutine = new SetupSubDistrictCoroutine(fragment, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SetupSubDistrictCoroutine(EditPersonalInfoFragment editPersonalInfoFragment, Continuation2<? super SetupSubDistrictCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.fragment = editPersonalInfoFragment;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SetupSubDistrictCoroutine(fragment, (Continuation2) continuation);
    }
}
