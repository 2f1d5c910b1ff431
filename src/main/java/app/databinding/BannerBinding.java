package app.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * The banner part of a screen's binding, under the name the banner's click handlers cast the
 * binding to: the banner's layout, its rotating banner (bannerTimer, started and stopped) and its
 * close button. A screen's binding extends it and points these at its own views.
 */
public abstract class BannerBinding implements ViewBinding {
    public View layoutBanner;

    public com.youth.banner.Banner bannerTimer;

    public View ivCross;

    /** The no-internet notice and the content it stands in for, which a screen's retry click swaps. */
    public View llInternetFailureLayout;

    public View contentLayout;
}
