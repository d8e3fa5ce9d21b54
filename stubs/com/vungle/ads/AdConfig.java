// Stand-in for the Vungle SDK: the settings an ad is built with.
package com.vungle.ads;

public class AdConfig {
    public int adOrientation;

    public void setAdOrientation(int adOrientation) {
        this.adOrientation = adOrientation;
    }
}
