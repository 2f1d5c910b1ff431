/*
 * Handles the dismiss control of a banner dialog, with the constructor's type choosing the branch.
 * Type 0 reports SECONDARY to dismissAction without logging anything. Any other type logs a click
 * for the current banner, if one is set, and reports PRIMARY. Either way the dialog then closes.
 */
package dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import listeners.ActionListener;
import app.ui.widget.ButtonStyle;
import net.lorvabex.professionals.models.ModelBanner;

public final class BannerDismissClickListener implements View.OnClickListener {
    public final int type;
    public final BannerDialogFragment fragment;

    public BannerDismissClickListener(BannerDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                BannerDialogFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActionListener actionListener = fragment.dismissAction;
                if (actionListener != null) {
                    actionListener.onAction(fragment.payload, ButtonStyle.SECONDARY, fragment);
                }
                // dismissAllowingStateLoss closes the dialog without throwing when the host's
                // state has already been saved, so a late click still dismisses it.
                fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                BannerDialogFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ModelBanner modelBanner = fragment.banner;
                // Analytics need a banner id, so if no banner is loaded this step is skipped and
                // only the action and the dismissal run.
                if (modelBanner != null) {
                    String bannerId = String.valueOf(modelBanner.getId());
                    ModelBanner currentBanner = fragment.banner;
                    Intrinsics.checkNotNull(currentBanner);
                    fragment.enqueueAnalyticsEvent("click", bannerId, currentBanner.getAnalyticableType());
                }
                ActionListener actionListener = fragment.dismissAction;
                if (actionListener != null) {
                    actionListener.onAction(fragment.payload, ButtonStyle.PRIMARY, fragment);
                }
                fragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
