/*
 * Loads and shows an InMobi interstitial. configure stores the account id and builds the consent
 * JSON once, so both reflect the consent status at configure time. load parses the placement id
 * and initialises the SDK with them; on success it creates and loads the interstitial with
 * adEventListener attached. Load success is also reported to AdEventTracker when that tracker is
 * enabled. show asks the SDK to display the loaded ad.
 */
package ads.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.AdEventTracker;
import config.AdRequestConfig;
import consent.ConsentStatusProvider;

public class InMobiInterstitialAdapter extends AdapterBase {
    private final String        tag = InMobiInterstitialAdapter.class.getSimpleName();
    /**
     * Built by configure and reused by every later load.
     */
    private       JSONObject   consentJson;
    private       InMobiInterstitial interstitialAd;
    private       String             accountId;

    private final InterstitialAdEventListener adEventListener = new InterstitialAdEventListener() {
        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
            notifyLoaded();

            // The tracker receives the configured placement id, the creative id and the bid info
            // as a string; the other fields are sent as null or 0.
            AdEventTracker tracker = AdEventTracker.INSTANCE;
            if (tracker.isEnabled())
                tracker.track(
                    getConfig().placementId,
                    null,
                    null,
                    adMetaInfo.getCreativeID(),
                    null,
                    null,
                    adMetaInfo.getBidInfo().toString(),
                    0,
                    0
                );
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus adRequestStatus) {
            notifyFailed(0);
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
            // A display failure goes through the same failure path as a load failure, with code 0.
            notifyFailed(0);
        }

        @Override
        public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
        }

        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            notifyDismissed();
        }

        @Override
        public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        }

        @Override
        public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
            notifyClicked();
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
        }
    };


    public InMobiInterstitialAdapter(AdRequestConfig config, AdapterListener listener) {
        super(config, listener);
    }

    @Override
    public void configure(String publisherId) {
        // Status 0 gives gdpr "0" with consent available, status 1 gives gdpr "1" with consent
        // available, and any other status gives gdpr "1" with consent unavailable.
        consentJson = new JSONObject();
        accountId = publisherId;
        try {
            int currentStatus = ConsentStatusProvider.getInstance(getContext()).getStatus();
            if (currentStatus == 0) {
                consentJson.put("gdpr", "0");
                consentJson.put("gdpr_consent_available", true);
            }
            else {
                consentJson.put("gdpr", "1");
                consentJson.put("gdpr_consent_available", currentStatus == 1);
            }
        }
        catch (JSONException e) {
            // On a JSON error the partly filled object is kept and later passed to init.
            e.printStackTrace();
        }
    }

    @Override
    protected void load(final String placementId) {
        // Parsed before init, so a non-numeric id throws NumberFormatException here and the SDK is
        // never initialised.
        final long placementIdLong = Long.parseLong(placementId);
        // The SDK is initialised on every load, using the account id stored by configure rather than
        // the load argument.
        InMobiSdk.init(getContext(), accountId, consentJson, new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(@Nullable Error error) {
                if (error != null) {
                    notifyFailed(0);
                }
                else {
                    // Replaces any earlier interstitial; the listener is passed at construction so
                    // load events reach it.
                    interstitialAd = new InMobiInterstitial(getContext(), placementIdLong, adEventListener);
                    interstitialAd.load();
                }
            }
        });
    }

    @Override
    public void show() {
        // Requires a load whose init succeeded, since interstitialAd is only assigned in that
        // callback.
        interstitialAd.show();
    }

    @Override
    public void destroy() {

    }
}
