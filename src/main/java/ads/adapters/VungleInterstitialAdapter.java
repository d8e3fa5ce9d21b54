/*
 * Loads and shows a Vungle interstitial. configure stores the app id and sets the GDPR status from
 * consent before any init. load initialises the SDK with that app id; on success it stores the
 * placement, then creates and loads the interstitial with a listener that forwards load, start,
 * end, click and failure events. show plays the ad when the SDK says it can, and reports failure
 * code 1 when it cannot.
 */
package ads.adapters;

import androidx.annotation.NonNull;

import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;
import com.vungle.ads.VunglePrivacySettings;

import config.AdRequestConfig;
import consent.ConsentStatusProvider;

public class VungleInterstitialAdapter extends AdapterBase {
    private String appId;
    private String placementId;
    private InterstitialAd     interstitialAd;
    public VungleInterstitialAdapter(AdRequestConfig config, AdapterListener listener) {
        super(config, listener);
    }

    @Override
    @Deprecated
    protected void configure(String publisherId) {
        // Consent is set here rather than in load, so it reflects the status at configure time.
        appId = publisherId;

        int currentStatus = ConsentStatusProvider.getInstance(getContext()).getStatus();
        // Status 2 sets consent false; any other status sets it true.
        if (currentStatus == 2) {
            VunglePrivacySettings.setGDPRStatus(false, "1.0.0");
        }
        else {
            VunglePrivacySettings.setGDPRStatus(true, "1.0.0");
        }
    }

    @Override
    protected void load(final String placementId) {
        VungleAds.init(getActivity(), appId, new InitializationListener() {
            @Override
            public void onSuccess() {
                // The placement is stored only once init succeeds; until then the field keeps its
                // earlier value.
                VungleInterstitialAdapter.this.placementId = placementId;

                AdConfig config = new AdConfig();
                config.setAdOrientation(2);
                // A new ad object replaces any earlier one on each successful init.
                interstitialAd = new InterstitialAd(getContext(), VungleInterstitialAdapter.this.placementId, config);

                interstitialAd.load(null);
                interstitialAd.setAdListener(new BaseAdListener() {
                    @Override
                    public void onAdLoaded(@NonNull BaseAd baseAd) {
                        notifyLoaded();
                    }

                    @Override
                    public void onAdStart(@NonNull BaseAd baseAd) {
                        notifyShown();
                    }

                    @Override
                    public void onAdImpression(@NonNull BaseAd baseAd) {
                    }

                    @Override
                    public void onAdEnd(@NonNull BaseAd baseAd) {
                        notifyDismissed();
                    }

                    @Override
                    public void onAdClicked(@NonNull BaseAd baseAd) {
                        notifyClicked();
                    }

                    @Override
                    public void onAdLeftApplication(@NonNull BaseAd baseAd) {
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError adError) {
                        notifyFailed(0);
                    }

                    @Override
                    public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError adError) {
                        notifyFailed(0);
                    }
                });
            }

            @Override
            public void onError(@NonNull VungleError initError) {
                // Init failure reports 0, the same as a load failure.
                notifyFailed(0);
            }
        });
    }

    @Override
    public void show() {
        // Before a successful init, interstitialAd is null and show returns without reporting
        // anything.
        if (interstitialAd != null) {
            if (interstitialAd.canPlayAd()) {
                interstitialAd.play(getActivity());
            } else {
                // Code 1 marks an ad that exists but cannot play, while load and play failures
                // report 0.
                notifyFailed(1);
            }
        }
    }

    @Override
    public void destroy() {

    }
}
