package app.model;

import androidx.annotation.Keep;

/**
 * The install-referrer campaign (utm_* values) stored by PreferenceStore under "install_referrer"
 * and sent with the registration.
 */
@Keep
public class CampaignInfo {
    public String source;
    public String campaign;
    public String campaignId;
    public String adGroupId;
    public String keyword;
}
