/*
 * Applies one network-quality report to the call screen on the UI thread. For role index 1, the
 * report for uid 0, which Agora uses for the local user, tints the doctor signal icon from
 * transmit quality, and reports for other uids tint the patient icon from receive quality. For
 * role index 0 only uid 0 is shown, as a text label and a tint on the patient icon; other roles
 * change nothing.
 */
package agora.videocall;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import agora.helper.AgoraHelper;

import app.common.CommonUtil;

import app.databinding.HomeLayoutBinding;

public final class NetworkQualityUpdater implements Runnable {
    public final int $uid;
    public final int $txQuality;
    public final int $rxQuality;
    public final AgoraVideoCallFragment this$0;

    public NetworkQualityUpdater(int uid, int txQuality, int rxQuality, AgoraVideoCallFragment fragment) {
        this.$uid = uid;
        this.$txQuality = txQuality;
        this.$rxQuality = rxQuality;
        this.this$0 = fragment;
    }

    @Override
    public final void run() {
        Log.d("AgoraVideoCallFragment", "onNetworkQuality: " + $uid + " \n" + $txQuality + "\n" + $rxQuality);
        // roleCode() is treated as one-based, so indexes 0 and 1 are the two roles handled here.
        int roleIndex = (this.this$0.getViewModel().roleCode() - 1);
        if (roleIndex != 0) {
            if (roleIndex == 1) {
                // The local uid is judged by transmit quality, any remote uid by receive quality.
                if ($uid == 0) {
                    AgoraHelper agoraManager = this.this$0.agoraManager;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(agoraManager);
                    // getSignalLevel turns the raw quality value into a level that signalColor and
                    // signalLabel both take.
                    int level = agoraManager.getSignalLevel($txQuality);
                    androidx.viewbinding.ViewBinding binding = this.this$0.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    ImageView ivSignalDoctor = ((HomeLayoutBinding) binding).ivSignalDoctor;
                    Context context = this.this$0.context;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                    CommonUtil.tintImage(ivSignalDoctor, context, AgoraHelper.signalColor(level));
                } else {
                    AgoraHelper agoraManager = this.this$0.agoraManager;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(agoraManager);
                    int level = agoraManager.getSignalLevel($rxQuality);
                    androidx.viewbinding.ViewBinding binding = this.this$0.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    ImageView ivSignalPatient = ((HomeLayoutBinding) binding).ivSignalPatient;
                    Context context = this.this$0.context;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                    CommonUtil.tintImage(ivSignalPatient, context, AgoraHelper.signalColor(level));
                }
            }
        } else if ($uid == 0) {
            AgoraHelper agoraManager = this.this$0.agoraManager;
            kotlin.jvm.internal.Intrinsics.checkNotNull(agoraManager);
            int level = agoraManager.getSignalLevel($txQuality);
            androidx.viewbinding.ViewBinding binding = this.this$0.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            ((HomeLayoutBinding) binding).valueText.setText(AgoraHelper.signalLabel(level));
            androidx.viewbinding.ViewBinding signalBinding = this.this$0.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(signalBinding);
            ImageView ivSignalPatient = ((HomeLayoutBinding) signalBinding).ivSignalPatient;
            Context context = this.this$0.context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            CommonUtil.tintImage(ivSignalPatient, context, AgoraHelper.signalColor(level));
        }
    }
}
