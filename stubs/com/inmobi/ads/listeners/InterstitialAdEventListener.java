// Stand-in for the InMobi SDK: an interstitial's events.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/**
 * An interface here; InMobi's is an abstract class with empty defaults.
 */
public interface InterstitialAdEventListener {
    void onAdLoadSucceeded(InMobiInterstitial ad, AdMetaInfo info);

    void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

    void onAdDisplayFailed(InMobiInterstitial ad);

    void onAdWillDisplay(InMobiInterstitial ad);

    void onAdDismissed(InMobiInterstitial ad);

    void onRewardsUnlocked(InMobiInterstitial ad, Map<Object, Object> rewards);

    void onAdClicked(InMobiInterstitial ad, Map<Object, Object> params);

    void onUserLeftApplication(InMobiInterstitial ad);
}
