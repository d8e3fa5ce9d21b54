// Stand-in for the Mintegral SDK: an interstitial, filled when both its ids are given, shown once.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBNewInterstitialHandler {
    public final MBridgeIds ids;

    private final Handler                 handler = new Handler(Looper.getMainLooper());
    private       NewInterstitialListener listener;
    private       boolean                 loaded;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ids.placementId.isEmpty() || ids.unitId.isEmpty()) {
                    listener.onResourceLoadFail(ids, "No fill");
                }
                else {
                    loaded = true;
                    // This stub never sends onLoadCampaignSuccess, which Mintegral reports before
                    // the resource load succeeds.
                    listener.onResourceLoadSuccess(ids);
                }
            }
        });
    }

    public void show() {
        final boolean ready = loaded;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    // Show and close fire at once here, while Mintegral closes when the user
                    // dismisses the ad.
                    listener.onAdShow(ids);
                    listener.onAdClose(ids, new RewardInfo());
                }
                else {
                    listener.onShowFail(ids, "No ad loaded");
                }
            }
        });
    }
}
