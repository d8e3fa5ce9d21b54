// Stand-in for the Vungle SDK: a full-screen ad.
package com.vungle.ads;

import android.content.Context;

public class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context, String placementId, AdConfig adConfig) {
        super(placementId, adConfig);
    }
}
