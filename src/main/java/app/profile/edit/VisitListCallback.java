/*
 * Fills the FAQ list from a JSON array response. The adapter is emptied first, then each element
 * is mapped to a FaqItem and added one at a time. Failures only show the server message.
 */
package app.profile.edit;

import api2.BaseApiClient;
import api2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.core.PreferenceStore;

import items.FaqItem;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.ToastUtils;
/**
 * Replaces the FAQ list of FaqFragment with the entries of the response.
 */
public final class VisitListCallback implements BaseApiClient.ApiCallback {
    public final FaqFragment fragment;

    @Override
    public final void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        // adapter must be set before the response arrives, or checkNotNull throws.
        BaseRecyclerAdapter baseRecyclerAdapter = fragment.adapter;
        Intrinsics.checkNotNull(baseRecyclerAdapter);
        // Items are cleared before parsing, so a body that is not a JSON array leaves the list
        // empty.
        baseRecyclerAdapter.clearItems();
        try {
            JSONArray entries = new JSONArray(data);
            int length = entries.length();
            for (int i = 0; i < length; i++) {
                BaseRecyclerAdapter baseRecyclerAdapter2 = fragment.adapter;
                Intrinsics.checkNotNull(baseRecyclerAdapter2);
                // Items are added one element at a time. If element 3 is not an object, elements 0
                // to 2 stay in the list and the rest are skipped.
                baseRecyclerAdapter2.addItems(new FaqItem[]{PreferenceStore.getJsonMapper().fromJson(entries.getJSONObject(i).toString(), FaqItem.class)});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        FaqFragment faqFragment = fragment;
        int defaultIndex = FaqFragment.defaultIndex;
        ToastUtils.showError(faqFragment.context, message);
    }

    public VisitListCallback(FaqFragment fragment) {
        this.fragment = fragment;
    }
}
