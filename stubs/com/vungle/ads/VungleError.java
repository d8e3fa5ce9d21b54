// Stand-in for the Vungle SDK: why init, a load or a play failed.
package com.vungle.ads;

public class VungleError {
    public final String message;

    public VungleError(String message) {
        this.message = message;
    }
}
