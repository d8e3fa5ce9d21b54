package ads.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.AdRequestConfig;

/**
 * Joins adapters as a caller does: a Robolectric activity, a listener that records each event.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTestBase {
    protected final List<String> events = new ArrayList<>();
    protected Activity activity;

    protected final AdapterListener listener = new AdapterListener() {
        public void onLoaded() { events.add("loaded"); }
        public void onFailed(int code) { events.add("failed " + code); }
        public void onShown() { events.add("shown"); }
        public void onDismissed() { events.add("dismissed"); }
        public void onClicked() { events.add("clicked"); }
    };

    @Before
    public void setUpActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // UnityAds is static and outlives a test.
        UnityAds.initialized = false;
        UnityAds.gameId = null;
    }

    protected AdRequestConfig config(String publisherId, String placementId) {
        return new AdRequestConfig(activity, publisherId, placementId);
    }

    /** Stores the status where the app's consent flow does. */
    protected void consent(int status) {
        activity.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putInt("status", status).commit();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads, then shows, and gives the events and clears them. */
    protected List<String> loadAndShow(AdapterBase adapter) {
        adapter.load();
        idle();
        adapter.show();
        idle();
        return drain();
    }

    protected List<String> drain() {
        List<String> drained = new ArrayList<>(events);
        events.clear();
        return drained;
    }
}
