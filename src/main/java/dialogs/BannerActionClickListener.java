/*
 * Handles a click on a banner dialog's action button, with the type given at construction choosing
 * one of two behaviours. Both record a click analytics event, report PRIMARY with the fragment's
 * payload to its dismissAction if one is set, and then close the dialog. They differ only in where
 * the analytics id and type come from.
 */
package dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import listeners.ActionListener;
import app.ui.widget.ButtonStyle;
import net.lorvabex.professionals.models.ModelBanner;

public final class BannerActionClickListener implements View.OnClickListener {
    public final int type;
    public final BannerDialogFragment fragment;

    public BannerActionClickListener(BannerDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches report this same style, so callers see PRIMARY for either type.
        ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
        switch (this.type) {
            case 0: {
                BannerDialogFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Type 0 logs the id and type stored on the fragment itself, whether or not a
                // banner is set.
                fragment.enqueueAnalyticsEvent("click", fragment.analyticAbleId, fragment.analyticAbleType);
                ActionListener actionListener = fragment.dismissAction;
                if (actionListener != null) {
                    actionListener.onAction(fragment.payload, buttonStyle, fragment);
                }
                fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                BannerDialogFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ModelBanner modelBanner = fragment.banner;
                // With no banner loaded the click goes unlogged, but the action and the dismissal
                // below still run.
                if (modelBanner != null) {
                    String bannerId = String.valueOf(modelBanner.getId());
                    ModelBanner currentBanner = fragment.banner;
                    Intrinsics.checkNotNull(currentBanner);
                    fragment.enqueueAnalyticsEvent("click", bannerId, currentBanner.getAnalyticableType());
                }
                ActionListener actionListener = fragment.dismissAction;
                if (actionListener != null) {
                    actionListener.onAction(fragment.payload, buttonStyle, fragment);
                }
                fragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
