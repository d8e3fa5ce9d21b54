/*
 * Loads and shows a Mintegral interstitial. configure expects the publisher id as "appId/appKey".
 * load checks those parts, sets consent and initialises the SDK; on success it preloads with the
 * app credentials, then splits the ad unit id into the interstitial handler's two ids. The
 * handler's listener forwards load, show, close and click events to the base class, and show plays
 * the ad through the same handler.
 */
package ads.adapters;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

import config.AdRequestConfig;
import consent.ConsentStatusProvider;

public class MintegralInterstitialAdapter extends AdapterBase {

    private MBridgeSDK               sdk;
    private String                   appId;
    private String                   appKey;
    private MBNewInterstitialHandler interstitialHandler;

    public MintegralInterstitialAdapter(AdRequestConfig config, AdapterListener listener) {
        super(config, listener);
    }

    @Override
    @Deprecated
    protected void configure(String publisherId) {
        // For "123/abc", appId becomes "123" and appKey becomes "abc". Any other number of parts,
        // such as "123" or "1/2/3", clears both, so load fails at once.
        String[] ids = publisherId.split("/");
        if (ids.length == 2) {
            appId = ids[0];
            appKey = ids[1];
        }
        else {
            appId = null;
            appKey = null;
        }
    }

    @Override
    protected void load(final String adUnitId) {
        // Fails before touching the SDK when configure did not find two parts.
        if (appId == null || appKey == null) {
            notifyFailed(0);
            return;
        }

        sdk = MBridgeSDKFactory.getMBridgeSDK();

        Map<String,String> initMap = sdk.getMBConfigurationMap(appId, appKey);

        int currentStatus = ConsentStatusProvider.getInstance(getContext()).getStatus();
        // Status 2 gives consent code 0; every other status gives 1. It is set before init so the
        // SDK starts with it.
        int consentCode = 1;
        if (currentStatus == 2) {
            consentCode = 0;
        }
        sdk.setConsentStatus(getActivity(), consentCode);

        sdk.init(initMap, getContext(), new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                // adUnitId must also hold two slash-separated parts: "p1/u1" becomes the handler's
                // ids "p1" and "u1".
                String[] ids = adUnitId.split("/");

                Map<String, Object> properties = new HashMap<>();
                properties.put("app_id", appId);
                properties.put("app_key", appKey);
                // Preload runs before the ad unit check, so it happens even when that check then
                // fails.
                sdk.preload(properties);

                if (ids.length != 2) {
                    notifyFailed(0);
                    return;
                }

                // A new handler is built on each successful init, replacing the previous one.
                interstitialHandler = new MBNewInterstitialHandler(getContext(), ids[0], ids[1]);
                interstitialHandler.setInterstitialVideoListener(new NewInterstitialListener() {
                    @Override
                    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
                        notifyLoaded();
                    }

                    @Override
                    public void onResourceLoadFail(MBridgeIds mBridgeIds, String s) {
                        notifyFailed(0);
                    }

                    @Override
                    public void onShowFail(MBridgeIds mBridgeIds, String s) {
                        notifyFailed(0);
                    }

                    @Override
                    public void onVideoComplete(MBridgeIds mBridgeIds) {

                    }

                    @Override
                    public void onEndcardShow(MBridgeIds mBridgeIds) {

                    }

                    @Override
                    public void onAdShow(MBridgeIds mBridgeIds) {
                        notifyShown();
                    }

                    @Override
                    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                        notifyDismissed();
                    }

                    @Override
                    public void onAdClicked(MBridgeIds mBridgeIds) {
                        notifyClicked();
                    }

                    @Override
                    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

                    }

                    @Override
                    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {

                    }
                });
                // notifyLoaded waits for onResourceLoadSuccess, not onLoadCampaignSuccess.
                interstitialHandler.load();
            }

            @Override
            public void onInitFail(String s) {
                // Init failure reports code 1, while every other failure here reports 0.
                notifyFailed(1);
            }
        });

    }

    @Override
    public void show() {
        // Needs a completed init with a valid ad unit id, since the handler is only created there.
        interstitialHandler.show();
    }

    @Override
    public void destroy() {

    }
}
