/*
 * Drives IronSource demand-only interstitials. configure initialises the SDK for the interstitial
 * unit and sets consent from the current status. load registers a listener that maps each SDK
 * callback to a base class notification, then requests the placement. show displays the placement
 * id remembered by the last load.
 */
package ads.adapters;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import config.AdRequestConfig;
import consent.ConsentStatusProvider;

public final class IronSourceDemandOnlyAdapter extends AdapterBase {
    private String placementId = null;

    public IronSourceDemandOnlyAdapter(AdRequestConfig config, AdapterListener listener) {
        super(config, listener);
    }

    @Override
    public void configure(String appId) {
        IronSource.initISDemandOnly(getContext(), appId, IronSource.AD_UNIT.INTERSTITIAL);

        // Only status 2 turns consent off; 0, 1 and any other value turn it on.
        if (ConsentStatusProvider.getInstance(getContext()).getStatus() == 2) {
            IronSource.setConsent(false);
        }
        else {
            IronSource.setConsent(true);
        }

        IronSource.setMediationType("test");
    }

    @Override
    protected void load(String placementId) {
        this.placementId = placementId;
        // The listener is set on the SDK, not on one placement, so each load replaces the previous
        // listener. The instance id passed to the callbacks is not checked.
        IronSource.setISDemandOnlyInterstitialListener(new ISDemandOnlyInterstitialListener() {
            @Override
            public void onInterstitialAdReady(String s) {
                notifyLoaded();
            }

            @Override
            public void onInterstitialAdLoadFailed(String s, IronSourceError ironSourceError) {
                notifyFailed(0);
            }

            @Override
            public void onInterstitialAdOpened(String s) {
                notifyShown();
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                notifyDismissed();
            }

            @Override
            public void onInterstitialAdShowFailed(String s, IronSourceError ironSourceError) {
                notifyFailed(0);
            }

            @Override
            public void onInterstitialAdClicked(String s) {
                notifyClicked();
            }
        });

        IronSource.loadISDemandOnlyInterstitial(getActivity(), placementId);
    }

    @Override
    public void show() {
        // Uses the id stored by load; before any load it is null.
        IronSource.showISDemandOnlyInterstitial(placementId);
    }

    @Override
    public void destroy() {

    }
}
