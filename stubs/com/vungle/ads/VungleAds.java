// Stand-in for the Vungle SDK: init succeeds for any app id that is not empty.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class VungleAds {
    public static String appId;

    private VungleAds() {
    }

    public static void init(Context context, final String appId, final InitializationListener listener) {
        VungleAds.appId = appId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.isEmpty()) {
                    listener.onError(new VungleError("App id is missing"));
                }
                else {
                    listener.onSuccess();
                }
            }
        });
    }
}
