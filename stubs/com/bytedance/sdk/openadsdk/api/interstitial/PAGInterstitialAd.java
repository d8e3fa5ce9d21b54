// Stand-in for the Pangle SDK: an interstitial, filled for any placement id that is not empty,
// shown once.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PAGInterstitialAd {
    public final String placementId;

    private PAGInterstitialAdInteractionListener listener;
    private boolean                              shown;

    private PAGInterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Fills any non-empty placement on the main looper without a network request, which the real
     * SDK makes.
     */
    public static void loadAd(final String placementId, PAGInterstitialRequest request, final PAGInterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(20001, "No fill");
                }
                else {
                    listener.onAdLoaded(new PAGInterstitialAd(placementId));
                }
            }
        });
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown) return;
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShowed();
                listener.onAdDismissed();
            }
        });
    }
}
