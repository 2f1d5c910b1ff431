/*
 * On API success it refetches MoreFragment's config. On failure it passes the message to the
 * fragment's result handler, tagged ApiType.FIELDS.
 */
package app.profile.edit;

import api2.BaseApiClient;

import api.ApiType;

public final class ReloadCallback implements BaseApiClient.ApiCallback {
    public final MoreFragment fragment;

    @Override
    public final void onSuccess2(String message, String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        MoreFragment fragment = this.fragment;
        MoreFragment.Companion companion = MoreFragment.Companion;
        // The success message and data are not read. The only effect is the follow-up fetch.
        fragment.fetchConfig();
    }

    public ReloadCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(String message, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        this.fragment.postApiResult(ApiType.FIELDS, message);
    }
}
