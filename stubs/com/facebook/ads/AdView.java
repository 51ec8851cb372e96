/*
 * Stand-in for the ad SDK's banner. Ads are an outside service that is not rebuilt here: a plain
 * view of the banner's height that shows the word "Ad" once loadAd() is called.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * density)));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * Shows fixed text at once; the real SDK fetches a banner over the network.
     */
    public void loadAd() {
        setText("Ad");
    }
}
