/*
 * Runs on the UI thread to show the other attendee's microphone state: for any non-zero role it
 * shows the centre mic icon and a status line naming that attendee when muted, and hides both when
 * unmuted. Role 0 leaves both views as they are.
 */
package agora.videocall;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.lorvabex.professionals.R;

import agora.AgoraScreenModel;

import app.common.CommonUtil;

import app.databinding.HomeLayoutBinding;

public final class MicStatusUpdater implements Runnable {
    /**
     * Zero disables all updates; the value is not otherwise inspected.
     */
    public final int $role;
    public final boolean $varMuted;
    public final AgoraVideoCallFragment this$0;

    public MicStatusUpdater(int role, boolean muted, AgoraVideoCallFragment fragment) {
        this.$role = role;
        this.$varMuted = muted;
        this.this$0 = fragment;
    }

    @Override
    public final void run() {
        if (this.$role != 0 && this.$varMuted) {
            androidx.viewbinding.ViewBinding binding = this.this$0.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            ImageView ivMicCenter = ((HomeLayoutBinding) binding).ivMicCenter;
            CommonUtil.show(ivMicCenter);
            StringBuilder builder = new StringBuilder();
            AgoraScreenModel callData = this.this$0.callData;
            StringBuilder nameBuilder = builder.append(callData != null ? callData.oppositeAttendeeName : null);
            String micMutedLabel = this.this$0.micMutedLabel;
            String strText;
            // Without a custom label the resource string is appended with no space added; a custom
            // label gets a leading space, so name N and label L give the text "N L".
            if (micMutedLabel == null || micMutedLabel.length() == 0) {
                Context context = this.this$0.context;
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                strText = context.getString(R.string.label_mic_is_muted);
            } else {
                strText = new StringBuilder().append(' ').append(this.this$0.micMutedLabel).toString();
            }
            String status = nameBuilder.append(strText).toString();
            androidx.viewbinding.ViewBinding textBinding = this.this$0.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(textBinding);
            TextView tvMicStatus = ((HomeLayoutBinding) textBinding).tvMicStatus;
            CommonUtil.show(tvMicStatus);
            tvMicStatus.setText(status);
        } else if (this.$role != 0 && !this.$varMuted) {
            androidx.viewbinding.ViewBinding binding = this.this$0.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            ImageView ivMicCenter = ((HomeLayoutBinding) binding).ivMicCenter;
            CommonUtil.hide(ivMicCenter);
            androidx.viewbinding.ViewBinding textBinding = this.this$0.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(textBinding);
            TextView tvMicStatus = ((HomeLayoutBinding) textBinding).tvMicStatus;
            CommonUtil.hide(tvMicStatus);
        }
    }
}
