package tracking;

import android.util.Log;

/**
 * Writes ad events to the log. Enabled when the tag "AdEventTracker" is loggable at DEBUG; on a
 * device: setprop log.tag.AdEventTracker DEBUG.
 */
public class AdEventTracker {
    public static final AdEventTracker INSTANCE = new AdEventTracker();

    private static final String TAG = "AdEventTracker";

    private AdEventTracker() {
    }

    public boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /**
     * Writes one debug line with every argument. Arguments that are not known are null, or 0 for
     * the numbers.
     */
    public void track(String placementId, String network, String adFormat, String creativeId, String campaignId,
                      String advertiser, String bidInfo, int width, int height) {
        Log.d(TAG, "placementId=" + placementId + " network=" + network + " adFormat=" + adFormat
            + " creativeId=" + creativeId + " campaignId=" + campaignId + " advertiser=" + advertiser
            + " bidInfo=" + bidInfo + " width=" + width + " height=" + height);
    }
}
