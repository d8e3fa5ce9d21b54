/*
 * Drives each network's adapter through load and show with ids the SDK classes accept, and checks
 * the exact events the listener recorded. Most cases use loadAndShow, which idles after each step
 * and returns the events while clearing them. The InMobi banner test instead starts its activity
 * by hand and reads the events in place.
 */
package ads.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.caramelads.internal.inmobiads.InmobiAdsActivity;
import com.inmobi.ads.InMobiBanner;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * One test a job: good ids, load, then show.
 */
public class AdapterJobsTest extends AdapterTestBase {
    /**
     * Expected from most networks; the two InMobi cases expect other lists.
     */
    private static final List<String> SHOWN = asList("loaded", "shown", "dismissed");

    @Test
    public void inMobiBannerIsShownInsideInmobiAdsActivity() {
        InMobiBannerAdapter adapter = new InMobiBannerAdapter(config("account", "12345"), listener);
        adapter.load();
        idle();
        // The intent is read with no idle after show, so show must ask for the activity before it
        // returns.
        adapter.show();
        // Android's part: start the activity that show asked for.
        Activity ads = Robolectric.buildActivity(InmobiAdsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // idle runs only tasks already due; advancing the clock 500 ms also runs tasks posted with
        // a delay of up to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        FrameLayout frame = ads.getWindow().getDecorView().findViewWithTag("frame");
        assertTrue(frame.getChildAt(0) instanceof InMobiBanner);
        // No dismissed: the banner stays in the frame.
        assertEquals(asList("loaded", "shown"), events);
    }

    @Test
    public void inMobiInterstitialLoadsAndShows() {
        // Only loaded and dismissed are expected. InMobiInterstitial.show reports will-display and
        // then dismissal, and no shown event is expected here.
        assertEquals(asList("loaded", "dismissed"), loadAndShow(new InMobiInterstitialAdapter(config("account", "12345"), listener)));
    }

    @Test
    public void ironSourceDemandOnlyLoadsAndShows() {
        assertEquals(SHOWN, loadAndShow(new IronSourceDemandOnlyAdapter(config("appkey", "instance1"), listener)));
    }

    @Test
    public void mintegralInterstitialLoadsAndShows() {
        assertEquals(SHOWN, loadAndShow(new MintegralInterstitialAdapter(config("appid/appkey", "placement/unit"), listener)));
    }

    @Test
    public void pangleInterstitialLoadsAndShows() {
        assertEquals(SHOWN, loadAndShow(new PangleInterstitialAdapter(config("app1", "placement1"), listener)));
    }

    @Test
    public void tapjoyInterstitialLoadsAndShows() {
        assertEquals(SHOWN, loadAndShow(new TapjoyInterstitialAdapter(config("sdkkey", "placement1"), listener)));
    }

    @Test
    public void unityInterstitialLoadsAndShows() {
        assertEquals(SHOWN, loadAndShow(new UnityInterstitialAdapter(config("14851", "video"), listener)));
    }

    @Test
    public void vungleInterstitialLoadsAndShows() {
        assertEquals(SHOWN, loadAndShow(new VungleInterstitialAdapter(config("app1", "placement1"), listener)));
    }
}
