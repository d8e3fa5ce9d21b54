// Stand-in for the InMobi SDK: init succeeds for any account id that is not empty.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiSdk {
    public static String     accountId;
    public static JSONObject consent;

    private InMobiSdk() {
    }

    /**
     * The context goes unused here, while the InMobi SDK starts from it.
     */
    public static void init(Context context, String accountId, JSONObject consent, final SdkInitializationListener listener) {
        InMobiSdk.accountId = accountId;
        InMobiSdk.consent = consent;
        final Error error = accountId == null || accountId.isEmpty() ? new Error("Account id is missing") : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(error);
            }
        });
    }
}
