/*
 * Loads and shows a Tapjoy interstitial placement. configure stores the SDK key. load sets user
 * consent and connects; a successful connect calls requestPlacement, which registers the activity,
 * builds the placement with a listener that forwards events to the base class, and requests its
 * content. Loading is reported when content is ready rather than when the request returns, and
 * show displays the content only if it is ready at that moment.
 */
package ads.adapters;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPrivacyPolicy;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import config.AdRequestConfig;
import consent.ConsentStatusProvider;

public class TapjoyInterstitialAdapter extends AdapterBase {

    private String       sdkKey;
    private TJPlacement placement;

    public TapjoyInterstitialAdapter(AdRequestConfig config, AdapterListener listener) {
        super(config, listener);
    }

    @Override
    @Deprecated
    protected void configure(String publisherId) {
        sdkKey = publisherId;
    }

    @Override
    protected void load(final String placementName) {
        Hashtable<String, Object> connectFlags = new Hashtable<>();
        // Connect options are rebuilt on each load; this one flag turns off the advertising id
        // check.
        connectFlags.put("TJC_OPTION_DISABLE_ADVERTISING_ID_CHECK", "true");

        // Consent is "1" unless the status is 2, which gives "0"; it is set before connect.
        String consent = "1";

        int currentStatus = ConsentStatusProvider.getInstance(getContext()).getStatus();
        if (currentStatus == 2) {
            consent = "0";
        }

        TJPrivacyPolicy.getInstance().setUserConsent(consent);

        Tapjoy.connect(getContext(), sdkKey, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                requestPlacement(placementName);
            }

            @Override
            public void onConnectFailure() {
                notifyFailed(0);
            }
        });
    }

    @Override
    public void show() {
        // Requires requestPlacement to have run, since placement is only assigned there. Content
        // that is not ready at show time is reported as a failure.
        if (placement.isContentReady())
            placement.showContent();
        else
            notifyFailed(0);
    }


    /**
     * Public, though load reaches it through onConnectSuccess; setActivity runs before the
     * placement is built.
     */
    public void requestPlacement(final String placementName) {
        Tapjoy.setActivity(getActivity());
        placement = Tapjoy.getPlacement(placementName, new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement tjPlacement) {
                // A successful request that brings no content ends the load as a failure;
                // notifyLoaded comes only from onContentReady.
                if (placement.isContentAvailable() == false) {
                    notifyFailed(0);
                }
            }

            @Override
            public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                notifyFailed(0);
            }

            @Override
            public void onContentReady(TJPlacement tjPlacement) {
                notifyLoaded();
            }

            @Override
            public void onContentShow(TJPlacement tjPlacement) {
                notifyShown();
            }

            @Override
            public void onContentDismiss(TJPlacement tjPlacement) {
                notifyDismissed();
            }

            @Override
            public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

            }

            @Override
            public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

            }

            @Override
            public void onClick(TJPlacement tjPlacement) {
                notifyClicked();
            }
        });

        // The request is sent only after the listener is registered and the placement field is
        // assigned, so the callbacks see placement set.
        placement.requestContent();
    }

    @Override
    public void destroy() {
    }

}
