/*
 * Loads an InMobi banner and displays it inside a separate activity. configure stores the account
 * id. load builds a consent JSON from the current consent status, initialises the SDK, then
 * creates a banner sized to the whole display and loads it. bannerListener forwards the SDK's
 * events to the base class notifications. show starts InmobiAdsActivity and, half a second later,
 * attaches the loaded banner to a FrameLayout tagged "frame" in the current activity's window,
 * while destroy releases the banner if one was created.
 */
package ads.adapters;

import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.caramelads.internal.inmobiads.InmobiAdsActivity;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import config.AdRequestConfig;
import consent.ConsentStatusProvider;

public class InMobiBannerAdapter extends AdapterBase  {
    private InMobiBanner bannerAd;
    private String accountId;

    public InMobiBannerAdapter(AdRequestConfig config, AdapterListener listener) {
        super(config, listener);
    }

    /**
     * One listener is shared by every banner this adapter creates; reward and leave-application
     * events are ignored.
     */
    private BannerAdEventListener bannerListener = new BannerAdEventListener() {
        @Override
        public void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo info) {
            notifyLoaded();
        }

        @Override
        public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus adRequestStatus) {
            // Every load failure reports code 0, whatever the request status says.
            notifyFailed(0);
        }

        @Override
        public void onAdDisplayed(InMobiBanner inMobiBanner) {
            notifyShown();
        }

        @Override
        public void onAdDismissed(InMobiBanner inMobiBanner) {
            notifyDismissed();
        }

        @Override
        public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
            notifyClicked();
        }

        @Override
        public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {

        }

        @Override
        public void onUserLeftApplication(InMobiBanner inMobiBanner) {

        }
    };

    @Override
    public void configure(String accountId) {
        this.accountId = accountId;
    }


    @Override
    protected void load(final String placementId) {
        // Rebuilt on every load, so a consent change between loads reaches the next init. Status 0
        // gives gdpr "0" with consent available, status 1 gives gdpr "1" with consent available,
        // and any other status, such as 2, gives gdpr "1" with consent unavailable.
        JSONObject consentJson = new JSONObject();
        try {
            int currentStatus = ConsentStatusProvider.getInstance(getContext()).getStatus();
            if (currentStatus == 0) {
                consentJson.put("gdpr", "0");
                consentJson.put("gdpr_consent_available", true);
            }
            else {
                consentJson.put("gdpr", "1");
                consentJson.put("gdpr_consent_available", currentStatus == 1);
            }
        }
        catch (JSONException e) {
            // A JSON error only prints its trace; init still runs with whatever keys were put
            // before it.
            e.printStackTrace();
        }

        // Init uses the account id stored by configure. The banner itself is built from the load
        // argument.
        InMobiSdk.init(getActivity(), accountId, consentJson, new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(@Nullable Error error) {
                if (error == null) {
                    // Throws NumberFormatException inside this callback if the placement id is not
                    // a decimal long, e.g. "123abc".
                    long placementIdLong = Long.parseLong(placementId);
                    bannerAd = new InMobiBanner(getContext(), placementIdLong);

                    bannerAd.setListener(bannerListener);
                    bannerAd.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);

                    // The display size in pixels becomes the banner size: on a 1080 by 2340
                    // display the banner is requested at 1080 by 2340.
                    Point size = new Point();
                    getActivity().getWindowManager().getDefaultDisplay().getSize(size);

                    bannerAd.setGravity(Gravity.CENTER);
                    bannerAd.setBannerSize(size.x, size.y);
                    bannerAd.load();
                }
                else {
                    Log.e("###","InMobi SDK Initialization failed: " + error.getMessage());
                    notifyFailed(0);
                }
            }
        });
    }

    @Override
    public void show() {
        getActivity().startActivity(new Intent(getContext(), InmobiAdsActivity.class));
        // new Handler() binds to the calling thread's looper. The banner is attached 500 ms after
        // the activity start is requested; if getCurrentActivity returns null at that point,
        // nothing is attached and no failure is reported.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any failure while attaching is caught, printed and reported to the listener.
                try {
                    if (getCurrentActivity() != null) {
                        View view = getCurrentActivity().getWindow().getDecorView().getRootView();
                        addBannerToView(view);
                    }
                }
                catch (Throwable e) {
                    e.printStackTrace();
                    notifyFailed(0);
                }
            }
        },500);
    }

    private void addBannerToView(View view) {
        // Returns null when no view has the tag. The exception that follows is caught in show, as
        // is the one addView throws when no banner was loaded.
        FrameLayout frameLayout = view.findViewWithTag("frame");
        frameLayout.addView(bannerAd);
        // After addView the banner is the last child, so bringing child 0 forward puts whatever
        // the frame already held above the banner; if the frame was empty, child 0 is the banner
        // itself.
        frameLayout.getChildAt(0).bringToFront();
    }

    @Override
    public void destroy() {
        // bannerAd stays null until a load's init succeeds, hence the check.
        if (bannerAd != null) bannerAd.destroy();
    }

}
