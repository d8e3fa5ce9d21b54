// Stand-in for the InMobi SDK: a banner view that fills any placement id above 0, and reports
// display when it is attached to a window and clicks when it is clicked.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

public class InMobiBanner extends RelativeLayout {
    public enum AnimationType {
        ANIMATION_OFF
    }

    public final long                  placementId;
    public       BannerAdEventListener listener;
    public       AnimationType         animationType;
    public       int                   bannerWidth;
    public       int                   bannerHeight;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private       boolean loaded;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loaded) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClicked(InMobiBanner.this, new HashMap<Object, Object>());
                        }
                    });
                }
            }
        });
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void setBannerSize(int width, int height) {
        bannerWidth = width;
        bannerHeight = height;
    }

    /**
     * Answers on the main looper from the placement id alone: no fill at or below 0, otherwise
     * loaded. The real SDK requests an ad over the network.
     */
    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId <= 0) {
                    listener.onAdLoadFailed(InMobiBanner.this, new InMobiAdRequestStatus("No fill"));
                }
                else {
                    loaded = true;
                    listener.onAdLoadSucceeded(InMobiBanner.this, new AdMetaInfo(placementId));
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdDisplayed(InMobiBanner.this);
                }
            });
        }
    }

    public void destroy() {
        loaded = false;
    }
}
