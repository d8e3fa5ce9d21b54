// Stand-in for the Pangle SDK: init succeeds when the config has an app id.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    /**
     * Holds the last config for tests to read; the real PAGSdk has no such field.
     */
    public static PAGConfig config;

    private PAGSdk() {
    }

    public static void init(Context context, final PAGConfig config, final PAGInitCallback callback) {
        PAGSdk.config = config;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.appId == null || config.appId.isEmpty()) {
                    callback.fail(1, "App id is missing");
                }
                else {
                    callback.success();
                }
            }
        });
    }
}
