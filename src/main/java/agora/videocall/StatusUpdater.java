/*
 * Runnable with two tasks chosen by action code: action 0 shows the message layout with the
 * fragment's current statusMessage, and any other action reports the call as missed through the
 * shared VisitCallApi instance, whose reply HangupCallback uses to end the call.
 */
package agora.videocall;

import android.content.Context;

import agora.AgoraScreenModel;

import api2.BaseApiClient;

import app.api.VisitCallApi;

import app.databinding.HomeLayoutBinding;

public final class StatusUpdater implements Runnable {
    public final int action;
    public final AgoraVideoCallFragment fragment;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    androidx.viewbinding.ViewBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    ((HomeLayoutBinding) binding).messageLayout.setVisibility(android.view.View.VISIBLE);
                    androidx.viewbinding.ViewBinding textBinding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(textBinding);
                    ((HomeLayoutBinding) textBinding).messageText.setText(fragment.statusMessage);
                    return;
                }
            default:
                {
                    Context context = fragment.context;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                    // Double-checked lazy creation: the outer check skips the lock once an
                    // instance exists, and the inner check stops two threads that both saw null
                    // from each constructing one.
                    VisitCallApi current = VisitCallApi.instance;
                    if (current == null) {
                        synchronized (VisitCallApi.class) {
                            if (VisitCallApi.instance == null) {
                                VisitCallApi.instance = new VisitCallApi(context);
                            }
                        }
                    }
                    BaseApiClient client = VisitCallApi.instance;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(client);
                    // updateContext runs on every use, so an instance created for an earlier
                    // context is pointed at this fragment's context before the request.
                    client.updateContext(context);
                    VisitCallApi api = VisitCallApi.instance;
                    if (api != null) {
                        AgoraScreenModel callData = fragment.callData;
                        // With callData null the request is still sent, with null visit and call
                        // ids.
                        api.markCallMissed(callData != null ? callData.visitID : null,
                                callData != null ? callData.callId : null, new HangupCallback(fragment));
                    }
                    return;
                }
        }
    }

    public StatusUpdater(AgoraVideoCallFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
