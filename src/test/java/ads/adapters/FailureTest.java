/*
 * Loads or shows each adapter where the SDK classes fail and checks the single event the listener
 * gets, mostly failed 0 whatever code the SDK class raised. It also pins rules the loads depend
 * on: how Mintegral splits its ids, that Unity initialises once, that Tapjoy needs content before
 * show, and that InMobi tracking follows the log level. loadOnly idles once after load so posted
 * answers arrive before the events are drained.
 */
package ads.adapters;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.unity3d.ads.UnityAds;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Failures reach the listener with each adapter's own code, and the rules the loads rest on.
 */
public class FailureTest extends AdapterTestBase {
    private static final List<String> FAILED_0 = singletonList("failed 0");

    private List<String> loadOnly(AdapterBase adapter) {
        adapter.load();
        idle();
        return drain();
    }

    @Test
    public void failedInitGivesZeroButOneForMintegral() {
        assertEquals(FAILED_0, loadOnly(new InMobiBannerAdapter(config("", "12345"), listener)));
        assertEquals(FAILED_0, loadOnly(new InMobiInterstitialAdapter(config("", "12345"), listener)));
        assertEquals(FAILED_0, loadOnly(new IronSourceDemandOnlyAdapter(config("", "instance1"), listener)));
        // Mintegral alone reports 1 on failed init; here its publisher id has an empty app id
        // before the slash.
        assertEquals(singletonList("failed 1"), loadOnly(new MintegralInterstitialAdapter(config("/appkey", "placement/unit"), listener)));
        // PAGSdk.init fails an empty app id with code 1, yet the listener is expected to get 0.
        assertEquals(FAILED_0, loadOnly(new PangleInterstitialAdapter(config("", "placement1"), listener)));
        assertEquals(FAILED_0, loadOnly(new TapjoyInterstitialAdapter(config("", "placement1"), listener)));
        assertEquals(FAILED_0, loadOnly(new UnityInterstitialAdapter(config("", "video"), listener)));
        assertEquals(FAILED_0, loadOnly(new VungleInterstitialAdapter(config("", "placement1"), listener)));
    }

    @Test
    public void noFillGivesZero() {
        // InMobiBanner and InMobiInterstitial give no fill for any placement at or below 0.
        assertEquals(FAILED_0, loadOnly(new InMobiBannerAdapter(config("account", "0"), listener)));
        assertEquals(FAILED_0, loadOnly(new InMobiInterstitialAdapter(config("account", "0"), listener)));
        assertEquals(FAILED_0, loadOnly(new IronSourceDemandOnlyAdapter(config("appkey", ""), listener)));
        assertEquals(FAILED_0, loadOnly(new MintegralInterstitialAdapter(config("appid/appkey", "/unit"), listener)));
        // PAGInterstitialAd.loadAd answers an empty placement with code 20001, and the adapter is
        // expected to report 0.
        assertEquals(FAILED_0, loadOnly(new PangleInterstitialAdapter(config("app1", ""), listener)));
        // A placement with no content.
        assertEquals(FAILED_0, loadOnly(new TapjoyInterstitialAdapter(config("sdkkey", ""), listener)));
        assertEquals(FAILED_0, loadOnly(new UnityInterstitialAdapter(config("14851", ""), listener)));
        assertEquals(FAILED_0, loadOnly(new VungleInterstitialAdapter(config("app1", ""), listener)));
    }

    @Test
    public void vungleShownTwiceGivesOneTheSecondTime() {
        VungleInterstitialAdapter adapter = new VungleInterstitialAdapter(config("app1", "placement1"), listener);
        loadAndShow(adapter);
        // A second show with no new load is expected to fail with 1.
        adapter.show();
        idle();
        assertEquals(singletonList("failed 1"), drain());
    }

    @Test
    public void mintegralRejectsMalformedIds() {
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        // Neither a trailing empty part nor a third part is accepted; configuration staying null
        // shows the adapter stops before configuring the SDK.
        for (String publisherId : asList("a/", "a/b/c")) {
            sdk.configuration = null;
            assertEquals(FAILED_0, loadOnly(new MintegralInterstitialAdapter(config(publisherId, "placement/unit"), listener)));
            assertNull(sdk.configuration);
        }

        // A malformed ad unit fails only after init, and the preload went out with both app ids.
        assertEquals(FAILED_0, loadOnly(new MintegralInterstitialAdapter(config("appid/appkey", "unit/"), listener)));
        // The publisher id "appid/appkey" is split at the slash into app_id and app_key.
        assertEquals("appid", sdk.preloadProperties.get("app_id"));
        assertEquals("appkey", sdk.preloadProperties.get("app_key"));
    }

    @Test
    public void unityFailsNullPlacementAtOnceAndInitialisesOnce() {
        new UnityInterstitialAdapter(config("14851", "null"), listener).load();
        // Checked with no idle, so the null placement fails during load; the null gameId shows
        // Unity was not initialised.
        assertEquals(FAILED_0, drain());
        assertNull(UnityAds.gameId);

        assertEquals(singletonList("loaded"), loadOnly(new UnityInterstitialAdapter(config("14851", "video"), listener)));
        // Cleared while initialized stays true; the null after the next load shows init is not run
        // again.
        UnityAds.gameId = null;
        assertEquals(singletonList("loaded"), loadOnly(new UnityInterstitialAdapter(config("14851", "video"), listener)));
        assertNull(UnityAds.gameId);
    }

    @Test
    public void tapjoyShowBeforeContentIsReadyFails() {
        TapjoyInterstitialAdapter adapter = new TapjoyInterstitialAdapter(config("sdkkey", "placement1"), listener);
        adapter.load();
        // Runs the connect answer only, which requests the placement.
        shadowOf(Looper.getMainLooper()).runOneTask();
        adapter.show();
        // Drained without idling, so the failure comes from show itself, before the placement
        // request's answer runs.
        assertEquals(FAILED_0, drain());
    }

    @Test
    public void pangleSecondShowWithoutLoadReportsNothing() {
        PangleInterstitialAdapter adapter = new PangleInterstitialAdapter(config("app1", "placement1"), listener);
        loadAndShow(adapter);
        // PAGInterstitialAd ignores a second show, so no event is expected, not even a failure.
        adapter.show();
        idle();
        assertEquals(asList(), drain());
    }

    @Test
    public void inMobiInterstitialThrowsOnNonNumericPlacement() {
        try {
            // The placement is parsed as a number during load, and the exception escapes load
            // instead of becoming a failed event.
            new InMobiInterstitialAdapter(config("account", "abc"), listener).load();
            fail();
        }
        catch (NumberFormatException expected) {
        }
    }

    @Test
    public void inMobiInterstitialTracksLoadsOnlyWhenEnabled() {
        loadOnly(new InMobiInterstitialAdapter(config("account", "12345"), listener));
        assertTrue(ShadowLog.getLogsForTag("AdEventTracker").isEmpty());

        ShadowLog.setLoggable("AdEventTracker", Log.DEBUG);
        assertEquals(singletonList("loaded"), loadOnly(new InMobiInterstitialAdapter(config("account", "12345"), listener)));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdEventTracker");
        assertEquals(1, logs.size());
        // The trailing space keeps a longer value such as placementId=123456 from matching. The
        // creative id comes from AdMetaInfo, which puts creative- before the placement.
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("placementId=12345 "));
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("creativeId=creative-12345 "));
    }
}
