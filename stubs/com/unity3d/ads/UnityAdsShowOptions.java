// Stand-in for the Unity Ads SDK: options for show, none set.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
