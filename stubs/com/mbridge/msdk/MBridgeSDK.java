// Stand-in for the Mintegral SDK: init succeeds when both the app id and the app key are given.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    public Integer             consentStatus;
    public Map<String, String> configuration;
    public Map<String, Object> preloadProperties;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void setConsentStatus(Context context, int consentStatus) {
        this.consentStatus = consentStatus;
    }

    public void init(Map<String, String> configuration, Context context, final SDKInitStatusListener listener) {
        this.configuration = configuration;
        String appId = configuration.get("appId");
        String appKey = configuration.get("appKey");
        final boolean valid = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    listener.onInitSuccess();
                }
                else {
                    listener.onInitFail("App id or app key is missing");
                }
            }
        });
    }

    /**
     * This stub only stores the properties and preloads nothing.
     */
    public void preload(Map<String, Object> preloadProperties) {
        this.preloadProperties = preloadProperties;
    }
}
