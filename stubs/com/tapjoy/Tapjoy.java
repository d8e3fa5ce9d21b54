// Stand-in for the Tapjoy SDK: connect succeeds for any SDK key that is not empty.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
    public static String                    sdkKey;
    public static Hashtable<String, Object> connectFlags;
    public static Activity                  activity;

    private Tapjoy() {
    }

    /**
     * This stub only stores the flags, and they change nothing.
     */
    public static void connect(Context context, final String sdkKey, Hashtable<String, Object> connectFlags, final TJConnectListener listener) {
        Tapjoy.sdkKey = sdkKey;
        Tapjoy.connectFlags = connectFlags;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sdkKey == null || sdkKey.isEmpty()) {
                    listener.onConnectFailure();
                }
                else {
                    listener.onConnectSuccess();
                }
            }
        });
    }

    public static void setActivity(Activity activity) {
        Tapjoy.activity = activity;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}
