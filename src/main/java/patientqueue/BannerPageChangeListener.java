/*
 * Reports banner impressions to analytics as a banner carousel changes page. On each selection it
 * looks up the banner at that index in the list given at construction. Only if the banner is
 * marked view-countable does it track that banner's id and analyticable type.
 */
package patientqueue;

import android.content.Context;

import com.youth.banner.listener.OnPageChangeListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.lorvabex.professionals.models.ModelBanner;

import analytics.AnalyticsCallback;

public final class BannerPageChangeListener implements OnPageChangeListener {
    public final List<ModelBanner> banners;
    public final PatientQueueFragment host;

    public BannerPageChangeListener(List<ModelBanner> list, PatientQueueFragment fragment) {
        this.banners = list;
        this.host = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float offset, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // The page index is used directly as a list index, so the list must match the carousel's
        // pages one for one. Any isViewCountable value other than 1 skips tracking.
        if (this.banners.get(i).isViewCountable() == 1) {
            Context requireContext = this.host.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            AnalyticsCallback.track(requireContext, String.valueOf(this.banners.get(i).getId()), this.banners.get(i).getAnalyticableType());
        }
    }
}
