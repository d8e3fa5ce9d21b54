// Stand-in for the Mintegral SDK: what a closed ad rewards; interstitials reward nothing.
package com.mbridge.msdk.out;

public class RewardInfo {
}
