package com.caramelads.internal.inmobiads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Shows the InMobi banner. Its content is one FrameLayout tagged "frame", where the banner adapter
 * adds the banner.
 */
public class InmobiAdsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setTag("frame");
        setContentView(frame);
    }
}
