// Stand-in for the Vungle SDK: an ad, filled for any placement id that is not empty, played once.
// Its events go to the listener set when they arrive, which may be after load.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd {
    public final String   placementId;
    public final AdConfig adConfig;

    private final Handler        handler = new Handler(Looper.getMainLooper());
    private       BaseAdListener listener;
    private       boolean        playable;

    protected BaseAd(String placementId, AdConfig adConfig) {
        this.placementId = placementId;
        this.adConfig = adConfig;
    }

    public void setAdListener(BaseAdListener listener) {
        this.listener = listener;
    }

    /**
     * The markup is ignored in this stub, while Vungle uses it for bidding loads.
     */
    public void load(String adMarkup) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onAdFailedToLoad(BaseAd.this, new VungleError("No fill"));
                }
                else {
                    playable = true;
                    listener.onAdLoaded(BaseAd.this);
                }
            }
        });
    }

    public boolean canPlayAd() {
        return playable;
    }

    public void play(Context context) {
        final boolean ready = playable;
        playable = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    // No onAdImpression is sent, and onAdEnd follows at once; Vungle reports an
                    // impression and ends on close.
                    listener.onAdStart(BaseAd.this);
                    listener.onAdEnd(BaseAd.this);
                }
                else {
                    listener.onAdFailedToPlay(BaseAd.this, new VungleError("No ad loaded"));
                }
            }
        });
    }
}
