/*
 * Loads the adapter named by -Dadapter and shows it only if the listener heard loaded, printing
 * each event with that name, then destroys it. The main looper is idled after load and after show
 * so posted answers reach the listener in order. For the InMobi banner it also starts the activity
 * that show asked for and prints what the frame holds.
 */
package ads.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.caramelads.internal.inmobiads.InmobiAdsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.AdRequestConfig;

/**
 * Runs one adapter as a caller would, under Robolectric, and prints its events:
 * mvn -q test -Dtest=AdapterExample -Dadapter=VungleInterstitialAdapter -Dpublisher=app -Dplacement=p [-Dconsent=1]
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    @Test
    public void run() throws Exception {
        // Null when -Dadapter is missing, which makes Class.forName look up ads.adapters.null and
        // throw ClassNotFoundException.
        String name = System.getProperty("adapter");
        // An array so the anonymous listener can set it: captured locals must be effectively
        // final, but the element need not be.
        boolean[] loaded = {false};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Where the app's consent flow stores the status.
        activity.getSharedPreferences("consent", Context.MODE_PRIVATE).edit()
            .putInt("status", Integer.parseInt(System.getProperty("consent", "0"))).commit();

        AdapterListener listener = new AdapterListener() {
            public void onLoaded() { loaded[0] = true; System.out.println(name + ": loaded"); }
            public void onFailed(int code) { System.out.println(name + ": failed " + code); }
            public void onShown() { System.out.println(name + ": shown"); }
            public void onDismissed() { System.out.println(name + ": dismissed"); }
            public void onClicked() { System.out.println(name + ": clicked"); }
        };
        AdRequestConfig config = new AdRequestConfig(activity, System.getProperty("publisher", ""), System.getProperty("placement", ""));
        // The adapter needs a public constructor taking exactly (AdRequestConfig,
        // AdapterListener); any other shape throws NoSuchMethodException.
        AdapterBase adapter = (AdapterBase) Class.forName("ads.adapters." + name)
            .getConstructor(AdRequestConfig.class, AdapterListener.class).newInstance(config, listener);

        adapter.load();
        shadowOf(Looper.getMainLooper()).idle();
        // As a caller does, shows only what was loaded.
        if (loaded[0]) {
            adapter.show();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (loaded[0] && adapter instanceof InMobiBannerAdapter) {
            // Android's part: start the activity that show asked for, then let the 500 ms pass.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // setup drives the activity through create, start and resume, so the callbacks
            // AdapterBase registered record it as the current activity.
            Activity ads = Robolectric.buildActivity(InmobiAdsActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            ViewGroup frame = ads.getWindow().getDecorView().findViewWithTag("frame");
            for (int i = 0; i < frame.getChildCount(); i++) {
                System.out.println(name + ": frame holds " + frame.getChildAt(i).getClass().getSimpleName());
            }
        }
        // Runs whether or not the load succeeded.
        adapter.destroy();
    }
}
