/*
 * Loads and shows a Unity Ads interstitial. configure keeps the first slash-separated part of the
 * publisher id as the game id. load rejects the literal placement "null". If the SDK is already
 * initialised it loads straight away; otherwise it first writes the consent metadata and
 * initialises. Load results reach the shared loadListener, and show plays the stored placement
 * with its own listener that maps show events to the base class.
 */
package ads.adapters;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MetaData;

import config.AdRequestConfig;
import consent.ConsentStatusProvider;

public class UnityInterstitialAdapter extends AdapterBase {
    private String gameId;
    private String placementId;

    public UnityInterstitialAdapter(AdRequestConfig config, AdapterListener listener) {
        super(config, listener);
    }

    @Override
    @Deprecated
    protected void configure(String publisherId) {
        // "game/extra" gives "game"; an id without a slash is kept whole.
        String[] ids = publisherId.split("/");
        gameId = ids[0];
    }

    /**
     * One listener serves every load; it only reports, and does not check which placement the
     * callback names.
     */
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            notifyLoaded();
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            notifyFailed(0);
        }
    };

    @Override
    protected void load(final String placementId) {
        // Compares against the four-letter string "null", not a null reference.
        if (placementId.equals("null")) {
            notifyFailed(0);
        }
        else {
            this.placementId = placementId;
            // Consent metadata and initialisation happen only while the SDK is uninitialised, so
            // later loads skip them and a consent change after the first init is not written here.
            if (!UnityAds.isInitialized()) {
                // Test mode is on only when the game id equals this one literal.
                boolean enableTestMode = gameId.equals("14851");

                int currentStatus = ConsentStatusProvider.getInstance(getContext()).getStatus();
                // Status 2 writes gdpr.consent false; any other status writes true. The metadata
                // is committed before initialize.
                if (currentStatus == 2) {
                    MetaData GDPRMetaData = new MetaData(getActivity());
                    GDPRMetaData.set("gdpr.consent", false);
                    GDPRMetaData.commit();
                }
                else {
                    MetaData GDPRMetaData = new MetaData(getActivity());
                    GDPRMetaData.set("gdpr.consent", true);
                    GDPRMetaData.commit();
                }

                UnityAds.initialize(getActivity(), gameId, enableTestMode, new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {
                        UnityAds.load(placementId, loadListener);
                    }

                    @Override
                    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                        notifyFailed(0);
                    }
                });
            }
            else
                UnityAds.load(placementId, loadListener);
        }
    }

    @Override
    public void show() {
        UnityAds.show(getActivity(), placementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                notifyFailed(0);
            }

            @Override
            public void onUnityAdsShowStart(String s) {
                notifyShown();
            }

            @Override
            public void onUnityAdsShowClick(String s) {
                notifyClicked();
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // Completion, whatever its state, is reported as a dismissal.
                notifyDismissed();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
