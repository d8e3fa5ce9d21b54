// Stand-in for the Tapjoy SDK: keeps the user's consent, "1" given and "0" refused.
package com.tapjoy;

public final class TJPrivacyPolicy {
    private static final TJPrivacyPolicy instance = new TJPrivacyPolicy();

    public String userConsent;

    private TJPrivacyPolicy() {
    }

    public static TJPrivacyPolicy getInstance() {
        return instance;
    }

    public void setUserConsent(String userConsent) {
        this.userConsent = userConsent;
    }
}
