// Stand-in for the InMobi SDK: a banner's events.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/**
 * An interface here; InMobi's is an abstract class with empty defaults.
 */
public interface BannerAdEventListener {
    void onAdLoadSucceeded(InMobiBanner banner, AdMetaInfo info);

    void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status);

    void onAdDisplayed(InMobiBanner banner);

    void onAdDismissed(InMobiBanner banner);

    void onAdClicked(InMobiBanner banner, Map<Object, Object> params);

    void onRewardsUnlocked(InMobiBanner banner, Map<Object, Object> rewards);

    void onUserLeftApplication(InMobiBanner banner);
}
