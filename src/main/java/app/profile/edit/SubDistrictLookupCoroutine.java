package app.profile.edit;

import android.content.Context;
import android.util.Log;

import checks.Preconditions;

import continuation.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import database.DatabaseProvider;

import eventloop.CoroutineScope;

import functions.Function2;

import lang.Unit;

import utils.MapUtils;

/** Looks up the id of the picked sub-district and stores it in the fragment. */
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.more.EditPersonalInfoFragment$initListeners$4$onItemClicked$1", f = "EditPersonalInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class SubDistrictLookupCoroutine extends SuspendLambda implements Function2 {
    public final EditPersonalInfoFragment fragment;
    public final String s;

    @Override
    public final Object invokeSuspend(Object obj) {
        MapUtils.throwOnFailure(obj);
        EditPersonalInfoFragment editPersonalInfoFragment = this.fragment;
        int INITIAL_INDEX = EditPersonalInfoFragment.INITIAL_INDEX;
        Context context = editPersonalInfoFragment.context;
        Preconditions.checkNotNull(context);
        // The picked text is matched as given; String.valueOf turns a null pick into "null".
        Integer value = new DatabaseProvider(context).findSubDistrict(String.valueOf(s)).getValue();
        // No match stores 0 rather than null, so the id is always set after a lookup.
        editPersonalInfoFragment.subDistrictId = value == null ? new Integer(0) : value;
        Log.d(this.fragment.TAG, android.support.v4.media.b_2.a("initListeners subDis: ").append(this.fragment.subDistrictId).toString());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        SubDistrictLookupCoroutine coroutine = new SubDistrictLookupCoroutine(fragment, s, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SubDistrictLookupCoroutine(EditPersonalInfoFragment fragment, String str, Continuation2<? super SubDistrictLookupCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.fragment = fragment;
        this.s = str;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SubDistrictLookupCoroutine(fragment, s, (Continuation2) continuation);
    }
}
