// Stand-in for the Pangle SDK: an interstitial request, with no options.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
