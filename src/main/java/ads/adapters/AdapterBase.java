package ads.adapters;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import config.AdRequestConfig;

/**
 * Base of every adapter. A caller calls load, then show, then destroy; events go to the listener
 * through the notify calls.
 */
public abstract class AdapterBase {
    private final AdRequestConfig config;
    private final AdapterListener listener;
    private       Activity        currentActivity;

    public AdapterBase(AdRequestConfig config, AdapterListener listener) {
        this.config = config;
        this.listener = listener;
        // Follows the activity in the foreground, for adapters that show inside an activity they
        // start themselves.
        config.activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (currentActivity == activity) currentActivity = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Configures with the publisher id, then loads the placement. Both run again on every call.
     */
    public void load() {
        configure(config.publisherId);
        load(config.placementId);
    }

    protected abstract void configure(String publisherId);

    protected abstract void load(String placementId);

    public abstract void show();

    public abstract void destroy();

    protected AdRequestConfig getConfig() {
        return config;
    }

    protected Activity getActivity() {
        return config.activity;
    }

    protected Context getContext() {
        return config.activity.getApplicationContext();
    }

    /**
     * The activity now in the foreground, or null when none has resumed since this adapter was
     * created.
     */
    protected Activity getCurrentActivity() {
        return currentActivity;
    }

    protected void notifyLoaded() {
        listener.onLoaded();
    }

    protected void notifyFailed(int code) {
        listener.onFailed(code);
    }

    protected void notifyShown() {
        listener.onShown();
    }

    protected void notifyDismissed() {
        listener.onDismissed();
    }

    protected void notifyClicked() {
        listener.onClicked();
    }
}
