// Stand-in for the IronSource SDK: demand-only interstitials, filled for any instance id that is
// not empty once the SDK was initialised with an app key.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashSet;
import java.util.Set;

public final class IronSource {
    public enum AD_UNIT {
        INTERSTITIAL
    }

    public static String                           appKey;
    public static AD_UNIT[]                        adUnits;
    public static Boolean                          consent;
    public static String                           mediationType;
    public static ISDemandOnlyInterstitialListener listener;

    private static final Set<String> loaded = new HashSet<>();

    private IronSource() {
    }

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
        IronSource.adUnits = adUnits;
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static void setMediationType(String mediationType) {
        IronSource.mediationType = mediationType;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        IronSource.listener = listener;
    }

    /**
     * Nothing in this stub calls onInterstitialAdClicked, as no user ever sees the ad.
     */
    public static void loadISDemandOnlyInterstitial(Activity activity, final String instanceId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appKey == null || appKey.isEmpty()) {
                    listener.onInterstitialAdLoadFailed(instanceId, new IronSourceError("Not initialised"));
                }
                else if (instanceId == null || instanceId.isEmpty()) {
                    listener.onInterstitialAdLoadFailed(instanceId, new IronSourceError("No fill"));
                }
                else {
                    loaded.add(instanceId);
                    listener.onInterstitialAdReady(instanceId);
                }
            }
        });
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        final boolean ready = loaded.remove(instanceId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    // Opened and closed fire together at once here, while IronSource sends the
                    // close only when the user dismisses the ad.
                    listener.onInterstitialAdOpened(instanceId);
                    listener.onInterstitialAdClosed(instanceId);
                }
                else {
                    listener.onInterstitialAdShowFailed(instanceId, new IronSourceError("No ad loaded"));
                }
            }
        });
    }
}
