/*
 * Counts banner impressions. Each time the carousel settles on a page, the banner at that index is
 * sent to analytics with its id as text and its analyticable type, but only when its
 * view-countable value is 1. Scroll events are ignored.
 */
package app.doctor.home;

import android.content.Context;

import analytics.AnalyticsCallback;

import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.models.ModelBanner;

public final class BannerPageListener implements OnPageChangeListener {
    public final List<ModelBanner> banners;
    public final DoctorHomeFragment fragment;

    public BannerPageListener(List<ModelBanner> list, DoctorHomeFragment doctorHomeFragment) {
        this.banners = list;
        this.fragment = doctorHomeFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i2) {
    }

    @Override
    public final void onPageScrolled(int i2, float f2, int i3) {
    }

    @Override
    public final void onPageSelected(int i2) {
        // The index must fall inside banners, so the list must match the pages the carousel shows.
        // requireContext throws if the fragment is detached.
        if (this.banners.get(i2).isViewCountable() == 1) {
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            AnalyticsCallback.track(requireContext, String.valueOf(this.banners.get(i2).getId()), this.banners.get(i2).getAnalyticableType());
        }
    }
}
