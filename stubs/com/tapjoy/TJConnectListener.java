// Stand-in for the Tapjoy SDK: told how connect ended.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
