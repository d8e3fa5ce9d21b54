package config;

import android.app.Activity;

/**
 * What the caller hands an adapter: the activity to show from, the network's app or account id
 * (given to configure) and the placement id (given to load).
 */
public class AdRequestConfig {
    public final Activity activity;
    public final String   publisherId;
    public final String   placementId;

    public AdRequestConfig(Activity activity, String publisherId, String placementId) {
        this.activity = activity;
        this.publisherId = publisherId;
        this.placementId = placementId;
    }
}
