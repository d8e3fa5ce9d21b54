/*
 * Loads and shows a Pangle interstitial. configure stores the app id. load builds a PAGConfig from
 * it and the current consent status, initialises the SDK and, on success, requests an ad for the
 * placement and keeps the returned ad. show attaches an interaction listener that forwards shown,
 * clicked and dismissed events, displays the ad once and then drops the reference.
 */
package ads.adapters;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

import config.AdRequestConfig;
import consent.ConsentStatusProvider;

public class PangleInterstitialAdapter extends AdapterBase {

    private String appId;
    private PAGInterstitialAd interstitialAd;

    public PangleInterstitialAdapter(AdRequestConfig config, AdapterListener listener) {
        super(config, listener);
    }


    @Override
    @Deprecated
    protected void configure(String publisherId) {
        appId = publisherId;
    }

    /**
     * Status 2 gives GDPR consent 0 and do-not-sell 1, and any other status gives consent 1 and
     * do-not-sell 0. Child-directed is always 1.
     */
    private PAGConfig buildConfig() {
        // Read on each load, so the config follows the current consent status.
        int currentStatus = ConsentStatusProvider.getInstance(getContext()).getStatus();
        int consent = 1;
        if (currentStatus == 2) {
            consent = 0;
        }

        return new PAGConfig.Builder()
            .appId(appId)
            .supportMultiProcess(false)
            .setGDPRConsent(consent)
            .setDoNotSell(1 - consent)
            .setChildDirected(1)
            .build();
    }

    @Override
    protected void load(final String placementId) {
        PAGSdk.init(getContext(), buildConfig(), new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                // A fresh request object is built for each load; no extra request parameters are
                // set.
                PAGInterstitialAd.loadAd(placementId, new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {
                    @Override
                    public void onAdLoaded(PAGInterstitialAd ad) {
                        // Only a successful load sets this field, which show then consumes.
                        interstitialAd = ad;
                        notifyLoaded();
                    }

                    @Override
                    public void onError(int i, String s) {
                        // Load errors and init failures both report code 0, ignoring the SDK's
                        // error code and message.
                        notifyFailed(0);
                    }
                });
            }

            @Override
            public void fail(int i, String s) {
                notifyFailed(0);
            }
        });
    }

    @Override
    public void show() {
        if (interstitialAd != null) {
            // The listener is attached at show time because the ad object only exists after a
            // load.
            interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                @Override
                public void onAdShowed() {
                    notifyShown();
                }

                @Override
                public void onAdClicked() {
                    notifyClicked();
                }

                @Override
                public void onAdDismissed() {
                    notifyDismissed();
                }
            });

            interstitialAd.show(getActivity());
            // Cleared after showing, so a second show without a new load does nothing and reports
            // nothing.
            interstitialAd = null;
        }
    }

    @Override
    public void destroy() {

    }
}
