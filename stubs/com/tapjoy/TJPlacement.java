// Stand-in for the Tapjoy SDK: a placement that has content when its name is not empty, shown once.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final String              name;
    private final TJPlacementListener listener;
    private final Handler             handler = new Handler(Looper.getMainLooper());
    private       boolean             contentAvailable;
    private       boolean             contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void requestContent() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only the name decides here, and onRequestFailure is never called, unlike
                // Tapjoy's server request.
                contentAvailable = name != null && !name.isEmpty();
                listener.onRequestSuccess(TJPlacement.this);
                if (contentAvailable) {
                    contentReady = true;
                    listener.onContentReady(TJPlacement.this);
                }
            }
        });
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Dismiss follows at once here, while Tapjoy waits for the user.
                listener.onContentShow(TJPlacement.this);
                listener.onContentDismiss(TJPlacement.this);
            }
        });
    }
}
