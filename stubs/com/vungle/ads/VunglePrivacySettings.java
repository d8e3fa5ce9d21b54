// Stand-in for the Vungle SDK: keeps the GDPR consent and the consent message's version.
package com.vungle.ads;

public final class VunglePrivacySettings {
    public static Boolean gdprConsent;
    public static String  gdprMessageVersion;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean consent, String messageVersion) {
        gdprConsent = consent;
        gdprMessageVersion = messageVersion;
    }
}
