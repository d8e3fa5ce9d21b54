// Stand-in for the InMobi SDK: a full-screen ad that fills any placement id above 0, once.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class InMobiInterstitial {
    public final long placementId;

    private final InterstitialAdEventListener listener;
    private final Handler                     handler = new Handler(Looper.getMainLooper());
    private       boolean                     loaded;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId <= 0) {
                    listener.onAdLoadFailed(InMobiInterstitial.this, new InMobiAdRequestStatus("No fill"));
                }
                else {
                    loaded = true;
                    listener.onAdLoadSucceeded(InMobiInterstitial.this, new AdMetaInfo(placementId));
                }
            }
        });
    }

    /**
     * Displays nothing: it reports will-display and dismissal back to back, where the real SDK
     * opens a full-screen ad between them.
     */
    public void show() {
        final boolean ready = loaded;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    listener.onAdWillDisplay(InMobiInterstitial.this);
                    listener.onAdDismissed(InMobiInterstitial.this);
                }
                else {
                    listener.onAdDisplayFailed(InMobiInterstitial.this);
                }
            }
        });
    }
}
