// Stand-in for the Pangle SDK: the settings init is given.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    public String  appId;
    public boolean supportMultiProcess;
    public int     gdprConsent;
    public int     doNotSell;
    public int     childDirected;

    public static class Builder {
        private final PAGConfig config = new PAGConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder setGDPRConsent(int gdprConsent) {
            config.gdprConsent = gdprConsent;
            return this;
        }

        public Builder setDoNotSell(int doNotSell) {
            config.doNotSell = doNotSell;
            return this;
        }

        public Builder setChildDirected(int childDirected) {
            config.childDirected = childDirected;
            return this;
        }

        public PAGConfig build() {
            return config;
        }
    }
}
