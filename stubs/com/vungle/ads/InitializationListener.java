// Stand-in for the Vungle SDK: told how init ended.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
