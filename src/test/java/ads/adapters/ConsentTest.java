/*
 * Stores each consent status in the same preference the adapters read, loads fresh adapters and
 * checks the values each SDK class was handed. A new adapter is built after every stored status,
 * so the value read during load is the one just written.
 */
package ads.adapters;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.tapjoy.TJPrivacyPolicy;
import com.unity3d.ads.UnityAds;
import com.vungle.ads.VunglePrivacySettings;

import org.json.JSONException;
import org.junit.Test;

/**
 * The stored consent status reaches each network as its adapter maps it.
 */
public class ConsentTest extends AdapterTestBase {

    @Test
    public void inMobiMapsEachStatusToGdprAndConsentAvailable() throws JSONException {
        // Indexed by status: 0 (GDPR does not apply) gives gdpr "0" with consent available, 1
        // gives "1" and available, and 2 gives "1" and not available.
        String[] gdpr = {"0", "1", "1"};
        boolean[] available = {true, true, false};
        for (int status = 0; status < 3; status++) {
            consent(status);
            new InMobiBannerAdapter(config("account", "12345"), listener).load();
            // Checked right after load with no idle, so the InMobi consent must be set during the
            // load call.
            assertEquals(gdpr[status], InMobiSdk.consent.getString("gdpr"));
            assertEquals(available[status], InMobiSdk.consent.getBoolean("gdpr_consent_available"));

            new InMobiInterstitialAdapter(config("account", "12345"), listener).load();
            assertEquals(gdpr[status], InMobiSdk.consent.getString("gdpr"));
            assertEquals(available[status], InMobiSdk.consent.getBoolean("gdpr_consent_available"));
        }
    }

    @Test
    public void otherNetworksAreRefusedOnlyOnStatusTwo() {
        // Only statuses 1 and 2 are covered here, and 2 is the one case expected to refuse.
        for (int status = 1; status <= 2; status++) {
            boolean granted = status != 2;
            consent(status);
            // Cleared so Unity initialises again in this pass instead of keeping the first pass's
            // state.
            UnityAds.initialized = false;
            new IronSourceDemandOnlyAdapter(config("appkey", "instance1"), listener).load();
            new MintegralInterstitialAdapter(config("appid/appkey", "placement/unit"), listener).load();
            new PangleInterstitialAdapter(config("app1", "placement1"), listener).load();
            new TapjoyInterstitialAdapter(config("sdkkey", "placement1"), listener).load();
            new UnityInterstitialAdapter(config("14851", "video"), listener).load();
            new VungleInterstitialAdapter(config("app1", "placement1"), listener).load();
            idle();

            assertEquals(granted, IronSource.consent);
            assertEquals(granted ? 1 : 0, (int) MBridgeSDKFactory.getMBridgeSDK().consentStatus);
            assertEquals(granted ? 1 : 0, PAGSdk.config.gdprConsent);
            // Do-not-sell is the inverse: 0 when consent is granted, 1 when refused.
            assertEquals(granted ? 0 : 1, PAGSdk.config.doNotSell);
            assertEquals(granted ? "1" : "0", TJPrivacyPolicy.getInstance().userConsent);
            assertEquals(granted, UnityAds.metaData.get("gdpr.consent"));
            assertEquals(granted, VunglePrivacySettings.gdprConsent);
        }
    }
}
